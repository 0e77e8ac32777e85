// Stand-in for the Facebook SDK's user settings (com.facebook).
package com.facebook;

public final class UserSettingsManager {
    /**
     * Plain flag; not read from manifest or preferences.
     */
    public static boolean autoLogAppEventsEnabled = true;

    /**
     * Whether the app's events and reports may be sent.
     */
    public static boolean getAutoLogAppEventsEnabled() {
        return autoLogAppEventsEnabled;
    }
}
