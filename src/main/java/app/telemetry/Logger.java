/*
 * Wraps android.util.Log: the argument array is joined into one message by StringDecoder.join and
 * printed at debug or error priority.
 */
package app.telemetry;

import android.util.Log;

import util.StringDecoder;

public final class Logger {

    public static void debug(String tag, Object[] args) {
        log(Log.DEBUG, tag, args);
    }

    public static void error(String tag, Object[] args) {
        log(Log.ERROR, tag, args);
    }

    public static void log(int priority, String tag, Object[] args) {
        Log.println(priority, tag, StringDecoder.join(args));
    }
}
