// Stand-in for the Facebook SDK's settings (com.facebook); a sign-in and ads service, not rebuilt.
package com.facebook;

import android.content.Context;

/**
 * Public fields here; the SDK keeps them private behind getters.
 */
public final class FacebookSdk {
    /**
     * The app id.
     */
    public static String applicationId;
    /**
     * The application context, set when the SDK is initialised.
     */
    public static Context applicationContext;
    /**
     * Whether custom-tab dialogs are prefetched.
     */
    public static boolean hasCustomTabsPrefetching;
}
