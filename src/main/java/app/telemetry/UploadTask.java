/*
 * Uploads queued telemetry events in batches of up to 30. The constructor captures user, device,
 * locale and SIM details once. run snapshots EventQueue, builds a JSON payload of device info plus
 * events, and posts it through HttpUtils. Afterwards it removes the batch on a 200 response or
 * re-adds it otherwise.
 */
package app.telemetry;

import static util.StringDecoder.decode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件分发线程
 */
public final class UploadTask implements Runnable {


    public static final String TAG = decode("");


    //是否正在上传
    public volatile boolean uploading = false;
    /**
     * Identity and locale fields are fixed at construction and not refreshed later.
     */
    public final String deviceId;
    public final String userId;
    public final String countryCode;
    public final String country;         //国家
    public final String simOperator;
    public final String language;        //语言

    //上传基础信息
    public JSONObject deviceInfo;


    public UploadTask() {
        String userId = null;
        try {
            EventTracker.checkInitialized();
            userId = EventTracker.userId;
            // Without a tracker user id, a hex digest of the package name stands in; any exception
            // leaves userId null.
            if (TextUtils.isEmpty(userId)) {
                EventTracker.checkInitialized();
                userId = HexDigest.hexDigest(EventTracker.context.getPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.userId = userId;

        //deviceId
        EventTracker.checkInitialized();
        Context context = EventTracker.context;
        String deviceId;
        // The platform id is cached in a static field, so later instances skip the settings
        // lookup; if the lookup yields nothing, the shared fallback id is used.
        if (TextUtils.isEmpty(DeviceIds.androidId)) {
            try {
                DeviceIds.androidId = Settings.System.getString(context.getContentResolver(), decode(""));
            } catch (Exception ignored) {
            }
            if (TextUtils.isEmpty(DeviceIds.androidId)) {
                deviceId = DeviceIds.fallbackId;
            } else {
                deviceId = DeviceIds.androidId;
            }
        } else {
            deviceId = DeviceIds.androidId;
        }
        this.deviceId = deviceId;

        String country = null;
        String language = null;
        try {
            country = Locale.getDefault().getCountry();        //国家ISO CODE
            language = Locale.getDefault().getLanguage();       //语言
        } catch (Exception ignored) {
        }
        this.country = country;
        this.language = language;

        String countryCode = null;
        String simOperator = null;
        try {
            EventTracker.checkInitialized();
            countryCode = CountryCodeProvider.getCountryCode(EventTracker.context);

            //simOperator
            EventTracker.checkInitialized();
            Context appContext = EventTracker.context;
            String operator = "";
            try {
                TelephonyManager telephonyManager = (TelephonyManager) appContext.getApplicationContext().getSystemService(decode(""));
                String so = telephonyManager.getSimOperator();
                if (!TextUtils.isEmpty(so)) {
                    // Keeps the first three characters of the SIM operator, e.g. 12345 gives 123;
                    // a string shorter than three throws and leaves the operator empty.
                    operator = so.substring(0, 3);
                }
            } catch (Exception ignored) {
            }
            simOperator = operator;
        } catch (Exception ignored) {
        }
        this.countryCode = countryCode;
        this.simOperator = simOperator;
    }


    /**
     * Builds the device JSON only once. Values read here, such as the tracker's session id, are
     * frozen at first use even if they change later.
     */
    @SuppressLint("MissingPermission")
    private JSONObject buildDeviceInfo() throws JSONException {
        EventTracker.checkInitialized();
        Context mContext = EventTracker.context;
        if (deviceInfo == null) {
            String packageName = mContext.getPackageName();
            deviceInfo = new JSONObject();
            deviceInfo.put(decode(""), "");

            deviceInfo.put(decode(""), userId);
            deviceInfo.put(decode(""), "");
            deviceInfo.put(decode(""), deviceId);
            deviceInfo.put(decode(""), packageName);
            EventTracker.checkInitialized();
            deviceInfo.put(decode(""), EventTracker.sessionId);
            EventTracker.checkInitialized();
            deviceInfo.put(decode(""), EventTracker.deviceId);

            //Android SDK
            int sdkInt = Build.VERSION.SDK_INT;
            deviceInfo.put(decode(""), sdkInt);
            //Android的系统版本号
            deviceInfo.put(decode(""), Build.VERSION.RELEASE);
            //手机厂商，例如华为
            deviceInfo.put(decode(""), Build.BRAND);
            deviceInfo.put(decode(""), Build.MODEL);
            //设备参数
            deviceInfo.put(decode(""), Build.DEVICE);
            //主板
            deviceInfo.put(decode(""), Build.BOARD);
            deviceInfo.put(decode(""), Build.FINGERPRINT);
            //硬件
            deviceInfo.put(decode(""), Build.HARDWARE);
            deviceInfo.put(decode(""), Build.DISPLAY);
            deviceInfo.put(decode(""), Build.ID);
            deviceInfo.put(decode(""), Build.PRODUCT);
            deviceInfo.put(decode(""), Build.USER);
            deviceInfo.put(decode(""), Build.MANUFACTURER);
            //国家
            deviceInfo.put(decode(""), country);
            //语言
            deviceInfo.put(decode(""), language);
            deviceInfo.put(decode(""), countryCode);
            deviceInfo.put(decode(""), simOperator);
            // The serial is requested only on API 26 and above; any failure, such as a permission
            // denial, sends an empty string.
            if (sdkInt >= Build.VERSION_CODES.O) {
                String serial = "";
                try {
                    serial = Build.getSerial();
                } catch (Exception e) {

                }
                deviceInfo.put(decode(""), serial);
            }
        }
        return deviceInfo;
    }

    /**
     * Wraps device info and one JSON object per event; any JSONException, including malformed
     * event properties, makes the result null.
     */
    private JSONObject buildPayload(List<EventRecord> events) {
        JSONObject root = new JSONObject();
        try {
            root.put(decode(""), buildDeviceInfo());
            JSONArray array = new JSONArray();
            for (EventRecord event : events) {
                array.put(eventToJson(event));
            }
            root.put(decode(""), array);
            root.put(decode(""), decode(""));
        } catch (JSONException e) {
            Logger.log(Log.WARN, TAG, new Object[]{e});
            return null;
        }

        return root;
    }

    private static JSONObject eventToJson(EventRecord record) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put(decode(""), record.eventName);
        EventTracker.checkInitialized();
        // The package name is sent only when it differs from the host app's, and session and
        // device ids only when the event's device id differs from the tracker's.
        if (!EventTracker.context.getPackageName().equals(record.packageName)) {
            obj.put(decode(""), record.packageName);
        }
        obj.put(decode(""), record.timestamp);
        EventTracker.checkInitialized();
        if (!EventTracker.deviceId.equals(record.deviceId)) {
            obj.put(decode(""), record.sessionId);
            obj.put(decode(""), record.deviceId);
        }

        if (!TextUtils.isEmpty(record.properties)) {
            // Properties are parsed as a JSON object, so a non-object string throws JSONException.
            obj.put(decode(""), new JSONObject(record.properties));
        }
        return obj;
    }


    /**
     * Takes a snapshot of the queue so concurrent adds do not change the batch. It sends at most
     * the first 30 events: with 45 queued, 30 go now and 15 wait for a later run.
     */
    @Override
    public void run() {
        final EventQueue queue = EventQueue.InstanceHolder.INSTANCE;
        CopyOnWriteArrayList<EventRecord> cacheEvents = queue.getEvents();
        final ArrayList<EventRecord> copy = new ArrayList<>(cacheEvents);
        if (copy.isEmpty()) {
            Logger.log(Log.DEBUG, TAG, new Object[]{decode("")});
            return;
        }
        Logger.log(Log.DEBUG, TAG, new Object[]{decode("") + copy.size()});

        List<EventRecord> uploadedEvents = copy;
        if (copy.size() > 30) {
            uploadedEvents = copy.subList(0, 30);
        }

        boolean uploadSucceeded = false;
        uploading = true;
        try {
            JSONObject payload = buildPayload(uploadedEvents);
            HashMap headers = new HashMap();
            headers.put(decode(""), decode(""));
            EventTracker.checkInitialized();
            // A payload that could not be built is not sent, and its batch is kept.
            HttpURLConnection connection = payload == null ? null : HttpUtils.openConnectionFollowingRedirects(
                    EventTracker.QueueHolder.queue.uploadUrl, headers, payload.toString());
            // Only 200 counts as success, so a 206 returned by the connection helper is treated as
            // failure.
            uploadSucceeded = (connection != null) &&
                    (connection.getResponseCode() == HttpURLConnection.HTTP_OK);
            if (connection != null) {
                connection.disconnect();
            }
        } catch (IOException ignored) {
        } finally {
            // Success removes each sent event from memory and storage. Failure re-adds them, which
            // affects only events no longer in the queue, since addEvent skips duplicates.
            if (uploadSucceeded) {
                for (EventRecord event : uploadedEvents) {
                    queue.removeEvent(event);
                }

                Logger.log(Log.INFO, TAG, new Object[]{decode("") + uploadedEvents.size()});
            } else {
                for (EventRecord event : uploadedEvents) {
                    queue.addEvent(event);
                }

                Logger.log(Log.WARN, TAG, new Object[]{decode("")});
            }
            uploading = false;
        }
    }
}
