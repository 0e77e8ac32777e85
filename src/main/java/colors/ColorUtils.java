/*
 * Holds the radio button's attribute array and two stateless helpers: one turns a theme attribute
 * into an ARGB int, the other alpha-composites two ARGB ints.
 */
package colors;

import android.util.TypedValue;
import android.view.View;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.R;

/**
 * Theme colour lookups and blending for the Material widgets.
 */
public final class ColorUtils {

    /**
     * MaterialRadioButton's attributes: the button tint at 0, use-theme-colours at 1.
     */
    public static final int[] MATERIAL_RADIO_BUTTON_ATTRS = {android.R.attr.buttonTint, R.attr.useMaterialThemeColors};

    /**
     * The colour the view's theme gives the attribute.
     */
    public static int resolveThemeColor(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("The theme sets no " + view.getResources().getResourceName(attr));
        }
        // A resource reference is resolved through the context; otherwise the attribute held the
        // colour literal itself, in data.
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    /**
     * The foreground, at the given share of its alpha, laid over the background.
     */
    public static int compositeColor(float alpha, int background, int foreground) {
        // Source-over blend: top is the foreground's scaled alpha and bottom is the background's
        // share left under it. For example, alpha 0.5 with opaque colours gives top 0.5, bottom
        // 0.5 and out 1. When both inputs are fully transparent, the method returns 0 before
        // dividing by out.
        float top = alpha * (foreground >>> 24) / 255f;
        float bottom = (background >>> 24) / 255f * (1 - top);
        float out = top + bottom;
        if (out == 0) {
            return 0;
        }
        int color = Math.round(out * 255) << 24;
        for (int shift = 16; shift >= 0; shift -= 8) {
            float channel = (((foreground >> shift) & 0xFF) * top + ((background >> shift) & 0xFF) * bottom) / out;
            color |= Math.round(channel) << shift;
        }
        return color;
    }
}
