/*
 * Holds a constant fallback identifier and a lazily cached platform device identifier.
 */
package app.telemetry;

import static util.StringDecoder.decode;

public final class DeviceIds {
    public static final String fallbackId = decode("");
    public static String androidId;

}
