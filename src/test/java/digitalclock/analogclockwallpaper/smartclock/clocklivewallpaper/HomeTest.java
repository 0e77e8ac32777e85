/*
 * Drives the app end to end under Robolectric: it launches the home and tab activities, clicks
 * their views, follows the intents they start, and checks the clocks the wallpaper service draws
 * onto the surface that ShadowSurfaceHolder supplies. The shared helpers home, tap, tabs, page,
 * button and drawWallpaper build that flow for each test. tabs must set the static
 * ClockItem.category before the tab activity is built, because the activity reads that field while
 * it sets up. Each test sets the static category and the shadow's bitmap itself instead of relying
 * on what earlier tests left behind.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import fragments.AnimalFragment;
import fragments.LoveFragment;
import fragments.ModrenFragment;
import fragments.NeonFragment;
import model.ClockItem;
import util.ClockMath;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSurfaceHolder.class)
public class HomeTest {

    public static MainActivity home() {
        // setup runs the activity through create, start and resume, so its views exist before a
        // test looks them up.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static Intent tap(android.app.Activity activity, View view) {
        // Idling the main looper runs whatever the click posted, so a dialog or a started activity
        // is in place before anything is checked.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call sees
        // only starts that came later, and null when none did.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static TabActivity tabs(String category) {
        // Set before building, because the tab activity chooses its tabs from this static field
        // during setup.
        ClockItem.category = category;
        TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static RecyclerView page(TabActivity activity) {
        // The pager's first child is taken as the grid of the page being shown; tests count its
        // items and tap its child views.
        return (RecyclerView) activity.viewPager.getChildAt(0);
    }

    @Test
    public void homeButtonsOpenCategoriesAndTheDigitalDialog() {
        MainActivity activity = home();
        // Category buttons lead to TabActivity: Neon records its choice in the static
        // ClockItem.category, while Modern passes it as a "modren" extra on the intent.
        Intent intent = tap(activity, button(activity, "Neon clocks"));
        assertEquals(TabActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("neon", ClockItem.category);
        assertEquals("modren", tap(activity, button(activity, "Modern clocks")).getStringExtra("modren"));
        assertTrue(tap(activity, button(activity, "Custom analog clock")).getComponent().getClassName().endsWith("CustomAnalogClockActivity"));

        // The digital clock button only opens a confirmation dialog; cancel closes it without
        // starting anything, and yes both starts DigitalClockActivity and dismisses the dialog.
        button(activity, "Digital clock").performClick();
        assertTrue(activity.dialog.isShowing());
        activity.dialog.findViewById(R.id.cancel).performClick();
        assertFalse(activity.dialog.isShowing());
        button(activity, "Digital clock").performClick();
        Intent digital = tap(activity, activity.dialog.findViewById(R.id.yes));
        assertEquals(DigitalClockActivity.class.getName(), digital.getComponent().getClassName());
        assertFalse(activity.dialog.isShowing());
    }

    @Test
    public void drawerToggleFollowsOpenAndClose() {
        MainActivity activity = home();
        View drawer = activity.findViewById(R.id.sidemenu);
        assertFalse(DrawerLayout.isDrawerOpen(drawer));
        activity.findViewById(R.id.sidebar).performClick();
        assertTrue(DrawerLayout.isDrawerOpen(drawer));
        // The toggle's slider drawable follows the drawer: level 10000, the top of a drawable's
        // level range, while open, and 0 once closed.
        assertEquals(10000, toggle(activity).slider.getLevel());

        DrawerLayout layout = activity.findViewById(R.id.my_drawer_layout);
        long now = SystemClock.uptimeMillis();
        // The x of width - 1 keeps the touch inside the layout at its right edge; a single
        // touch-down there is enough for the DrawerLayout to close the drawer.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, layout.getWidth() - 1, 100, 0));
        assertFalse(DrawerLayout.isDrawerOpen(drawer));
        assertEquals(0, toggle(activity).slider.getLevel());
    }

    static compat.DrawerToggle toggle(MainActivity activity) {
        // Assumes the toggle was the first listener added to the drawer layout; the cast fails if
        // another listener is registered ahead of it.
        return (compat.DrawerToggle) activity.drawerLayout.mListeners.get(0);
    }

    @Test
    public void tabsPutTheChosenCategoryFirstAndATapShowsItsPage() {
        // With "love" chosen, the four tabs start with Love and the pager shows LoveFragment's
        // eight clocks; tapping the third tab then switches to NeonFragment and its ten clocks.
        TabActivity activity = tabs("love");
        assertEquals(4, activity.tabLayout.getChildCount());
        assertEquals("Love", ((TextView) activity.tabLayout.getChildAt(0)).getText().toString());
        assertEquals(8, page(activity).getCount());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.pageviwer) instanceof LoveFragment);

        activity.tabLayout.getChildAt(2).performClick();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.pageviwer) instanceof NeonFragment);
        assertEquals(10, page(activity).getCount());
        // Back starts MainActivity and also finishes the tab activity, so it is not left on the
        // stack.
        assertTrue(tap(activity, button(activity, "Back")).getComponent().getClassName().endsWith("MainActivity"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownCategoryLeavesThePagerEmpty() {
        // A category that matches none of the four gives no tabs and no pages instead of failing.
        TabActivity activity = tabs("sport");
        assertEquals(0, activity.tabLayout.getChildCount());
        assertEquals(0, activity.viewPager.getChildCount());
    }

    @Test
    public void tappedClockBecomesTheLiveWallpaper() {
        // Tapping the first neon clock chooses it, so an engine started afterwards builds
        // NeonClockView1.
        TabActivity neon = tabs("neon");
        tap(neon, ((ViewGroup) page(neon).getChildAt(0)).getChildAt(0));
        ClockWallpaperService.ClockEngine engine = ShadowSurfaceHolder.start(Robolectric.setupService(ClockWallpaperService.class), 300, 300);
        assertEquals(app.clock2.NeonClockView1.class, engine.clockView.getClass());

        TabActivity activity = tabs("modren");
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.pageviwer) instanceof ModrenFragment);
        RecyclerView grid = page(activity);
        // Choosing the second modern clock asks the system to switch the live wallpaper to
        // ClockWallpaperService and saves the view's class name under "clock" in the service's
        // preferences.
        Intent intent = tap(activity, ((ViewGroup) grid.getChildAt(1)).getChildAt(0));
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
        assertEquals(ClockWallpaperService.class.getName(), ((android.content.ComponentName) intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT")).getClassName());
        assertEquals(app.clock.view.ClockFace2View.class.getName(), activity.getSharedPreferences(ClockWallpaperService.PREFS, 0).getString("clock", null));
        // The engine started earlier is still running; after a second of main-looper time it has
        // swapped its view to the newly saved class, so a running wallpaper picks up a new choice
        // without a restart.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertEquals(app.clock.view.ClockFace2View.class, engine.clockView.getClass());
    }

    /**
     * Every clock of the four lists draws, through the category service, its background, its
     * face and its hands from the centre.
     */
    @Test
    public void everyCategoryClockDrawsAsWallpaper() throws ReflectiveOperationException {
        int count = 0;
        for (fragments.ClockListFragment fragment : new fragments.ClockListFragment[]{new AnimalFragment(), new LoveFragment(), new ModrenFragment(), new NeonFragment()}) {
            RecyclerView.Adapter adapter = fragment.createAdapter(Robolectric.setupActivity(android.app.Activity.class));
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Each fragment's adapter is built on a plain Activity and its items are read
                // through the public items field by reflection, so every ClockItem can be chosen
                // in turn.
                ClockItem item = (ClockItem) ((java.util.List<?>) adapter.getClass().getField("items").get(adapter)).get(i);
                drawWallpaper(item, 300, 300);
                // The class name is the assertion message, so a failure names the clock. On the
                // 300 by 300 surface the centre is (150,150) and must be the shared red. An opaque
                // corner shows the background was painted, and a pixel 90 above the centre that
                // differs from the corner shows a face was drawn over it.
                assertEquals(item.viewClass.getName(), Color.rgb(160, 0, 0), ShadowSurfaceHolder.screen.getPixel(150, 150));
                assertTrue(item.viewClass.getName(), Color.alpha(ShadowSurfaceHolder.screen.getPixel(2, 2)) == 255);
                assertTrue(item.viewClass.getName(), ShadowSurfaceHolder.screen.getPixel(150, 150 - 90) != ShadowSurfaceHolder.screen.getPixel(2, 2));
                count++;
            }
        }
        // 34 is the total of the four lists, so adding or removing a clock must change this
        // number.
        assertEquals(34, count);
    }

    @Test
    public void chosenClockGetsItsHandsDrawnEachFrame() {
        // Counts black or hand-red pixels inside the central 200 by 200 square of the 300 by 300
        // surface; more than 100 such pixels means the hands were drawn.
        drawWallpaper(new ClockItem(R.drawable.loveclock1, analogclock.views.LoveClockView1.class), 300, 300);
        int hands = 0;
        for (int y = 50; y < 250; y++) {
            for (int x = 50; x < 250; x++) {
                int pixel = ShadowSurfaceHolder.screen.getPixel(x, y);
                if (pixel == Color.BLACK || pixel == Color.rgb(160, 0, 0)) {
                    hands++;
                }
            }
        }
        assertTrue(hands > 100);
        // reset swaps in a new transparent bitmap. The red centre coming back after a second of
        // looper time shows the engine drew another frame on its own schedule.
        ShadowSurfaceHolder.reset(300, 300);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertEquals(Color.rgb(160, 0, 0), ShadowSurfaceHolder.screen.getPixel(150, 150));
    }

    public static WallpaperService.Engine drawWallpaper(ClockItem item, int width, int height) {
        // The choice is saved on a throwaway Activity before the service starts, so the new engine
        // can read it when it is created.
        ClockWallpaperService.choose(Robolectric.setupActivity(android.app.Activity.class), item);
        return ShadowSurfaceHolder.start(Robolectric.setupService(ClockWallpaperService.class), width, height);
    }

    @Test
    public void clockMathPointsTwelveUpAndThreeRight() {
        // With the arguments 50 and 100, every expected end lies 50 from (100,100): 0 of 12 ends
        // straight up at (100,50), 15 of 60 ends to the right at (150,100), 6 of 12 ends down at y
        // 150, and 45 of 60 ends to the left at x 50.
        assertEquals(100, ClockMath.handEndX(0, 12, 360, 90, 50, 100), 1e-9);
        assertEquals(50, ClockMath.handEndY(ClockMath.handAngle(0, 12, 360, 90), 50, 100), 1e-9);
        assertEquals(150, ClockMath.handEndX(15, 60, 360, 90, 50, 100), 1e-9);
        assertEquals(100, ClockMath.handEndY(ClockMath.handAngle(15, 60, 360, 90), 50, 100), 1e-9);
        assertEquals(150, ClockMath.handEndY(ClockMath.handAngle(6, 12, 360, 90), 50, 100), 1e-9);
        assertEquals(50, ClockMath.handEndX(45, 60, 360, 90, 50, 100), 1e-9);
    }

    public static View button(android.app.Activity activity, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Collects every view in the window whose text matches. The message passed to
        // assertNotNull names the missing label, and the first match is returned.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertNotNull(text, found.isEmpty() ? null : found.get(0));
        return found.get(0);
    }

}
