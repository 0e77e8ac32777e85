/*
 * Holds a zero int constant that is set, together with one decode call, when the class loads.
 */
package app.telemetry;

import util.StringDecoder;

public final class StaticConfig {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        StringDecoder.decode("");
    }
}
