/*
 * A read-only view of the wallpaper settings. Each getter opens the private preferences file named
 * after the app package and returns one key, falling back to a fixed default when the key is
 * absent. The seek bar and color listeners write to the same file and keys, so what they store is
 * what getClockPosHor, getClockPosVer and getClockColor return. Nothing is cached, so every call
 * reads the current stored value.
 */
package app.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public final class WallpaperPrefs {

    public final Context context;

    public WallpaperPrefs(Context context) {
        this.context = context;
    }

    public int getBackgroundColor() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE);
        // Returns black until a background color has been stored.
        return sharedPreferences.getInt("background_color_pref", Color.BLACK);
    }

    public int getBackground() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE);
        // background_pref is a separate key from the wallpaper_background_pref index that
        // WallpaperBitmaps uses to pick an asset.
        return sharedPreferences.getInt("background_pref", 0);
    }

    public boolean isSettingsVisible() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE);
        // Settings default to hidden, while battery info, date, day of week, seconds and glow all
        // default to shown.
        return sharedPreferences.getBoolean("settings_pref", false);
    }

    public boolean isBatteryInfoShown() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("show_batteryinfo_pref", true);
    }

    public boolean usesAltTimeFormat() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE);
        // Defaults to false when the key has never been written.
        return sharedPreferences.getBoolean("time_format_pref", false);
    }

    public boolean isDateShown() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("show_date_pref", true);
    }

    public boolean isDayOfWeekShown() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("show_dayofweek_pref", true);
    }

    public boolean isSecondsShown() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("show_seconds_pref", true);
    }

    public int getClockPosHor() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE);
        // Both position keys default to 50, and the listeners store raw seek bar progress, so the
        // scale follows that seek bar's range.
        return sharedPreferences.getInt("clock_pos_hor_pref", 50);
    }

    public int getClockPosVer() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE);
        return sharedPreferences.getInt("clock_pos_ver_pref", 50);
    }

    public int getClockColor() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE);
        // Returns green until a color has been saved through the color dialog.
        return sharedPreferences.getInt("clock_color_pref", Color.GREEN);
    }

    public boolean isGlowEnabled() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE);
        // Glow defaults to enabled.
        return sharedPreferences.getBoolean("glow_pref", true);
    }
}
