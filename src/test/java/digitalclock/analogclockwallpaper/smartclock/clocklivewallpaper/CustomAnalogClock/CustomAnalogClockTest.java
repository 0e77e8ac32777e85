/*
 * Robolectric tests for the custom analog clock: the builder activity opened from the home screen,
 * its grids of wallpapers, colours and clock faces, the Apply intent and the choices it saves, and
 * the live wallpaper service drawing from those choices. The builder and the service share the
 * customclock preferences: a clock name, a background name, and a condition that is 0 for an image
 * and 1 for a colour. ShadowSurfaceHolder provides the surface, and the tests read pixels from its
 * screen bitmap.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.CustomAnalogClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.HomeTest;
import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.MainActivity;
import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.R;
import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.ShadowSurfaceHolder;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSurfaceHolder.class)
public class CustomAnalogClockTest {

    /**
     * Opens the builder the way a user would: the intent started by the home button is the one
     * used to build the activity.
     */
    static CustomAnalogClockActivity builder() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = HomeTest.tap(home, HomeTest.button(home, "Custom analog clock"));
        return Robolectric.buildActivity(CustomAnalogClockActivity.class, intent).setup().get();
    }

    static void pick(CustomAnalogClockActivity activity, int position) {
        // Idling lets the grid lay out its children first; performItemClick needs the child view
        // at that position.
        shadowOf(Looper.getMainLooper()).idle();
        activity.gridView.performItemClick(activity.gridView.getChildAt(position), position, position);
    }

    @Test
    public void builderPicksAndAppliesTheClock() {
        CustomAnalogClockActivity activity = builder();
        // The wallpaper tab lists 24 images. Position 2 is the third one, animbg3, which becomes
        // both the selection and the preview.
        activity.wallpaperButton.performClick();
        assertEquals(24, activity.gridView.getAdapter().getCount());
        pick(activity, 2);
        assertEquals("animbg3", activity.selectedBackground);
        assertEquals(R.drawable.animbg3, shadowOf(activity.backgroundImage.getDrawable()).getCreatedFromResId());

        // The clock tab lists 23 faces; position 9 is loveclock1.
        activity.clockButton.performClick();
        assertEquals(23, activity.gridView.getAdapter().getCount());
        pick(activity, 9);
        assertEquals("loveclock1", activity.selectedClock);

        // Apply saves the three choices and opens the system live wallpaper chooser pointed at
        // CustomAnalogClockService.
        Intent intent = HomeTest.tap(activity, activity.applyButton);
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
        assertEquals(CustomAnalogClockService.class.getName(), ((ComponentName) intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT")).getClassName());
        SharedPreferences prefs = activity.getSharedPreferences("customclock", 0);
        assertEquals("loveclock1", prefs.getString("clock", null));
        assertEquals("animbg3", prefs.getString("background", null));
        // condition is 0 because an image was picked, not a colour.
        assertEquals(0, prefs.getInt("condition", -1));

        // Back starts MainActivity and finishes the builder.
        assertTrue(HomeTest.tap(activity, HomeTest.button(activity, "Back")).getComponent().getClassName().endsWith("MainActivity"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void colourThenWallpaperResetsTheBackgroundChoice() {
        CustomAnalogClockActivity activity = builder();
        // The colour tab lists 54 colours. Position 4 is color5; picking it sets condition to 1
        // and keeps the colour resource id.
        activity.backgroundColorButton.performClick();
        assertEquals(54, activity.gridView.getAdapter().getCount());
        pick(activity, 4);
        assertEquals("color5", activity.selectedBackground);
        assertEquals(1, activity.conditionType);
        assertEquals(R.color.color5, activity.selectedColor);

        // Returning to the wallpaper tab resets the selection to the first image, animbg1, with
        // condition 0.
        activity.wallpaperButton.performClick();
        assertEquals("animbg1", activity.selectedBackground);
        assertEquals(0, activity.conditionType);
    }

    /**
     * commit writes synchronously, so a service started right afterwards reads these values.
     */
    static void save(String clock, String background, int condition) {
        RuntimeEnvironment.getApplication().getSharedPreferences("customclock", 0).edit()
                .putString("clock", clock).putString("background", background).putInt("condition", condition).commit();
    }

    static WallpaperService.Engine draw(int width, int height) {
        // Starts the service and gives its engine a surface of the given size; the returned engine
        // has drawn onto it.
        return ShadowSurfaceHolder.start(Robolectric.setupService(CustomAnalogClockService.class), width, height);
    }

    @Test
    public void serviceDrawsTheSavedClockOnTheSavedColour() {
        save("mclock3", "color5", 1);
        draw(300, 450);
        Context context = RuntimeEnvironment.getApplication();
        // The corner pixel shows the saved colour background.
        assertEquals(context.getColor(R.color.color5), ShadowSurfaceHolder.screen.getPixel(3, 3));
        // The centre of the 300x450 surface is black, and the pixel 90 above it belongs to the
        // face, which is neither black nor the background colour.
        assertEquals(Color.BLACK, ShadowSurfaceHolder.screen.getPixel(150, 225));
        int face = ShadowSurfaceHolder.screen.getPixel(150, 225 - 90);
        assertTrue(face != Color.BLACK && face != context.getColor(R.color.color5));

        // A new colour is saved and the surface is reset; one second of looper time then lets the
        // running service redraw, and color9 appears without a restart.
        save("mclock3", "color9", 1);
        ShadowSurfaceHolder.reset(300, 450);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertEquals(context.getColor(R.color.color9), ShadowSurfaceHolder.screen.getPixel(3, 3));
    }

    @Test
    public void serviceDrawsTheSavedWallpaperImage() {
        save("animclock1", "mbg4", 0);
        draw(200, 300);
        // With condition 0 and mbg4, the drawn pixel at (3, 3) equals the decoded image's top-left
        // pixel.
        android.graphics.Bitmap image = android.graphics.BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.mbg4);
        assertEquals(image.getPixel(0, 0), ShadowSurfaceHolder.screen.getPixel(3, 3));
    }
}
