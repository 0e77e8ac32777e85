// Stand-in for the Facebook SDK's CustomTabUtils (com.facebook.internal).
package com.facebook.internal;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class CustomTabUtils {
    public static final String CUSTOM_TABS_SERVICE = "android.support.customtabs.action.CustomTabsService";

    /**
     * The package of an installed browser that offers custom tabs, or null where there is none.
     */
    public static String getChromePackage() {
        List<ResolveInfo> services = com.facebook.FacebookSdk.applicationContext.getPackageManager().queryIntentServices(new Intent(CUSTOM_TABS_SERVICE), 0);
        // First match of any browser; the SDK accepts only Chrome packages.
        return services.isEmpty() ? null : services.get(0).serviceInfo.packageName;
    }

    /**
     * The redirect URI the dialog returns to.
     */
    public static String getValidRedirectURI(String uri) {
        return uri;
    }
}
