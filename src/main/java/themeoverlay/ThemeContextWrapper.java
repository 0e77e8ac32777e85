/*
 * Reads the android:theme resource from the widget's XML attributes or its default style, and
 * returns the context wrapped in that theme overlay.
 */
package themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

/**
 * Gives a widget the theme overlay its XML or default style names in android:theme.
 */
public final class ThemeContextWrapper {

    public static Context wrap(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(set, new int[]{android.R.attr.theme}, defStyleAttr, defStyleRes);
        int overlay = a.getResourceId(0, 0);
        // Recycled right after the single read, because only the resource id is needed from here
        // on.
        a.recycle();
        // Returns the same context when no theme is set (id 0) or when the context already wraps
        // that exact theme, so repeated calls don't stack identical wrappers.
        if (overlay == 0 || (context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlay)) {
            return context;
        }
        return new ContextThemeWrapper(context, overlay);
    }
}
