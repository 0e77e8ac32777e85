// Stand-in for AndroidX DrawerLayout (androidx.drawerlayout).
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Children with a horizontal layout_gravity are drawers: hidden until opened, shown over the
 * content while open. A touch outside an open drawer closes it.
 */
public class DrawerLayout extends FrameLayout {
    /**
     * The drawer listeners.
     */
    public ArrayList<DrawerListener> mListeners;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    public boolean isDrawer(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity != LayoutParams.UNSPECIFIED_GRAVITY && (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) != 0;
    }

    /**
     * The drawer whose gravity is the given one, or null.
     */
    public View findDrawerWithGravity(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection());
            if (isDrawer(child) && (childGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == wanted) {
                return child;
            }
        }
        return null;
    }

    /**
     * Visible means open here; AndroidX's isDrawerOpen is an instance method and throws for a view
     * that is not a drawer.
     */
    public static boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    /**
     * Opens the start drawer.
     */
    public void openDrawer() {
        View drawer = findDrawerWithGravity(Gravity.START);
        if (drawer != null && !isDrawerOpen(drawer)) {
            // Shown at once, with no slide animation or scrim, unlike AndroidX.
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
            if (mListeners != null) {
                for (DrawerListener listener : mListeners) {
                    listener.onDrawerOpened(drawer);
                }
            }
        }
    }

    /**
     * Hides at once and tells listeners even if the drawer was already closed; AndroidX animates,
     * throws for a non-drawer view and reports closing once it settles.
     */
    public void closeDrawer(View drawer) {
        drawer.setVisibility(GONE);
        if (mListeners != null) {
            for (DrawerListener listener : mListeners) {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isDrawer(child) && isDrawerOpen(child) && (event.getX() < child.getLeft() || event.getX() >= child.getRight())) {
                    closeDrawer(child);
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public interface DrawerListener {
        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }
}
