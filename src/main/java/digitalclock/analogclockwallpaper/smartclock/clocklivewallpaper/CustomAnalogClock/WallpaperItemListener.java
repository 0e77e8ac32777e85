package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.CustomAnalogClock;

import com.mhmtk.twowaygrid.b_2;

/**
 * Handles a tap in the wallpaper grid. The index must lie within activity.items, or get() throws
 * IndexOutOfBoundsException.
 */
public final class WallpaperItemListener implements b_2.c_2 {
    public final WallpaperButtonListener buttonListener;

    public WallpaperItemListener(WallpaperButtonListener listener) {
        this.buttonListener = listener;
    }

    /**
     * The preview and the saved name come from the same item, so they cannot drift apart.
     */
    @Override
    public final void a(int index) {
        // Save selected wallpaper name
        buttonListener.activity.selectedBackground =
                buttonListener.activity.items.get(index).name;

        // Set image on background ImageView
        buttonListener.activity.backgroundImage.setImageResource(
                buttonListener.activity.items.get(index).resourceId);
    }
}
