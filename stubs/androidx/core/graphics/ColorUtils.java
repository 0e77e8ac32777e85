// Stand-in for AndroidX Core's ColorUtils (androidx.core).
package androidx.core.graphics;

public final class ColorUtils {

    /**
     * The colour with that alpha.
     */
    public static int setAlphaComponent(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
