/*
 * Wraps a single TextView so that a typeface is set only when it differs from the current one, and
 * the view can then be redrawn or re-measured.
 */
package widget;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The text view a loaded typeface goes to.
 */
public final class TypefaceTarget {
    public final TextView view;

    public TypefaceTarget(TextView view) {
        this.view = view;
    }

    /**
     * Whether the view's typeface changed.
     */
    public boolean applyTypeface(Typeface typeface) {
        // This is a reference comparison, so a distinct but equivalent Typeface object is still
        // applied and reported as a change.
        if (view.getTypeface() == typeface) {
            return false;
        }
        view.setTypeface(typeface);
        return true;
    }

    public void refresh(boolean forceLayout) {
        // requestLayout only when the caller says the size may change; invalidate always schedules
        // a redraw.
        if (forceLayout) {
            view.requestLayout();
        }
        view.invalidate();
    }
}
