/*
 * Linear interpolation helpers: a float form, an int form that rounds the offset, and a ranged
 * form that maps a sub-range of the fraction onto the whole value span.
 */
package anim;

public final class InterpolationUtils {

    public static float lerp(float startValue, float endValue, float fraction) {
        return startValue + fraction * (endValue - startValue);
    }

    public static int lerp(float fraction, int startValue, int endValue) {
        // Only the offset is rounded, so lerp(0.5f, 0, 3) gives 0 + round(1.5) = 2.
        return startValue + Math.round(fraction * (endValue - startValue));
    }

    /**
     * Lerps between the values while the fraction runs from startFraction to endFraction, and
     * holds them outside that range.
     */
    public static float lerpInRange(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        if (fraction < startFraction) {
            return startValue;
        }
        if (fraction > endFraction) {
            return endValue;
        }
        // For example, fraction 0.75 in the range 0.5..1 becomes 0.5, so the result is halfway
        // between the values.
        return lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
    }
}
