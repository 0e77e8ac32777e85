/*
 * Logs an event to the debug log and, once a context has been set, forwards it to the event
 * tracker. Exceptions thrown by tracking are caught and logged with their stack trace, so they do
 * not reach the caller.
 */
package app.telemetry;

import util.StringDecoder;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Set;

public final class EventLogger {
    public static final String tag = StringDecoder.decode("");
    /**
     * Must be set by other code before events can be tracked; while it is null, events are only
     * logged.
     */
    public static Context context = null;

    public static void logEvent(String eventName) {
        Logger.debug(tag, new Object[]{StringDecoder.decode("") + eventName});

        if (context == null) {
            Logger.debug(tag, new Object[]{StringDecoder.decode("")});
        } else {
            try {
                EventTracker.track(eventName,null);
            } catch (Exception e) {
                Logger.error(tag, new Object[]{StringDecoder.decode("") + Log.getStackTraceString(e)});
            }
        }
    }

    public static void logEventWithParams(String eventName, HashMap params) {
        // The parameter map is appended to the message through its own toString.
        Object[] logArgs = {StringDecoder.decode("") + eventName + StringDecoder.decode("") + StringDecoder.decode("") + params};
        // reading the field initializes ObjectFormatter
        String lineSeparator = ObjectFormatter.lineSeparator;
        Logger.log(3, tag, logArgs);

        if (context != null) {
            HashMap result = new HashMap();
            // Each value is cast to String, so a value of another type throws here, outside the
            // try block; null values are left out of the tracked map.
            for (String key : (Set<String>) params.keySet()) {
                String value = (String) params.get(key);
                if (value != null) {
                    result.put(key, value);
                }
            }

            try {
                EventTracker.track(eventName,result);
            } catch (Exception e) {
                Logger.log(6, tag, new Object[]{StringDecoder.decode("") + Log.getStackTraceString(e)});
            }
        }
    }
}
