// Stand-in for the Facebook SDK's CustomTabPrefetchHelper (com.facebook.login): here it only logs the dialog it would prefetch.
package com.facebook.login;

import android.os.Bundle;
import android.util.Log;

public final class CustomTabPrefetchHelper {

    public static void mayLaunchUrl(String action, Bundle params) {
        Log.d("FacebookDialog", action + " " + params);
    }
}
