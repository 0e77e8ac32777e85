// Stand-in for the Facebook SDK's user settings (com.facebook), under the names the app's code uses.
package com.facebook;

public final class o0_2 {
    public static boolean autoLogAppEventsEnabled = true;

    /**
     * Whether the app's events and reports may be sent.
     */
    public static boolean c() {
        return autoLogAppEventsEnabled;
    }
}
