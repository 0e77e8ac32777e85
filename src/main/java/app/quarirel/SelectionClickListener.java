/*
 * Handles a tap on one selection cell. It casts the adapter's item at the position captured at
 * construction to a ClockItem and passes it, with the adapter's context, to the wallpaper
 * service's choose.
 */
package app.quarirel;

import android.view.View;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.ClockWallpaperService;

import model.ClockItem;

/**
 * A tapped clock of the list becomes the live wallpaper.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final ClockSelectionAdapter adapter;
    public final int position;

    public SelectionClickListener(ClockSelectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ClockWallpaperService.choose(adapter.context, (ClockItem) adapter.items.get(position));
    }
}
