/*
 * Holds a decoded name and an untyped, unsynchronized listener set.
 */
package app.telemetry;

import static util.StringDecoder.decode;

import java.util.HashSet;

public final class ListenerRegistry {
    public String name = decode("");
    public final HashSet listeners = new HashSet();
}
