/*
 * Handles a tap on a background-image cell. The entry at the tapped index in activity.items gives
 * the name saved as selectedBackground and the drawable shown in the background preview, and
 * selectedColor is left unchanged.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.CustomAnalogClock;

import com.mhmtk.twowaygrid.TwoWayAdapterView;

public final class WallpaperItemListener implements TwoWayAdapterView.OnItemClickListener {
    public final WallpaperButtonListener buttonListener;

    public WallpaperItemListener(WallpaperButtonListener listener) {
        this.buttonListener = listener;
    }

    @Override
    public final void onItemClick(int index) {
        // Save selected wallpaper name
        buttonListener.activity.selectedBackground =
                buttonListener.activity.items.get(index).name;

        // Set image on background ImageView
        buttonListener.activity.backgroundImage.setImageResource(
                buttonListener.activity.items.get(index).resourceId);
    }
}
