/*
 * Carries a ClockSelectionActivity to the style click listeners, which cast their listener back to
 * this class to reach it.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.DigitalClock;

public final class ClockSelectionHandler implements ClockStyleAdapter.ClockSelectionListener {
    public final ClockSelectionActivity activity;

    public ClockSelectionHandler(ClockSelectionActivity clockSelectionActivity) {
        this.activity = clockSelectionActivity;
    }
}
