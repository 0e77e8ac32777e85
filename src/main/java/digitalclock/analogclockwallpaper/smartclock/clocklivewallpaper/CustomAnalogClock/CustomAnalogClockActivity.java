/*
 * Hosts the custom analog clock editor. Three buttons each refill a shared item list and rebind
 * the grid, and grid taps write the chosen names into public fields. The apply button saves those
 * fields to the "customclock" preferences and opens the system live-wallpaper chooser for
 * CustomAnalogClockService. The listener classes read and write these public fields directly, so
 * this activity's fields are state shared by all of them.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.CustomAnalogClock;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mhmtk.twowaygrid.TwoWayGridView;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.MainActivity;
import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.R;

import compat.BaseActivity;

import model.BackgroundItem;

import java.util.ArrayList;

public class CustomAnalogClockActivity extends BaseActivity {

    public String selectedBackground;
    public String selectedClock;
    /**
     * Set to 0 by the wallpaper listener and to 1 by the color listener. The clock listener leaves
     * it alone, and it starts at 0.
     */
    public int conditionType;
    /**
     * Replaced on each button click. The current grid adapter and item listener both index into
     * whichever list is held here.
     */
    public ArrayList<BackgroundItem> items;
    public TwoWayGridView gridView;
    public ImageView backgroundImage;
    public ImageView clockImage;
    /**
     * Color resource id of the last color choice, used for the preview. Apply saves only the name
     * held in selectedBackground.
     */
    public int selectedColor;
    public ImageView applyButton;
    public RelativeLayout wallpaperButton;
    public RelativeLayout clockButton;
    public RelativeLayout backgroundColorButton;

    public void goback(View view) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_analog_clock);

        // Link UI elements
        this.backgroundImage = findViewById(R.id.imgv_background);
        this.clockImage = findViewById(R.id.imgv_clock);
        this.gridView = findViewById(R.id.view);
        this.wallpaperButton = findViewById(R.id.btn_wallpaper);
        this.clockButton = findViewById(R.id.btn_clock);
        this.backgroundColorButton = findViewById(R.id.btn_backgroundColor);
        this.applyButton = findViewById(R.id.apply);

        // List to hold items
        this.items = new ArrayList<>();

        // Setup wallpaper button listener
        this.wallpaperButton.setOnClickListener(new WallpaperButtonListener(this));
        // Setup clock button listener
        this.clockButton.setOnClickListener(new ClockButtonListener(this));
        // Setup color button listener
        this.backgroundColorButton.setOnClickListener(new ColorButtonListener(this));

        // Apply settings button
        this.applyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // Until a button or cell is tapped, selectedClock and selectedBackground are null.
                // Passing null to putString removes the key rather than storing a value.
                SharedPreferences.Editor editor = getSharedPreferences("customclock", MODE_PRIVATE).edit();
                editor.putString("clock", CustomAnalogClockActivity.this.selectedClock);
                editor.putString("background", CustomAnalogClockActivity.this.selectedBackground);
                editor.putInt("condition", CustomAnalogClockActivity.this.conditionType);
                editor.putString("datetimecolor", null);
                editor.apply();

                // The intent names this app's own service, so the system live-wallpaper preview
                // opens for that service.
                Intent intent = new Intent();
                intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(CustomAnalogClockActivity.this, CustomAnalogClockService.class));
                startActivity(intent);
            }
        });
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
