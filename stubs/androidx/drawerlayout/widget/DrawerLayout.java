// Stand-in for AndroidX DrawerLayout (androidx.drawerlayout), under the names the app's code uses.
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
    public ArrayList<DrawerListener> u;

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
    public View e(int gravity) {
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

    public static boolean n(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    /**
     * Opens the start drawer.
     */
    public void r() {
        View drawer = e(Gravity.START);
        if (drawer != null && !n(drawer)) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
            if (u != null) {
                for (DrawerListener listener : u) {
                    listener.onDrawerOpened(drawer);
                }
            }
        }
    }

    public void close(View drawer) {
        drawer.setVisibility(GONE);
        if (u != null) {
            for (DrawerListener listener : u) {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isDrawer(child) && n(child) && (event.getX() < child.getLeft() || event.getX() >= child.getRight())) {
                    close(child);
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
