// Stand-in for the Facebook SDK's dialog-action logger (com.facebook.internal), under the names the app's code uses.
package t2;

import android.os.Bundle;
import android.util.Log;

public final class d {

    /**
     * Logs a dialog action and its parameters.
     */
    public static void a(String action, Bundle params) {
        Log.d("FacebookDialog", action + " " + params);
    }
}
