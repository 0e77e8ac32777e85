/*
 * Fills the activity's item list with the clock-face choices, shows the first one in the preview
 * and selects it, then puts a new adapter and a new ClockItemListener on the grid so that grid
 * positions index into this list. A new list object is made on every click, so any earlier list
 * from the wallpaper or color listener is dropped. Unlike those two listeners, this one leaves
 * activity.conditionType as it is, so the value saved on apply is whatever the last wallpaper or
 * color click set, or 0 if neither was clicked.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.CustomAnalogClock;

import util.ClockMath;

import android.view.View;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.R;

import model.BackgroundItem;

import java.util.ArrayList;

import app.quarirel.ClockOptionAdapter;

public final class ClockButtonListener implements View.OnClickListener {
    public final CustomAnalogClockActivity activity;

    public ClockButtonListener(CustomAnalogClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Create the clock item list
        ArrayList<BackgroundItem> tempList = new ArrayList<>();
        // The list is assigned to the activity before it is filled, so the first call, which
        // passes tempList, and the later calls, which pass activity.items, all fill the same
        // object.
        activity.items = tempList;

        // Animated clock styles
        ClockMath.addItem("animclock1", R.drawable.animclock1, tempList);
        ClockMath.addItem("animclock2", R.drawable.animclock2, activity.items);
        ClockMath.addItem("animclock3", R.drawable.animclock3, activity.items);
        ClockMath.addItem("animclock4", R.drawable.animclock4, activity.items);
        ClockMath.addItem("animclock5", R.drawable.animclock5, activity.items);
        ClockMath.addItem("animclock6", R.drawable.animclock6, activity.items);
        ClockMath.addItem("animclock7", R.drawable.animclock7, activity.items);
        ClockMath.addItem("animclock8", R.drawable.animclock8, activity.items);
        ClockMath.addItem("anim7clock", R.drawable.anim7clock, activity.items);

        // Love-themed clocks
        ClockMath.addItem("loveclock1", R.drawable.loveclock1, activity.items);
        ClockMath.addItem("loveclock2", R.drawable.loveclock2, activity.items);
        ClockMath.addItem("loveclock3", R.drawable.loveclock3, activity.items);
        ClockMath.addItem("loveclock4", R.drawable.loveclock4, activity.items);
        ClockMath.addItem("loveclock5", R.drawable.loveclock5, activity.items);
        ClockMath.addItem("loveclock8", R.drawable.loveclock8, activity.items);
        ClockMath.addItem("loveclock10", R.drawable.loveclock10, activity.items);

        // Modern style clocks
        ClockMath.addItem("modernclock1", R.drawable.modernclock1, activity.items);
        ClockMath.addItem("mclock2", R.drawable.mclock2, activity.items);
        ClockMath.addItem("mclock3", R.drawable.mclock3, activity.items);
        ClockMath.addItem("mclock4", R.drawable.mclock4, activity.items);
        ClockMath.addItem("mclock6", R.drawable.mclock6, activity.items);
        ClockMath.addItem("mclock8", R.drawable.mclock8, activity.items);
        ClockMath.addItem("mclock9", R.drawable.mclock9, activity.items);

        // Set default clock preview
        activity.clockImage.setImageResource(R.drawable.animclock1);
        activity.selectedClock = "animclock1";

        // Populate grid with selectable clock items
        activity.gridView.setAdapter(new ClockOptionAdapter(activity.items, 3, activity));
        activity.gridView.setOnItemClickListener(new ClockItemListener(this));
    }
}
