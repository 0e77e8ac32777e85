/*
 * Applies the system font-weight adjustment to a typeface.
 */
package app.textappearance;

import android.content.res.Configuration;
import android.graphics.Typeface;

public final class TypefaceAdjuster {

    /**
     * The typeface made heavier or lighter by the configuration's font weight adjustment, or null
     * where it sets none.
     */
    public static Typeface adjustForConfiguration(Configuration configuration, Typeface typeface) {
        int adjustment = configuration.fontWeightAdjustment;
        if (adjustment == Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED || adjustment == 0) {
            return null;
        }
        // The weight is clamped to 1..1000. For example, weight 400 with adjustment 300 gives 700,
        // and 900 with 300 gives 1000.
        int weight = Math.max(1, Math.min(1000, typeface.getWeight() + adjustment));
        return Typeface.create(typeface, weight, typeface.isItalic());
    }
}
