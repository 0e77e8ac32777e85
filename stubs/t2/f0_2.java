// Stand-in for the Facebook SDK's Validate (com.facebook.internal), under the names the app's code uses.
package t2;

public final class f0_2 {

    /**
     * Checks that the SDK has been initialised.
     */
    public static void e() {
        if (com.facebook.n_2.i == null) {
            throw new IllegalStateException("The SDK has not been initialized");
        }
    }
}
