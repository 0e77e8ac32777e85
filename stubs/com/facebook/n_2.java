// Stand-in for the Facebook SDK's settings (com.facebook), under the names the app's code uses; a sign-in and ads service, not rebuilt.
package com.facebook;

import android.content.Context;

import java.util.HashSet;

public final class n_2 {
    /**
     * The logging behaviours turned on.
     */
    public static final HashSet<f0_2> a = new HashSet<>();
    /**
     * The app id.
     */
    public static String c;
    /**
     * The application context, set when the SDK is initialised.
     */
    public static Context i;
    /**
     * Whether dialog actions are logged.
     */
    public static boolean m_2;
}
