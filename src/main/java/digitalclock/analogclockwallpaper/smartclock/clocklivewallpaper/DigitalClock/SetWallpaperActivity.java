/*
 * Builds its whole layout in code as a single button. Its click opens the system preview for
 * DigitalClockWallpaperService through the shared preview helper and stores no clock choice.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.DigitalClock;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.ClockWallpaperService;

/**
 * The apply screen: its button opens the system live-wallpaper preview for the digital clock.
 */
public class SetWallpaperActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button apply = new Button(this);
        apply.setText("Set as wallpaper");
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses preview rather than choose, so the stored analog clock choice stays as it
                // was.
                ClockWallpaperService.preview(SetWallpaperActivity.this, DigitalClockWallpaperService.class);
            }
        });
        setContentView(apply);
    }
}
