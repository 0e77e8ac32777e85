// Stand-in for AndroidX Core's ColorUtils (androidx.core), under the names the app's code uses.
package b0;

public final class a_2 {

    /**
     * The colour with that alpha.
     */
    public static int d(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
