/*
 * Builds a vertical LinearLayout in code holding two buttons. Each button comes from the button
 * helper, which wires its click to start the given activity with an explicit intent.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.DigitalClock.DigitalClockSettingActivity;
import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.DigitalClock.SetWallpaperActivity;

/**
 * The digital clock's entry: one button to its settings, one to its apply screen.
 */
public class DigitalClockActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Buttons appear in the order they are added, so Settings sits above Apply.
        layout.addView(button("Settings", DigitalClockSettingActivity.class));
        layout.addView(button("Apply", SetWallpaperActivity.class));
        setContentView(layout);
    }

    /**
     * The target is final so the anonymous listener can capture it; each tap sends a plain intent
     * with no extras.
     */
    public Button button(String text, final Class<? extends Activity> target) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DigitalClockActivity.this, target));
            }
        });
        return button;
    }
}
