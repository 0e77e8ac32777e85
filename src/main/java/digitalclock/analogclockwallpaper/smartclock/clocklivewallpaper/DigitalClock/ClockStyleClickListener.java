/*
 * Records the tapped clock style and opens SetWallpaperActivity. The style's one-based index is
 * stored minus one in clock_style_pref. DigitalClockWallpaperService reads that value as a
 * zero-based scale index and adds one to build the font file name. The listener must be a
 * ClockSelectionHandler, because onClick casts to it to reach the activity.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.DigitalClock;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.wallpaper.WallpaperPrefs;
import app.wallpaper.WallpaperSelection;

public final class ClockStyleClickListener implements View.OnClickListener {
    public final ClockStyleAdapter.ClockSelectionListener listener;
    public final WallpaperSelection style;

    public ClockStyleClickListener(ClockStyleAdapter.ClockSelectionListener clockSelectionListener, WallpaperSelection wallpaperSelection) {
        this.listener = clockSelectionListener;
        this.style = wallpaperSelection;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClockSelectionActivity clockSelectionActivity = ((ClockSelectionHandler) this.listener).activity;
        WallpaperPrefs wallpaperPrefs = clockSelectionActivity.preferences;
        // Example: a style with index 1 is saved as 0, which the wallpaper draws with
        // style/style1.ttf and styleScales[0].
        int styleIndex = this.style.index - 1;
        Context context = wallpaperPrefs.context;
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt("clock_style_pref", styleIndex).apply();
        clockSelectionActivity.activity.startActivity(new Intent(clockSelectionActivity, SetWallpaperActivity.class));
    }
}
