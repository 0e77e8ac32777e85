// Stand-in for the Facebook SDK's custom-tab utilities (com.facebook.internal), under the names the app's code uses.
package t2;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class e_2 {
    public static final String CUSTOM_TABS_SERVICE = "android.support.customtabs.action.CustomTabsService";

    /**
     * The package of an installed browser that offers custom tabs, or null where there is none.
     */
    public static String a() {
        List<ResolveInfo> services = com.facebook.n_2.i.getPackageManager().queryIntentServices(new Intent(CUSTOM_TABS_SERVICE), 0);
        return services.isEmpty() ? null : services.get(0).serviceInfo.packageName;
    }

    /**
     * The redirect URI the dialog returns to.
     */
    public static String c(String uri) {
        return uri;
    }
}
