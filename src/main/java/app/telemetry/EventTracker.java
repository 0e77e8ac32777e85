/*
 * Acts as the static entry point for telemetry. It takes its context from EventLogger, derives a
 * device id from the secure Android ID, and stamps each event with a per-process session UUID
 * before queuing it and prompting an upload. checkInitialized must succeed before any event is
 * built, so every public path calls it first; the store is created lazily, once, behind a class
 * lock.
 */
package app.telemetry;

import static util.StringDecoder.decode;

import android.content.Context;
import android.provider.Settings;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Records events in the queue and asks the scheduler to upload them.
 */
public final class EventTracker {
    public static Context context;
    public static String userId;
    /**
     * Fixed when the class loads, so every event of one process shares the same session.
     */
    public static final String sessionId = UUID.randomUUID().toString();
    public static String deviceId;

    public static void checkInitialized() {
        if (EventLogger.context != null) {
            context = EventLogger.context;
        }
        if (context == null) {
            throw new IllegalStateException("EventTracker has no context");
        }
        if (deviceId == null) {
            // String.valueOf turns a null Android ID into the text "null" instead of leaving the
            // field null.
            deviceId = String.valueOf(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        }
    }

    public static EventStore getCache() {
        if (EventStore.instance == null) {
            synchronized (EventStore.class) {
                if (EventStore.instance == null) {
                    checkInitialized();
                    EventStore store = new EventStore();
                    store.helper = new EventDbHelper(context, decode(""), decode(""));
                    EventStore.instance = store;
                }
            }
        }
        return EventStore.instance;
    }

    public static void track(String eventName, HashMap<String, String> params) {
        checkInitialized();
        // A null map leaves properties null instead of producing an empty JSON object.
        String properties = params == null ? null : new JSONObject(params).toString();
        EventQueue.InstanceHolder.INSTANCE.addEvent(new EventRecord(0, eventName, context.getPackageName(), deviceId,
                sessionId, System.currentTimeMillis(), properties));
        UploadScheduler.InstanceHolder.INSTANCE.uploadIfConnected(eventName);
    }

    public static final class QueueHolder {
        public static final QueueHolder queue = new QueueHolder();
        /**
         * Where UploadTask sends the events; hidden like the telemetry's other strings until set.
         */
        public volatile String uploadUrl = decode("");
    }
}
