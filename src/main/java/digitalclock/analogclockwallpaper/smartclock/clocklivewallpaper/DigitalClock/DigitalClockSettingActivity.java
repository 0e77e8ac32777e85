/*
 * Settings screen for the digital clock. Boolean options are stored in the app's private
 * SharedPreferences file named after the package, and seek bars set clock size and position. It
 * also offers a color-picker dialog and opens the clock-style and background screens. onCreate
 * finds the views, routes their clicks to onClick and shows each option's stored value as a
 * checked or unchecked icon. Each toggle in onClick reads the current value through
 * WallpaperPrefs, switches the icon and writes the opposite value straight to the preference key.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.DigitalClock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

import app.wallpaper.ClockHorizontalPosListener;
import app.wallpaper.ClockSizeListener;
import app.wallpaper.ClockVerticalPosListener;
import app.wallpaper.ColorTextListener;
import app.wallpaper.SaveColorListener;
import app.wallpaper.WallpaperPrefs;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.R;

public class DigitalClockSettingActivity extends Activity
  implements View.OnClickListener
{
  public CheckableRelativeLayout dayOfWeekLayout;
  public CheckableRelativeLayout batteryInfoLayout;
  public CheckableRelativeLayout glowLayout;
  public CheckableRelativeLayout backgroundLayout;
  public CheckableRelativeLayout clockLayout;
  public CheckableRelativeLayout showSecondsLayout;
  public CheckableRelativeLayout colorLayout;
  public CheckableRelativeLayout sizeLayout;
  public CheckableRelativeLayout timeFormatLayout;
  public ImageView backButton;
  public ImageView dayOfWeekIcon;
  public ImageView batteryInfoIcon;
  public ImageView glowIcon;
  public ImageView timeFormatIcon;
  public ImageView showSecondsIcon;
  public SeekBar clockSizeSeekBar;
  public SeekBar horizontalSeekBar;
  public SeekBar verticalSeekBar;
  public WallpaperPrefs preferences;
  public TextView timeFormatText;

  @Override
  public final void onBackPressed()
  {
    super.onBackPressed();
  }
  
  @Override
  public void onClick(View view)
  {
    Context context;
    // Dispatches on the clicked view's id; any id not listed falls to default and does nothing.
    switch (view.getId())
    {
    default: 
      return;
    case R.id.btnBack: 
      finish();
      return;
    case R.id.layoutClock: 
      // This activity is not finished here. ClockSelectionActivity's back button starts a fresh
      // settings activity, so this instance stays below it on the stack.
      startActivity(new Intent(this, ClockSelectionActivity.class));
      return;
    case R.id.layoutColor: 
      // Inflated with no parent because the dialog attaches the view itself.
      View dialogView = getLayoutInflater().inflate(R.layout.color_picker_dialog, null);
      if (dialogView != null)
      {
        ColorPicker colorPicker = dialogView.findViewById(R.id.picker);
        TextView hexCode = dialogView.findViewById(R.id.hex_code);
        // The saturation/value and opacity bars are linked to the picker and given its current
        // color before the dialog shows, so all three start consistent.
        colorPicker.mSVbar = dialogView.findViewById(R.id.svbar);
        colorPicker.mSVbar.setColorPicker(colorPicker);
        colorPicker.mSVbar.setColor(colorPicker.mColor);
        colorPicker.mOpacityBar = dialogView.findViewById(R.id.opacitybar);
        colorPicker.mOpacityBar.setColorPicker(colorPicker);
        colorPicker.mOpacityBar.setColor(colorPicker.mColor);
        // The center shows the saved clock color as the old color, for comparison with the new
        // pick.
        colorPicker.setOldCenterColor(preferences.getClockColor());
        // ColorTextListener is given the dialog's hex-code TextView to report color changes.
        colorPicker.setOnColorChangedListener(new ColorTextListener(hexCode));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setTitle("Choose your color");
        builder.setCancelable(true);
        builder.setNegativeButton("Cancel", null);
        // OK passes this activity and the picker to SaveColorListener. Cancel has a null listener,
        // so it only dismisses the dialog.
        builder.setPositiveButton("OK", new SaveColorListener(this, colorPicker));
        builder.create().show();
      }
      return;
    case R.id.layoutBackground: 
      startActivity(new Intent(getApplicationContext(), BackgroundActivity.class));
      return;
    case R.id.layoutSize: 
      // Size is set through the seek bar, so clicking the row does nothing.
      return;
    case R.id.layoutTimeformat: 
      // For the toggle to flip, usesAltTimeFormat must read the same file and key,
      // time_format_pref, that this branch writes. True shows the "13:00" sample and false shows
      // "1:00 AM".
      if (preferences.usesAltTimeFormat())
      {
        timeFormatIcon.setImageResource(R.drawable.ic_checkbox);
        timeFormatText.setText("1:00 AM");
        context = preferences.context;
        // The preferences file is named after the package and private to the app. apply()
        // updates memory at once and writes to disk in the background.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("time_format_pref", false).apply();
      }
      else
      {
        timeFormatIcon.setImageResource(R.drawable.ic_checkbox_checked);
        timeFormatText.setText("13:00");
        context = preferences.context;
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("time_format_pref", true).apply();
      }
      return;
    case R.id.layoutShowSeconds: 
      // Same pattern as the time format: the stored show_seconds_pref value decides which branch
      // runs, and the branch writes its opposite.
      if (preferences.isSecondsShown())
      {
        showSecondsIcon.setImageResource(R.drawable.ic_checkbox);
        context = preferences.context;
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("show_seconds_pref", false).apply();
      }
      else
      {
        showSecondsIcon.setImageResource(R.drawable.ic_checkbox_checked);
        context = preferences.context;
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("show_seconds_pref", true).apply();
      }
      return;
    case R.id.layoutDayofweek: 
      // Flips show_dayofweek_pref. The icon is changed first, then the stored value.
      if (preferences.isDayOfWeekShown())
      {
        dayOfWeekIcon.setImageResource(R.drawable.ic_checkbox);
        context = preferences.context;
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("show_dayofweek_pref", false).apply();
      }
      else
      {
        dayOfWeekIcon.setImageResource(R.drawable.ic_checkbox_checked);
        context = preferences.context;
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("show_dayofweek_pref", true).apply();
      }
      return;
    case R.id.layoutBatteryInfo: 
      // Flips show_batteryinfo_pref and its checkbox icon.
      if (preferences.isBatteryInfoShown())
      {
        batteryInfoIcon.setImageResource(R.drawable.ic_checkbox);
        context = preferences.context;
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("show_batteryinfo_pref", false).apply();
      }
      else
      {
        batteryInfoIcon.setImageResource(R.drawable.ic_checkbox_checked);
        context = preferences.context;
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("show_batteryinfo_pref", true).apply();
      }
      return;
    case R.id.layoutGlow: 
      // Flips glow_pref. The early return takes the place of an else, so only one of the two
      // writes runs.
      if (preferences.isGlowEnabled())
      {
        glowIcon.setImageResource(R.drawable.ic_checkbox);
        context = preferences.context;
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("glow_pref", false).apply();
        return;
      }
      glowIcon.setImageResource(R.drawable.ic_checkbox_checked);
      context = preferences.context;
      context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("glow_pref", true).apply();
      return;
    }
  }
  
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Like the other screens, the title bar must be removed before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.settingsactivity);
    preferences = new WallpaperPrefs(this);
    backButton = findViewById(R.id.btnBack);
    clockLayout = findViewById(R.id.layoutClock);
    colorLayout = findViewById(R.id.layoutColor);
    sizeLayout = findViewById(R.id.layoutSize);
    timeFormatLayout = findViewById(R.id.layoutTimeformat);
    showSecondsLayout = findViewById(R.id.layoutShowSeconds);
    dayOfWeekLayout = findViewById(R.id.layoutDayofweek);
    batteryInfoLayout = findViewById(R.id.layoutBatteryInfo);
    glowLayout = findViewById(R.id.layoutGlow);
    backgroundLayout = findViewById(R.id.layoutBackground);
    // Every row and the back button share this activity as their click listener, and onClick tells
    // them apart by id.
    backButton.setOnClickListener(this);
    clockLayout.setOnClickListener(this);
    colorLayout.setOnClickListener(this);
    sizeLayout.setOnClickListener(this);
    timeFormatLayout.setOnClickListener(this);
    showSecondsLayout.setOnClickListener(this);
    dayOfWeekLayout.setOnClickListener(this);
    batteryInfoLayout.setOnClickListener(this);
    backgroundLayout.setOnClickListener(this);
    glowLayout.setOnClickListener(this);
    timeFormatIcon = findViewById(R.id.imgTimeformat);
    showSecondsIcon = findViewById(R.id.imgShowSeconds);
    dayOfWeekIcon = findViewById(R.id.imgDayofweek);
    batteryInfoIcon = findViewById(R.id.imgBatteryInfo);
    glowIcon = findViewById(R.id.imgGlow);
    timeFormatText = findViewById(R.id.txtTimeformat1);
    // The icons are set from the stored values so that the screen matches the state onClick will
    // flip.
    if (preferences.usesAltTimeFormat())
    {
      timeFormatIcon.setImageResource(R.drawable.ic_checkbox_checked);
      timeFormatText.setText("13:00");
    }
    else
    {
      timeFormatIcon.setImageResource(R.drawable.ic_checkbox);
      timeFormatText.setText("1:00 AM");
    }
    if (preferences.isSecondsShown()) {
      showSecondsIcon.setImageResource(R.drawable.ic_checkbox_checked);
    } else {
      showSecondsIcon.setImageResource(R.drawable.ic_checkbox);
    }
    if (preferences.isDayOfWeekShown()) {
      dayOfWeekIcon.setImageResource(R.drawable.ic_checkbox_checked);
    } else {
      dayOfWeekIcon.setImageResource(R.drawable.ic_checkbox);
    }
    if (preferences.isBatteryInfoShown()) {
      batteryInfoIcon.setImageResource(R.drawable.ic_checkbox_checked);
    } else {
      batteryInfoIcon.setImageResource(R.drawable.ic_checkbox);
    }
    if (preferences.isGlowEnabled()) {
      glowIcon.setImageResource(R.drawable.ic_checkbox_checked);
    } else {
      glowIcon.setImageResource(R.drawable.ic_checkbox);
    }
    clockSizeSeekBar = findViewById(R.id.seekBar1);
    Context sizeContext = preferences.context;
    // Falls back to 30 when clock_size_pref is absent. Progress is set before the max, and setMax
    // clamps any larger progress: a stored 75 becomes 60 once the max is 60.
    clockSizeSeekBar.setProgress(sizeContext.getSharedPreferences(sizeContext.getPackageName(), Context.MODE_PRIVATE).getInt("clock_size_pref", 30));
    clockSizeSeekBar.setMax(60);
    // The listener is attached only after the initial progress is set, so loading the stored value
    // does not trigger it.
    clockSizeSeekBar.setOnSeekBarChangeListener(new ClockSizeListener(this));
    verticalSeekBar = findViewById(R.id.seekVertical);
    // The vertical and horizontal bars both use a 0–100 range. Each listener is registered after
    // its bar's stored progress is loaded.
    verticalSeekBar.setProgress(preferences.getClockPosVer());
    verticalSeekBar.setMax(100);
    verticalSeekBar.setOnSeekBarChangeListener(new ClockVerticalPosListener(this));
    horizontalSeekBar = findViewById(R.id.seekHorizontal);
    horizontalSeekBar.setProgress(preferences.getClockPosHor());
    horizontalSeekBar.setMax(100);
    horizontalSeekBar.setOnSeekBarChangeListener(new ClockHorizontalPosListener(this));
    Context context = preferences.context;
    // settings_pref is set to true every time this screen is created.
    context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("settings_pref", true).apply();
  }
}
