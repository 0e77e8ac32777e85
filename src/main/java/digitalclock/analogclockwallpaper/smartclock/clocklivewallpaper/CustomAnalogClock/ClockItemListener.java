/*
 * Handles a tap on a clock-face cell by looking up the tapped position in activity.items. The
 * entry's name becomes selectedClock, which the apply button saves, and its resource id is shown
 * in the clock preview.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.CustomAnalogClock;

import com.mhmtk.twowaygrid.TwoWayAdapterView;

public final class ClockItemListener implements TwoWayAdapterView.OnItemClickListener {
    public final ClockButtonListener buttonListener;

    public ClockItemListener(ClockButtonListener listener) {
        this.buttonListener = listener;
    }

    @Override
    public final void onItemClick(int position) {
        ClockButtonListener dialog = buttonListener;

        // Capture selected clock item (string for prefs)
        dialog.activity.selectedClock = dialog.activity.items.get(position).name;

        // Show selected item in preview
        dialog.activity.clockImage.setImageResource(
                dialog.activity.items.get(position).resourceId);
    }
}
