/*
 * Listens for the drawer opening and closing and shows the result on the action bar through the
 * Delegate. The mutated slider drawable's level tracks the position, and the up indicator's
 * content description switches between the open and close strings. ActionBarDelegate does nothing
 * when the activity has no action bar.
 */
package compat;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.R;

/**
 * Ties the drawer to the action bar's up indicator: the slider shows the drawer's position, and
 * the indicator's description says what a tap would do next.
 */
public class DrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawerLayout;
    public final Drawable slider;
    public final int openDrawerContentDescRes = R.string.drawer_open;
    public final int closeDrawerContentDescRes = R.string.drawer_close;
    public boolean warnedForDisplayHomeAsUp;
    public final Delegate activityImpl;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
        // mutate() gives this toggle its own drawable state, so changing its level does not affect
        // other users of the same resource.
        this.slider = activity.getDrawable(R.drawable.ic_drawer).mutate();
        this.activityImpl = new ActionBarDelegate(activity);
    }

    /**
     * 0 is closed and 1 open; the slider's level follows it from 0 to 10000.
     */
    public void setPosition(float position) {
        // For example, position 0.5 sets level 5000.
        slider.setLevel(Math.round(position * 10000));
    }

    @Override
    public void onDrawerOpened(View drawer) {
        setPosition(1.0F);
        // The open state pairs with the close description, and the closed state with the open one.
        activityImpl.setActionBarUpIndicator(slider, closeDrawerContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        setPosition(0.0F);
        activityImpl.setActionBarUpIndicator(slider, openDrawerContentDescRes);
    }

    public interface Delegate {
        boolean isNavigationVisible();

        void setActionBarUpIndicator(Drawable drawable, int contentDescRes);
    }

    public static final class ActionBarDelegate implements Delegate {
        public final Activity activity;

        public ActionBarDelegate(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean isNavigationVisible() {
            ActionBar actionBar = activity.getActionBar();
            // Visible only when the action bar exists and has DISPLAY_HOME_AS_UP set.
            return actionBar != null && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        }

        @Override
        public void setActionBarUpIndicator(Drawable drawable, int contentDescRes) {
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(drawable);
                actionBar.setHomeActionContentDescription(contentDescRes);
            }
        }
    }
}
