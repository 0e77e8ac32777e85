/*
 * Holds a static accessibility shortcut that passes the importance mode straight to the view.
 */
package app.view;

import android.view.View;

public final class ViewSupport {
    public static final class Accessibility {

        /**
         * One of View.IMPORTANT_FOR_ACCESSIBILITY_*.
         */
        public static void setImportance(View view, int mode) {
            view.setImportantForAccessibility(mode);
        }
    }
}
