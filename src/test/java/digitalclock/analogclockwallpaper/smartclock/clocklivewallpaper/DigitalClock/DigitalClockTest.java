/*
 * Robolectric tests for the digital clock. They cover the path from the home dialog to settings
 * and Apply, each settings control and the preference it writes, the clock style and background
 * pickers, and the wallpaper service's drawing: date formats, midnight, horizontal position and
 * the fallback when the bitmap is missing. The activities and the service share the preferences
 * file named after the package. ShadowSurfaceHolder records the drawn bitmap, and also the drawn
 * texts and their baselines in drawing order, which the drawing tests read by index.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.DigitalClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.DigitalClockActivity;
import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.HomeTest;
import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.MainActivity;
import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.R;
import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.ShadowSurfaceHolder;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSurfaceHolder.class)
public class DigitalClockTest {

    /**
     * The file named after the package, which the settings screens and the wallpaper service both
     * read and write.
     */
    static SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(context.getPackageName(), 0);
    }

    /**
     * Checks that the intent targets the expected class before starting it, so a wrong navigation
     * fails here and not later.
     */
    static <T extends Activity> T start(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    static DigitalClockSettingActivity settings() {
        return Robolectric.buildActivity(DigitalClockSettingActivity.class).setup().get();
    }

    /**
     * The resource id the image's drawable was created from, used to tell checked icons from
     * unchecked ones.
     */
    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Idles first so the list has laid out its children before getChildAt.
     */
    static View item(ViewGroup list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position);
    }

    @Test
    public void homeDialogLeadsToSettingsAndApply() {
        MainActivity home = HomeTest.home();
        HomeTest.button(home, "Digital clock").performClick();
        // Digital clock opens a dialog; its yes button leads to DigitalClockActivity, whose
        // Settings and Apply buttons go to the next screens.
        DigitalClockActivity entry = start(HomeTest.tap(home, home.dialog.findViewById(R.id.yes)), DigitalClockActivity.class);
        assertEquals(DigitalClockSettingActivity.class.getName(), name(HomeTest.tap(entry, HomeTest.button(entry, "Settings"))));
        assertEquals(SetWallpaperActivity.class.getName(), name(HomeTest.tap(entry, HomeTest.button(entry, "Apply"))));
    }

    @Test
    public void settingsRowsFlipTheirPreferenceAndIcon() {
        DigitalClockSettingActivity activity = settings();
        // Opening the settings screen alone stores settings_pref as true.
        assertTrue(prefs().getBoolean("settings_pref", false));
        // The time-format row toggles 24-hour mode: when checked the sample reads 13:00, and when
        // unchecked it reads 1:00 AM, with the icon following.
        activity.timeFormatLayout.performClick();
        assertTrue(prefs().getBoolean("time_format_pref", false));
        assertEquals(R.drawable.ic_checkbox_checked, icon(activity.timeFormatIcon));
        assertEquals("13:00", activity.timeFormatText.getText().toString());
        activity.timeFormatLayout.performClick();
        assertEquals("1:00 AM", activity.timeFormatText.getText().toString());
        assertEquals(R.drawable.ic_checkbox, icon(activity.timeFormatIcon));

        // Each row holds the layout to click, its icon and its key. These start on, so the first
        // click stores false with an empty box and the second stores true again.
        Object[][] rows = {{activity.showSecondsLayout, activity.showSecondsIcon, "show_seconds_pref"},
                {activity.dayOfWeekLayout, activity.dayOfWeekIcon, "show_dayofweek_pref"},
                {activity.batteryInfoLayout, activity.batteryInfoIcon, "show_batteryinfo_pref"},
                {activity.glowLayout, activity.glowIcon, "glow_pref"}};
        for (Object[] row : rows) {
            ((View) row[0]).performClick();
            assertFalse((String) row[2], prefs().getBoolean((String) row[2], true));
            assertEquals(R.drawable.ic_checkbox, icon((ImageView) row[1]));
            ((View) row[0]).performClick();
            assertTrue(prefs().getBoolean((String) row[2], false));
            assertEquals(R.drawable.ic_checkbox_checked, icon((ImageView) row[1]));
        }

        // The clock and background rows only navigate; they write nothing here.
        assertEquals(ClockSelectionActivity.class.getName(), name(HomeTest.tap(activity, activity.clockLayout)));
        assertEquals(BackgroundActivity.class.getName(), name(HomeTest.tap(activity, activity.backgroundLayout)));
        // Each seek bar writes its progress to its key as soon as it changes.
        activity.clockSizeSeekBar.setProgress(44);
        activity.verticalSeekBar.setProgress(10);
        activity.horizontalSeekBar.setProgress(90);
        assertEquals(44, prefs().getInt("clock_size_pref", 0));
        assertEquals(10, prefs().getInt("clock_pos_ver_pref", 0));
        assertEquals(90, prefs().getInt("clock_pos_hor_pref", 0));
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void colourDialogSavesThePickedColourOnOk() {
        DigitalClockSettingActivity activity = settings();
        // The colour row opens an AlertDialog holding a ColorPicker.
        activity.colorLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Idling lets the dialog measure the picker, whose width and height place the touch below.
        shadowOf(Looper.getMainLooper()).idle();
        ColorPicker picker = dialog.findViewById(R.id.picker);
        long now = SystemClock.uptimeMillis();
        // Below the centre of the ring: a hue of 90 degrees.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, picker.getWidth() / 2f, picker.getHeight() - 1, 0));
        // The picked colour is pure hue 90 at full saturation and value.
        int picked = picker.getColor();
        assertEquals(Color.HSVToColor(new float[]{90f, 1f, 1f}), picked);
        // Only the positive button writes clock_color_pref, after the looper runs.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picked, prefs().getInt("clock_color_pref", 0));
    }

    @Test
    public void settingsIconsAtStartMatchTheStoredPreferences() {
        // day of week is never stored yet is shown checked, so a missing key counts as on; the
        // stored values for the other rows are shown as saved.
        prefs().edit().putBoolean("time_format_pref", true).putBoolean("show_seconds_pref", false).putBoolean("glow_pref", false).commit();
        DigitalClockSettingActivity activity = settings();
        assertEquals(R.drawable.ic_checkbox_checked, icon(activity.timeFormatIcon));
        assertEquals("13:00", activity.timeFormatText.getText().toString());
        assertEquals(R.drawable.ic_checkbox, icon(activity.showSecondsIcon));
        assertEquals(R.drawable.ic_checkbox_checked, icon(activity.dayOfWeekIcon));
        assertEquals(R.drawable.ic_checkbox, icon(activity.glowIcon));
    }

    @Test
    public void clockStyleTapSavesTheStyleAndOpensApply() {
        DigitalClockSettingActivity settings = settings();
        ClockSelectionActivity activity = start(HomeTest.tap(settings, settings.clockLayout), ClockSelectionActivity.class);
        // There are 20 clock styles; row 2's text view has a typeface once laid out.
        assertEquals(20, activity.recyclerView.getCount());
        View row = item(activity.recyclerView, 2);
        assertNotNull(((TextView) row.findViewById(R.id.txtClock)).getTypeface());
        // Tapping the row saves its position, 2, as clock_style_pref and opens Apply; btngoBack
        // returns to settings and finishes.
        assertEquals(SetWallpaperActivity.class.getName(), name(HomeTest.tap(activity, row.findViewById(R.id.layoutClock))));
        assertEquals(2, prefs().getInt("clock_style_pref", -1));
        assertEquals(DigitalClockSettingActivity.class.getName(), name(HomeTest.tap(activity, activity.findViewById(R.id.btngoBack))));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backgroundTapSavesModeAndPositionAndOpensApply() throws InterruptedException {
        // A device creates the manifest's providers as the app starts; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        DigitalClockSettingActivity settings = settings();
        BackgroundActivity activity = start(HomeTest.tap(settings, settings.backgroundLayout), BackgroundActivity.class);
        // There are 28 backgrounds.
        assertEquals(28, activity.recyclerView.getCount());
        ImageView image = item(activity.recyclerView, 3).findViewById(R.id.imageView);
        // The image loads on another thread. This loop polls up to 200 times, 20 ms apart (about
        // four seconds), until the drawable is a bitmap wider than 48 pixels.
        for (int i = 0; i < 200 && !(image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() > 48); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        android.graphics.Bitmap loaded = ((BitmapDrawable) image.getDrawable()).getBitmap();
        android.util.DisplayMetrics screen = android.content.res.Resources.getSystem().getDisplayMetrics();
        // The loaded width is the screen width divided by 2.2, truncated; for example, a screen
        // 1080 pixels wide gives 490.
        assertEquals((int) (screen.widthPixels / 2.2), loaded.getWidth());

        assertEquals(SetWallpaperActivity.class.getName(), name(HomeTest.tap(activity, image)));
        // Tapping the image stores background_pref 2 for an image background and its position, 3,
        // in wallpaper_background_pref, then opens Apply.
        assertEquals(2, prefs().getInt("background_pref", 0));
        assertEquals(3, prefs().getInt("wallpaper_background_pref", 0));
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void applyScreenOpensTheLiveWallpaperPreview() {
        SetWallpaperActivity activity = Robolectric.buildActivity(SetWallpaperActivity.class).setup().get();
        // Set as wallpaper opens the system chooser pointed at DigitalClockWallpaperService.
        Intent intent = HomeTest.tap(activity, HomeTest.button(activity, "Set as wallpaper"));
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
        assertEquals(DigitalClockWallpaperService.class.getName(), ((ComponentName) intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT")).getClassName());
    }

    static DigitalClockWallpaperService.ClockEngine draw(int width, int height) {
        return ShadowSurfaceHolder.start(Robolectric.setupService(DigitalClockWallpaperService.class), width, height);
    }

    @Test
    public void wallpaperDrawsTimeDateDayAndBatteryOverTheBackground() {
        // background_pref 1 with a blue colour draws a plain colour background, and the clock is
        // drawn in red.
        prefs().edit().putInt("background_pref", 1).putInt("background_color_pref", Color.BLUE).putInt("clock_color_pref", Color.RED).commit();
        draw(600, 900);
        assertEquals(Color.BLUE, ShadowSurfaceHolder.screen.getPixel(1, 1));
        java.util.List<String> texts = ShadowSurfaceHolder.texts;
        // The first text drawn is the time as two digits, a colon and two digits; the second is
        // the day, a capitalised month name and a four-digit year.
        assertTrue(texts.toString(), texts.get(0).matches("\\d\\d:\\d\\d"));
        assertTrue(texts.toString(), texts.get(1).matches("\\d+ [A-Z][a-z]+ \\d{4}"));
        float dateBaseline = ShadowSurfaceHolder.baselines.get(1);
        // The date's baseline must be below the time's and still inside the 900-pixel height.
        assertTrue("date below the time, on screen: " + dateBaseline, dateBaseline > ShadowSurfaceHolder.baselines.get(0) && dateBaseline < 900);
        // A battery percentage and a day name ending in "day" are also drawn.
        assertTrue(texts.contains("0%") || texts.stream().anyMatch(t -> t.endsWith("%")));
        assertTrue(texts.stream().anyMatch(t -> t.endsWith("day")));
        // Counts exactly red pixels on a grid with 2-pixel steps (300 by 450 samples); more than
        // 50 shows the clock was drawn in the saved colour.
        int red = 0;
        for (int x = 0; x < 600; x += 2) {
            for (int y = 0; y < 900; y += 2) {
                red += ShadowSurfaceHolder.screen.getPixel(x, y) == Color.RED ? 1 : 0;
            }
        }
        assertTrue(red > 50);
    }

    @Test
    public void formatDateFollowsThePreferenceAndFallsBack() {
        // formatDate takes the day, a zero-based month and the year, so month 2 is March. Formats
        // 0 to 12 each give their own pattern, and 13 falls back to format 0's output.
        DigitalClockWallpaperService service = draw(300, 300).getService();
        String[] expected = {"5 March 2024", "March 5, 2024", "5 Mar 2024", "Mar 5, 2024", "03/05/2024", "05/03/2024", "2024/03/05",
                "03-05-2024", "05-03-2024", "2024-03-05", "03.05.2024", "05.03.2024", "2024.03.05", "5 March 2024"};
        for (int format = 0; format < expected.length; format++) {
            prefs().edit().putInt("date_format_pref", format).commit();
            assertEquals(expected[format], service.formatDate(5, 2, 2024));
        }
    }

    @Test
    public void midnightShowsTwelveInTwelveHourModeAndNoAmPmInTwentyFour() {
        TimeZone zone = TimeZone.getDefault();
        try {
            long now = System.currentTimeMillis();
            // Milliseconds since UTC midnight, rounded down to a whole hour. Using minus that as
            // the zone offset puts local time within the first hour after midnight. For example,
            // at 14:25 UTC the offset is -14 hours, making local time 00:25.
            long sinceMidnightUtc = now % (24 * 3600_000L);
            TimeZone.setDefault(new SimpleTimeZone((int) -(sinceMidnightUtc - sinceMidnightUtc % 3600_000L), "Midnight"));
            draw(600, 900);
            // In 12-hour mode, midnight shows 12 rather than 0, with an AM label.
            assertTrue(ShadowSurfaceHolder.texts.toString(), ShadowSurfaceHolder.texts.get(0).startsWith("12:"));
            assertTrue(ShadowSurfaceHolder.texts.contains("AM"));

            // In 24-hour mode the hour is 00 and no AM label is drawn.
            prefs().edit().putBoolean("time_format_pref", true).commit();
            draw(600, 900);
            assertTrue(ShadowSurfaceHolder.texts.get(0).startsWith("00:"));
            assertFalse(ShadowSurfaceHolder.texts.contains("AM"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void clockMovesLeftAndRightOfTheMiddle() {
        // Horizontal position 20 puts the centre left of 300, the middle of the 600-pixel width;
        // position 80 puts it to the right.
        prefs().edit().putInt("clock_pos_hor_pref", 20).commit();
        assertTrue(draw(600, 900).centerX < 300);
        prefs().edit().putInt("clock_pos_hor_pref", 80).commit();
        assertTrue(draw(600, 900).centerX > 300);
    }

    @Test
    public void missingBackgroundBitmapFallsBackToTheColour() {
        // background_pref 2 asks for an image background, with yellow as the stored colour.
        prefs().edit().putInt("background_pref", 2).putInt("background_color_pref", Color.YELLOW).commit();
        DigitalClockWallpaperService service = Robolectric.setupService(DigitalClockWallpaperService.class);
        ShadowSurfaceHolder.reset(300, 400);
        // The engine is created by hand so the bitmap can be cleared after onSurfaceChanged but
        // before the looper runs the draw that call scheduled.
        DigitalClockWallpaperService.ClockEngine engine = (DigitalClockWallpaperService.ClockEngine) service.onCreateEngine();
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 300, 400);
        service.primaryBitmap = null;
        // Without a bitmap, the frame falls back to the colour, and the service makes a new bitmap
        // by the end of this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.YELLOW, ShadowSurfaceHolder.screen.getPixel(1, 1));
        assertNotNull(service.primaryBitmap);

        // Half a second later the next frame draws that new bitmap instead of the colour.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(service.primaryBitmap.getPixel(1, 1), ShadowSurfaceHolder.screen.getPixel(1, 1));
    }
}
