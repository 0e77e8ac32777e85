/*
 * Handles a tap on a color cell by reading the entry at the tapped index from activity.items. It
 * stores the entry's name in selectedBackground and its color id in selectedColor, then paints the
 * background preview with that id.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.CustomAnalogClock;

import com.mhmtk.twowaygrid.TwoWayAdapterView;

public final class ColorItemListener implements TwoWayAdapterView.OnItemClickListener {
    public final ColorButtonListener buttonListener;

    public ColorItemListener(ColorButtonListener listener) {
        this.buttonListener = listener;
    }

    @Override
    public final void onItemClick(int index) {
        // Save color name
        buttonListener.activity.selectedBackground =
                buttonListener.activity.items.get(index).name;

        // Save resource ID for color
        buttonListener.activity.selectedColor =
                buttonListener.activity.items.get(index).resourceId;

        // Apply color as background
        buttonListener.activity.backgroundImage
                .setImageResource(buttonListener.activity.selectedColor);
    }
}
