/*
 * Stores the chosen clock view's class name in shared preferences and runs an engine that draws
 * that view on the wallpaper surface once a second. On each surface change the engine builds the
 * view by reflection through its Context constructor, fills its fields for the surface size, and
 * posts a draw. Each frame rechecks the stored name, so a new choice takes effect while the engine
 * runs. Drawing stops when the engine is hidden or its surface is destroyed, and resumes when it
 * becomes visible again.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Calendar;

import model.ClockItem;

/**
 * Live wallpaper of the clock last tapped in a category list. The clock views share one shape of
 * public fields (centre, radius, face bitmap, hub bitmap, paint, colours, calendar) under
 * different names, so the engine fills them by type.
 */
public class ClockWallpaperService extends WallpaperService {

    public static final String PREFS = "clockwallpaper";

    /**
     * Stores the clock and opens the system live-wallpaper preview for this service.
     */
    public static void choose(Context context, ClockItem item) {
        // Only the class name is stored; storedClock falls back to ClockView1 when nothing has
        // been chosen.
        context.getSharedPreferences(PREFS, 0).edit().putString("clock", item.viewClass.getName()).apply();
        preview(context, ClockWallpaperService.class);
    }

    public static void preview(Context context, Class<? extends WallpaperService> service) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, service));
        context.startActivity(intent);
    }

    @Override
    public Engine onCreateEngine() {
        return new ClockEngine();
    }

    public class ClockEngine extends Engine {
        /**
         * Bound to the looper of the thread that creates the engine, so every frame runs on that
         * thread.
         */
        public final Handler handler = new Handler();
        public final Paint handPaint = new Paint();
        public View clockView;
        public String clockName;
        public int width;
        public int height;
        /**
         * Taken from the clock view in setUp, so the engine sets the time the view draws from.
         */
        public Calendar calendar;
        public boolean visible = true;

        public final Runnable drawRunnable = new Runnable() {
            @Override
            public void run() {
                drawFrame();
            }
        };

        public ClockEngine() {
            handPaint.setAntiAlias(true);
            handPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            this.width = width;
            this.height = height;
            // A resize rebuilds the view, because the centre, the radius and the scaled face all
            // depend on the size.
            clockView = createClock(width, height);
            handler.post(drawRunnable);
        }

        /**
         * The stored clock view, set up for a surface of this size; null where it can't be made.
         */
        public View createClock(int width, int height) {
            // The name is recorded before the attempt. If the class cannot be built, drawFrame
            // does not retry it each frame, and clockView stays null so frames draw nothing.
            String name = clockName = storedClock();
            try {
                // The class must have a public constructor that takes a Context.
                View view = (View) Class.forName(name).getConstructor(Context.class).newInstance(ClockWallpaperService.this);
                setUp(view, width, height);
                return view;
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }

        public String storedClock() {
            return getSharedPreferences(PREFS, 0).getString("clock", analogclock.ClockView1.class.getName());
        }

        /**
         * Centre in the middle, radius a third of the narrower side, face scaled to 2 x radius.
         */
        public void setUp(View view, int width, int height) throws IllegalAccessException {
            int radius = Math.min(width, height) / 3;
            // Hand thickness scales with the radius but never drops below 2. For example, a 1080 x
            // 1920 surface gives radius 360 and stroke 14.
            handPaint.setStrokeWidth(Math.max(2, radius / 25));
            Bitmap face = null;
            Field hub = null;
            for (Field field : view.getClass().getDeclaredFields()) {
                Class<?> type = field.getType();
                // Type checks come first, so a field named centerX, centerY or radius is set only
                // when its type matches none of the earlier branches.
                if (type == Calendar.class) {
                    calendar = (Calendar) field.get(view);
                } else if (type == Paint.class) {
                    field.set(view, handPaint);
                } else if (type == int[].class) {
                    field.set(view, new int[]{Color.BLACK, Color.rgb(160, 0, 0)});
                } else if (type == Bitmap.class && Modifier.isFinal(field.getModifiers())) {
                    face = (Bitmap) field.get(view);
                } else if (type == Bitmap.class) {
                    hub = field;
                } else if (field.getName().equals("centerX")) {
                    field.setFloat(view, width / 2f);
                } else if (field.getName().equals("centerY")) {
                    field.setFloat(view, height / 2f);
                } else if (field.getName().equals("radius")) {
                    field.setInt(view, radius);
                }
            }
            // Runs after the loop, once both face and hub are known. For example, radius 360
            // scales the face to 720 x 720.
            hub.set(view, Bitmap.createScaledBitmap(face, 2 * radius, 2 * radius, true));
        }

        /**
         * Draws one frame, of the clock stored last, and, while visible, the next one a second later.
         */
        public void drawFrame() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = null;
            try {
                // Comparing against the stored name picks up a choice made while the wallpaper
                // runs.
                if (!storedClock().equals(clockName)) {
                    clockView = createClock(width, height);
                }
                canvas = holder.lockCanvas();
                if (canvas != null && clockView != null) {
                    // The shared calendar is set to now just before the view draws from it.
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    clockView.draw(canvas);
                }
            } catch (Throwable ignored) {
                // A failed frame is dropped; the next one tries again.
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            // Clearing first keeps at most one frame pending, even when a frame was triggered
            // early.
            handler.removeCallbacks(drawRunnable);
            if (visible) {
                handler.postDelayed(drawRunnable, 1000);
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            handler.removeCallbacks(drawRunnable);
            if (visible) {
                handler.post(drawRunnable);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            visible = false;
            handler.removeCallbacks(drawRunnable);
        }
    }
}
