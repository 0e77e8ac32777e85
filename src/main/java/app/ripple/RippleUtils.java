package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.graphics.ColorUtils;

public final class RippleUtils {
    
    /**
     * State sets for ColorStateList.getColorForState lookups.
     */
    public static final int[] STATE_PRESSED = {
            android.R.attr.state_pressed
    };
    public static final int[] STATE_SELECTED_PRESSED = {
            android.R.attr.state_selected, android.R.attr.state_pressed
    };
    public static final int[] STATE_SELECTED = {
            android.R.attr.state_selected
    };
    public static final int[] STATE_ENABLED_PRESSED = {
            android.R.attr.state_enabled, android.R.attr.state_pressed
    };

    public static final String TAG = RippleUtils.class.getSimpleName();

    /**
     * Returns the given color state list, or a transparent one if it is null.
     *
     * @param rippleColor the color state list for the ripple
     *
     * @return the color state list to be used for the ripple
     */
    public static ColorStateList sanitizeColorStateList(ColorStateList rippleColor) {
        if (rippleColor == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }

        // Only logs; the list is returned unchanged on every API level.
        if (Build.VERSION.SDK_INT >= 22
                && Build.VERSION.SDK_INT <= 27
                && Color.alpha(rippleColor.getDefaultColor()) == 0
                && Color.alpha(rippleColor.getColorForState(STATE_ENABLED_PRESSED, 0)) != 0) {
            // On API 22-27, warn when the default color is transparent but the enabled pressed
            // color is not.
            Log.w(
                    TAG,
                    "Use a non-transparent color for the default color as it will be used to finish"
                            + " ripple animations.");
        }
        return rippleColor;
    }

    /**
     * Returns the color for the given state set with its alpha value doubled, capped at 255.
     */
    public static int compatRippleColor(ColorStateList rippleColor, int[] stateSet) {
        int color = Color.TRANSPARENT;
        if (rippleColor != null) {
            color = rippleColor.getColorForState(stateSet, rippleColor.getDefaultColor());
        }

        // Alpha 100 becomes 200, and 128 or more becomes 255; a null list stays transparent
        // because 0 doubled is 0.
        color = ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));

        return color;
    }

    /** Checks if the provided state is enabled and one of the active states (ie. pressed, focused, hovered). */
    public static boolean isEnabledAndActive(int[] state) {
        boolean stateIsEnabled = false;
        boolean stateIsActive = false;
        // Entry order does not matter; an empty array yields false, as does enabled without
        // pressed, focused or hovered.
        for (int s : state) {
            if (s == android.R.attr.state_enabled) {
                stateIsEnabled = true;
            } else if (s == android.R.attr.state_focused
                    || s == android.R.attr.state_pressed
                    || s == android.R.attr.state_hovered) {
                stateIsActive = true;
            }
        }
        return stateIsEnabled && stateIsActive;
    }
}
