/*
 * Switches the grid to background images. It sets conditionType to 0 and rebuilds activity.items
 * with the animated, modern and love-themed backgrounds in that order. It then presets animbg1 as
 * the selected and previewed background and installs a new adapter and WallpaperItemListener over
 * that list. Only selectedBackground is set here: selectedColor keeps any earlier color id, and
 * the clock choice is not touched.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.CustomAnalogClock;

import util.ClockMath;

import android.view.View;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.R;

import java.util.ArrayList;

import app.quarirel.ClockOptionAdapter;

public final class WallpaperButtonListener implements View.OnClickListener {
    public final CustomAnalogClockActivity activity;

    public WallpaperButtonListener(CustomAnalogClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Mark as wallpaper mode
        activity.conditionType = 0;

        // Create new list
        activity.items = new ArrayList<>();

        // WallpaperItemListener reads activity.items by tapped position, so position 0 gives
        // "animbg1" and position 9 gives "modernbg1".
        ClockMath.addItem("animbg1", R.drawable.animbg1, activity.items);
        ClockMath.addItem("animbg2", R.drawable.animbg2, activity.items);
        ClockMath.addItem("animbg3", R.drawable.animbg3, activity.items);
        ClockMath.addItem("animbg4", R.drawable.animbg4, activity.items);
        ClockMath.addItem("animbg6", R.drawable.animbg6, activity.items);
        ClockMath.addItem("animbg7", R.drawable.animbg7, activity.items);
        ClockMath.addItem("animbg8", R.drawable.animbg8, activity.items);
        ClockMath.addItem("animbg9", R.drawable.animbg9, activity.items);
        ClockMath.addItem("anim7bg", R.drawable.anim7bg, activity.items);

        ClockMath.addItem("modernbg1", R.drawable.modernbg1, activity.items);
        ClockMath.addItem("mbg2", R.drawable.mbg2, activity.items);
        ClockMath.addItem("modrenbg3", R.drawable.modrenbg3, activity.items);
        ClockMath.addItem("mbg4", R.drawable.mbg4, activity.items);
        ClockMath.addItem("mbg6", R.drawable.mbg6, activity.items);
        ClockMath.addItem("mbg7", R.drawable.mbg7, activity.items);
        ClockMath.addItem("mbg8", R.drawable.mbg8, activity.items);
        ClockMath.addItem("mbg9", R.drawable.mbg9, activity.items);

        ClockMath.addItem("lovebg1", R.drawable.lovebg1, activity.items);
        ClockMath.addItem("love8bg", R.drawable.love8bg, activity.items);
        ClockMath.addItem("love7bg", R.drawable.love7bg, activity.items);
        ClockMath.addItem("lovebg2", R.drawable.lovebg2, activity.items);
        ClockMath.addItem("lovebg3", R.drawable.lovebg3, activity.items);
        ClockMath.addItem("lovebg4", R.drawable.lovebg4, activity.items);
        ClockMath.addItem("lovebg5", R.drawable.lovebg5, activity.items);

        // Default wallpaper
        activity.backgroundImage.setImageResource(R.drawable.animbg1);
        activity.selectedBackground = "animbg1";

        // Setup grid
        activity.gridView.setAdapter(new ClockOptionAdapter(activity.items, 8, activity));
        activity.gridView.setOnItemClickListener(new WallpaperItemListener(this));
    }
}
