/*
 * Triggers uploads of queued events when the app's last live activity is destroyed and a network
 * is connected. The constructor builds the shared UploadTask and registers lifecycle callbacks on
 * the application. EventTracker must be initialized before the first INSTANCE access.
 */
package app.telemetry;

import static util.StringDecoder.decode;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import java.util.HashSet;

public final class UploadScheduler {
    public static final String TAG = decode("");
    /**
     * One task instance is reused for every upload, so its cached device info is built once.
     */
    public final UploadTask uploader;

    public UploadScheduler() {
        Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            // Holds the Activity objects themselves, not hash codes, between create and destroy.
            public final HashSet activityHashCodes = new HashSet();

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                this.activityHashCodes.add(activity);

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only the transition to an empty set schedules an upload; other lifecycle events
                // do nothing.
                this.activityHashCodes.remove(activity);
                if (this.activityHashCodes.isEmpty()) {
                    UploadScheduler.this.uploadIfConnected(decode(""));
                }

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }
        };

        //构造上传线程
        uploader = new UploadTask();
        //初始化上传应用内Activity生命周期监听
        EventTracker.checkInitialized();
        Application application = (Application) EventTracker.context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }


    /**
     * 判断网络
     * 调用上传
     *
     * @param event String
     */
    public final void uploadIfConnected(String event) {
        Logger.log(Log.DEBUG, TAG, new Object[]{decode("") + event});
        EventTracker.checkInitialized();
        ConnectivityManager mgr = (ConnectivityManager) EventTracker.context.getSystemService(decode(""));
        NetworkInfo info = mgr == null ? null : mgr.getActiveNetworkInfo();
        boolean active = info != null && info.isConnected();
        if (active) {
            // The single-thread executor runs uploads one after another, so two runs never
            // overlap.
            ExecutorPools.getSingleThreadExecutor().submit(uploader);
        } else {
            Logger.log(Log.WARN, TAG, new Object[]{decode("")});
        }
    }

    public static final class InstanceHolder {
        /**
         * Created on first access, which also registers the lifecycle callbacks.
         */
        public static final UploadScheduler INSTANCE = new UploadScheduler();
    }
}
