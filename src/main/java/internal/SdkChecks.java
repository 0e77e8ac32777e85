/*
 * Fails fast with IllegalStateException whenever FacebookSdk has no application context yet.
 */
package internal;

public final class SdkChecks {

    public static void ensureInitialized() {
        if (com.facebook.FacebookSdk.applicationContext == null) {
            throw new IllegalStateException("The SDK has not been initialized: it has no application context");
        }
    }
}
