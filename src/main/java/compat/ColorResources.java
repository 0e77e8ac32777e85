/*
 * Reads a colour resource through the context, as a static shortcut.
 */
package compat;

import android.content.Context;

public final class ColorResources {

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
