/*
 * Switches the grid to solid-color backgrounds. It marks the selection as the color kind with
 * conditionType 1 and rebuilds activity.items with the entries color1 to color54 in that order. It
 * then presets color1 as the selected and previewed background and installs a new adapter and
 * ColorItemListener over that list. The choice is kept on the activity in two forms: its name in
 * selectedBackground, which the apply button saves, and its color id in selectedColor, which is
 * used for the preview.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.CustomAnalogClock;

import util.ClockMath;

import android.view.View;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.R;

import java.util.ArrayList;

import app.quarirel.ClockOptionAdapter;

public final class ColorButtonListener implements View.OnClickListener {
    public final CustomAnalogClockActivity activity;

    public ColorButtonListener(CustomAnalogClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // conditionType is saved under "condition" on apply. It is 1 here and 0 from the wallpaper
        // listener, so the saved value tells which kind of name "background" holds.
        activity.conditionType = 1;
        // A fresh list replaces the previous one, so entries from the clock or wallpaper grid
        // never mix with colors, and positions start again at 0.
        activity.items = new ArrayList<>();

        // Each entry pairs a name with a color resource id rather than a drawable.
        // ColorItemListener reads both back by position: for example, tapping position 2 gives
        // "color3" and R.color.color3.
        ClockMath.addItem("color1", R.color.color1, activity.items);
        ClockMath.addItem("color2", R.color.color2, activity.items);
        ClockMath.addItem("color3", R.color.color3, activity.items);
        ClockMath.addItem("color4", R.color.color4, activity.items);
        ClockMath.addItem("color5", R.color.color5, activity.items);
        ClockMath.addItem("color6", R.color.color6, activity.items);
        ClockMath.addItem("color7", R.color.color7, activity.items);
        ClockMath.addItem("color8", R.color.color8, activity.items);
        ClockMath.addItem("color9", R.color.color9, activity.items);
        ClockMath.addItem("color10", R.color.color10, activity.items);
        ClockMath.addItem("color11", R.color.color11, activity.items);
        ClockMath.addItem("color12", R.color.color12, activity.items);
        ClockMath.addItem("color13", R.color.color13, activity.items);
        ClockMath.addItem("color14", R.color.color14, activity.items);
        ClockMath.addItem("color15", R.color.color15, activity.items);
        ClockMath.addItem("color16", R.color.color16, activity.items);
        ClockMath.addItem("color17", R.color.color17, activity.items);
        ClockMath.addItem("color18", R.color.color18, activity.items);
        ClockMath.addItem("color19", R.color.color19, activity.items);
        ClockMath.addItem("color20", R.color.color20, activity.items);
        ClockMath.addItem("color21", R.color.color21, activity.items);
        ClockMath.addItem("color22", R.color.color22, activity.items);
        ClockMath.addItem("color23", R.color.color23, activity.items);
        ClockMath.addItem("color24", R.color.color24, activity.items);
        ClockMath.addItem("color25", R.color.color25, activity.items);
        ClockMath.addItem("color26", R.color.color26, activity.items);
        ClockMath.addItem("color27", R.color.color27, activity.items);
        ClockMath.addItem("color28", R.color.color28, activity.items);
        ClockMath.addItem("color29", R.color.color29, activity.items);
        ClockMath.addItem("color30", R.color.color30, activity.items);
        ClockMath.addItem("color31", R.color.color31, activity.items);
        ClockMath.addItem("color32", R.color.color32, activity.items);
        ClockMath.addItem("color33", R.color.color33, activity.items);
        ClockMath.addItem("color34", R.color.color34, activity.items);
        ClockMath.addItem("color35", R.color.color35, activity.items);
        ClockMath.addItem("color36", R.color.color36, activity.items);
        ClockMath.addItem("color37", R.color.color37, activity.items);
        ClockMath.addItem("color38", R.color.color38, activity.items);
        ClockMath.addItem("color39", R.color.color39, activity.items);
        ClockMath.addItem("color40", R.color.color40, activity.items);
        ClockMath.addItem("color41", R.color.color41, activity.items);
        ClockMath.addItem("color42", R.color.color42, activity.items);
        ClockMath.addItem("color43", R.color.color43, activity.items);
        ClockMath.addItem("color44", R.color.color44, activity.items);
        ClockMath.addItem("color45", R.color.color45, activity.items);
        ClockMath.addItem("color46", R.color.color46, activity.items);
        ClockMath.addItem("color47", R.color.color47, activity.items);
        ClockMath.addItem("color48", R.color.color48, activity.items);
        ClockMath.addItem("color49", R.color.color49, activity.items);
        ClockMath.addItem("color50", R.color.color50, activity.items);
        ClockMath.addItem("color51", R.color.color51, activity.items);
        ClockMath.addItem("color52", R.color.color52, activity.items);
        ClockMath.addItem("color53", R.color.color53, activity.items);
        ClockMath.addItem("color54", R.color.color54, activity.items);

        // Set default selected color
        activity.backgroundImage.setImageResource(R.color.color1);
        activity.selectedColor = R.color.color1;
        activity.selectedBackground = "color1";

        // The adapter and the item listener are replaced together, so taps index the list just
        // built.
        activity.gridView.setAdapter(new ClockOptionAdapter(activity.items, 2, activity));
        activity.gridView.setOnItemClickListener(new ColorItemListener(this));
    }
}
