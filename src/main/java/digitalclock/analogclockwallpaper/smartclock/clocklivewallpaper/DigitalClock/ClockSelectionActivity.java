/*
 * Lists the twenty clock styles in a vertical RecyclerView so the user can pick one. onCreate
 * builds a WallpaperSelection for each style, numbered 1 to 20. The adapter receives the list
 * together with a ClockSelectionHandler tied to this activity. The back button opens the settings
 * screen as a new activity and finishes this one.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.DigitalClock;

import util.ClockMath;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.WallpaperPrefs;
import app.wallpaper.WallpaperSelection;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.R;

import java.util.ArrayList;

public class ClockSelectionActivity extends Activity
  implements View.OnClickListener
{
  public ClockSelectionActivity activity;
  public RecyclerView recyclerView;
  public final ArrayList<WallpaperSelection> selections = new ArrayList<>();
  public WallpaperPrefs preferences;

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.clockselectionactivity);
    this.activity = this;
    preferences = new WallpaperPrefs(this);

    ((ImageView)findViewById(R.id.btngoBack)).setOnClickListener(this);
    // Indexes start at 1, so the selections run from 1 to 20. The same number is passed to
    // ClockMath.indexedName with the prefix "style".
    for (int i = 0; i < 20; i++)
    {
      WallpaperSelection selection = new WallpaperSelection();
      selection.index = (i + 1);
      selection.photoUri = ClockMath.indexedName("style", i + 1);
      this.selections.add(selection);
    }
    this.recyclerView = findViewById(R.id.clockstyle);
    // false means items are not reversed.
    this.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
    this.recyclerView.setItemAnimator(new DefaultItemAnimator());
    this.recyclerView.setAdapter(new ClockStyleAdapter(this.activity, this.selections, new ClockSelectionHandler(this)));
  }
  
  @Override
  public void onClick(View view)
  {
    if (view.getId() != R.id.btngoBack) {
      return;
    }
    // Starts a new settings activity rather than returning to the one that opened this screen,
    // then finishes so this screen leaves the back stack.
    startActivity(new Intent(this, DigitalClockSettingActivity.class));
    finish();
  }
}
