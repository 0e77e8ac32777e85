/*
 * A seek bar listener that saves each progress change of the clock size under clock_size_pref. It
 * writes to the private preferences file named after the package, the same file WallpaperPrefs
 * reads.
 */
package app.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.DigitalClock.DigitalClockSettingActivity;

public final class ClockSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final DigitalClockSettingActivity activity;

    public ClockSizeListener(DigitalClockSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, int progress,
                                  boolean isTracking) {
        SharedPreferences sharedPreferences = this.activity.preferences.context.getSharedPreferences(this.activity.preferences.context.getPackageName(), Context.MODE_PRIVATE);
        // apply writes asynchronously, so calling it on every progress tick while dragging stays
        // cheap.
        sharedPreferences.edit().putInt("clock_size_pref", progress).apply();
    }

    /**
     * Touch start and stop need no handling because each change is already saved as it happens.
     */
    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
