// Stand-in for the Facebook SDK's Validate (com.facebook.internal).
package com.facebook.internal;

public final class Validate {

    /**
     * Checks that the SDK has been initialised.
     */
    public static void sdkInitialized() {
        if (com.facebook.FacebookSdk.applicationContext == null) {
            // Throws IllegalStateException, not FacebookSdkNotInitializedException.
            throw new IllegalStateException("The SDK has not been initialized");
        }
    }
}
