/*
 * A dialog button listener that reads the picker's current color when clicked and stores it under
 * clock_color_pref. It writes to the package-named private preferences, where
 * WallpaperPrefs.getClockColor reads it with green as the default.
 */
package app.wallpaper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.larswerkman.holocolorpicker.ColorPicker;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.DigitalClock.DigitalClockSettingActivity;

public final class SaveColorListener implements DialogInterface.OnClickListener {
    public final DigitalClockSettingActivity activity;
    public final ColorPicker picker;

    public SaveColorListener(DigitalClockSettingActivity activity,
                             ColorPicker picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WallpaperPrefs preferences = this.activity.preferences;
        // The which argument is ignored, so any dialog button wired to this listener saves the
        // color.
        int color = this.picker.getColor();
        SharedPreferences sharedPreferences = preferences.context.getSharedPreferences(preferences.context.getPackageName(), Context.MODE_PRIVATE);
        // apply persists the color asynchronously, so the dialog is not held up waiting for the
        // disk write.
        sharedPreferences.edit().putInt("clock_color_pref", color).apply();
    }

}
