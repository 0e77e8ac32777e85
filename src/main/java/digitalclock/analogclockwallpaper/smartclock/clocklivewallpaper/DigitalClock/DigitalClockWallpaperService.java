/*
 * Runs a live wallpaper that redraws a digital clock about twice a second. onCreateEngine loads
 * the settings and two background bitmaps into service fields, and each ClockEngine's drawRunnable
 * reads those fields and shared preferences every frame. A frame paints the background, picks font
 * and size from the chosen style, and places a center from the position settings. It then draws
 * time, date, day name, seconds, AM/PM and battery level around that center. The runnable reposts
 * itself on the engine's Handler while visible, and the visibility and surface callbacks start,
 * stop and resize it.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.DigitalClock;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import app.wallpaper.WallpaperBitmaps;
import app.wallpaper.WallpaperPrefs;

import java.util.Calendar;

public class DigitalClockWallpaperService extends WallpaperService {

    /**
     * Set to this service in onCreateEngine; the draw loop uses it for the battery query and the
     * font assets.
     */
    public DigitalClockWallpaperService wallpaperService;

    public WallpaperBitmaps bitmapProvider;
    public WallpaperPrefs settings;
    /**
     * Background bitmap for background value 2, from loadSelectedAsset; secondaryBitmap serves
     * value 3, from loadCustomPhoto. Both live on the service, so every engine shares and replaces
     * them. Either may stay null when loading throws NullPointerException.
     */
    public Bitmap primaryBitmap;
    public Bitmap secondaryBitmap;

    public final String[] monthNames = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * Indexed by Calendar.MONTH, which is zero-based, the same as monthNames.
     */
    public final String[] shortMonthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sept", "Oct", "Nov", "Dec"};
    /**
     * Indexed by DAY_OF_WEEK minus one, because Calendar numbers Sunday as 1.
     */
    public final String[] dayNames = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    /**
     * Indexed directly by Calendar.AM_PM, which is 0 for AM and 1 for PM.
     */
    public final String[] amPmNames = {"AM", "PM"};
    /**
     * Clock text size in dp, rewritten at the start of each frame's layout before any drawing
     * reads it.
     */
    public int textSize = 120;

    /**
     * Per-style scale for the clock size, indexed by the zero-based clock_style_pref. It has
     * twenty entries, so that preference must stay from 0 to 19, or the frame throws and is
     * dropped.
     */
    public final float[] styleScales = {1f, 0.95f, 1f, 1f, 0.7f, 0.95f, 0.75f, 0.75f, 0.85f, 0.95f, 1.05f, 0.7f, 0.65f, 0.8f, 1.15f, 0.9f, 0.6f, 0.9f, 0.95f, 0.9f};



    /**
     * Converts dp to whole pixels using the display density, rounding half up for positive input.
     * For example, 90 dp at density 2.0 gives 180.5, truncated to 180, and 10.3 dp at 1.5 gives
     * 15.95, truncated to 15.
     */
    public final int dpToPx(float dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return (int) ((dp * displayMetrics.density) + 0.5f);
    }



    /**
     * Builds the date string from the date_format_pref value, 0 through 12; any other value falls
     * back to the long form of case 0. month is zero-based, as Calendar.MONTH returns it. The
     * numeric forms add one to it, while the named forms index the arrays directly. For example,
     * day 5 and month 2 with format 8 give "05-03-" followed by the year.
     */
    public final String formatDate(int day, int month, int year) {
        int dateFormatType = this.settings.context.getSharedPreferences(this.settings.context.getPackageName(), Context.MODE_PRIVATE).getInt("date_format_pref", 0);
        switch (dateFormatType) {
            case 0:
                return day + " " + this.monthNames[month] + " " + year;

            case 1:
                return this.monthNames[month] + " " + day + ", " + year;

            case 2:
                return day + " " + this.shortMonthNames[month] + " " + year;

            case 3:
                return this.shortMonthNames[month] + " " + day + ", " + year;

            case 4:
                return padTwoDigits(month + 1) + "/" + padTwoDigits(day) + "/" + year;

            case 5:
                return padTwoDigits(day) + "/" + padTwoDigits(month + 1) + "/" + year;

            case 6:
                return year + "/" + padTwoDigits(month + 1) + "/" + padTwoDigits(day);

            case 7:
                return padTwoDigits(month + 1) + "-" + padTwoDigits(day) + "-" + year;

            case 8:
                return padTwoDigits(day) + "-" + padTwoDigits(month + 1) + "-" + year;

            case 9:
                return year + "-" + padTwoDigits(month + 1) + "-" + padTwoDigits(day);

            case 10:
                return padTwoDigits(month + 1) + "." + padTwoDigits(day) + "." + year;

            case 11:
                return padTwoDigits(day) + "." + padTwoDigits(month + 1) + "." + year;

            case 12:
                return year + "." + padTwoDigits(month + 1) + "." + padTwoDigits(day);

            default:
                return day + " " + this.monthNames[month] + " " + year;
        }
    }

    /**
     * Pads values below 10 with one leading zero, so 7 becomes "07" and 12 stays "12". Hour,
     * minute, second and the numeric date parts all pass through it.
     */
    public static String padTwoDigits(int n) {
        if (n < 10) {
            return "0" + String.valueOf(n);
        }
        return String.valueOf(n);
    }

    @Override // android.service.wallpaper.WallpaperService
    public final Engine onCreateEngine() {
        // These fields are reset each time an engine is created, so a later engine replaces the
        // settings and bitmaps that earlier engines also read.
        this.wallpaperService = this;
        this.settings = new WallpaperPrefs(this);
        this.bitmapProvider = new WallpaperBitmaps(this);
        try {
            // Loaded at their natural size here, and onSurfaceChanged later scales them to the
            // surface. A NullPointerException from either load is swallowed, and any field not yet
            // assigned keeps its previous value.
            this.primaryBitmap = this.bitmapProvider.loadSelectedAsset();
            this.secondaryBitmap = this.bitmapProvider.loadCustomPhoto();
        } catch (NullPointerException e) {
        }
        return new ClockEngine();
    }

    public final class ClockEngine extends Engine {

        /**
         * Clock center in pixels, recomputed every frame. width and height come from
         * onSurfaceChanged and stay 0 until it runs.
         */
        public int centerX;
        public int centerY;
        public int height;
        public int width;

        /**
         * One Paint serves every text item, so each drawing step first sets the size, alignment,
         * color or shadow it needs.
         */
        public final Paint paint = new Paint();
        /**
         * Created without an explicit Looper, so it posts to the looper of the thread that builds
         * the engine.
         */
        public final Handler handler = new Handler();
        /**
         * One frame: lock the canvas, draw, post, then schedule the next frame. If locking throws,
         * the frame returns without scheduling another, so drawing resumes only when something
         * posts the runnable again, such as onVisibilityChanged.
         */
        public final Runnable drawRunnable = new Runnable() {
            @Override
            public final void run() {
                Canvas canvas;
                ClockEngine clockEngine = ClockEngine.this;
                SurfaceHolder holder = clockEngine.getSurfaceHolder();
                DigitalClockWallpaperService service = clockEngine.getService();
                try {
                    canvas = holder.lockCanvas();
                } catch (Throwable ignored) {
                    return;
                }
                // A null canvas skips drawing but still reaches the scheduling at the end.
                if (canvas != null) {
                    try {
                        // When the settings check is true, settings_pref is written false, and
                        // then both bitmaps are reloaded at the current surface size. A
                        // NullPointerException during loading ends the reload and keeps whatever
                        // was already assigned.
                        if (service.settings.isSettingsVisible()) {
                            Context context = service.settings.context;
                            context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("settings_pref", false).apply();
                            try {
                                service.primaryBitmap = Bitmap.createScaledBitmap(service.bitmapProvider.loadSelectedAsset(), clockEngine.width, clockEngine.height, true);
                                service.secondaryBitmap = Bitmap.createScaledBitmap(service.bitmapProvider.loadCustomPhoto(), clockEngine.width, clockEngine.height, true);
                            } catch (NullPointerException ignored) {
                            }
                        }
                        // Background values: 1 paints the configured color, 2 draws primaryBitmap,
                        // 3 draws secondaryBitmap, and every other value paints black. If the
                        // needed bitmap is null, this frame paints the configured color and then
                        // tries to load and scale both bitmaps for later frames.
                        int background = service.settings.getBackground();
                        Paint paint = clockEngine.paint;
                        if (background == 0) {
                            canvas.drawColor(Color.BLACK);
                        } else if (background != 1) {
                            try {
                                if (background == 2) {
                                    if (service.primaryBitmap != null) {
                                        canvas.drawBitmap(service.primaryBitmap, 0.0f, 0.0f, paint);
                                    } else {
                                        canvas.drawColor(service.settings.getBackgroundColor());
                                        service.primaryBitmap = Bitmap.createScaledBitmap(service.bitmapProvider.loadSelectedAsset(), clockEngine.width, clockEngine.height, true);
                                        service.secondaryBitmap = Bitmap.createScaledBitmap(service.bitmapProvider.loadCustomPhoto(), clockEngine.width, clockEngine.height, true);
                                    }
                                } else if (background != 3) {
                                    canvas.drawColor(Color.BLACK);
                                } else if (service.secondaryBitmap != null) {
                                    canvas.drawBitmap(service.secondaryBitmap, 0.0f, 0.0f, paint);
                                } else {
                                    canvas.drawColor(service.settings.getBackgroundColor());
                                    service.primaryBitmap = Bitmap.createScaledBitmap(service.bitmapProvider.loadSelectedAsset(), clockEngine.width, clockEngine.height, true);
                                    service.secondaryBitmap = Bitmap.createScaledBitmap(service.bitmapProvider.loadCustomPhoto(), clockEngine.width, clockEngine.height, true);
                                }
                            } catch (NullPointerException ignored) {
                            }
                        } else {
                            canvas.drawColor(service.settings.getBackgroundColor());
                        }
                        Calendar calendar = Calendar.getInstance();
                        // HOUR runs 0 to 11 for the 12-hour display; HOUR_OF_DAY runs 0 to 23 for
                        // the alternate format.
                        String hour = DigitalClockWallpaperService.padTwoDigits(calendar.get(Calendar.HOUR));
                        String hourOfDay = DigitalClockWallpaperService.padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY));
                        String minute = DigitalClockWallpaperService.padTwoDigits(calendar.get(Calendar.MINUTE));
                        String second = DigitalClockWallpaperService.padTwoDigits(calendar.get(Calendar.SECOND));
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH);
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        String dayName = service.dayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1];
                        String amPm = service.amPmNames[calendar.get(Calendar.AM_PM)];
                        String batteryPercent = WallpaperBitmaps.getBatteryPercent(service.wallpaperService) + "%";
                        AssetManager assets = service.wallpaperService.getAssets();
                        StringBuilder fontPath = new StringBuilder("style/style");
                        Context context = service.settings.context;
                        // The font file number is clock_style_pref plus one, so pref 0 loads
                        // style/style1.ttf. The typeface is created from assets again every frame.
                        paint.setTypeface(Typeface.createFromAsset(assets, fontPath.append(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("clock_style_pref", 0) + 1).append(".ttf").toString()));
                        // Size in dp is clock_size_pref (default 30) plus 60, times the style's
                        // scale. Defaults give 90 × styleScales[0] = 90 dp; size 40 with style
                        // pref 4 gives 100 × 0.7 = 70 dp.
                        float sizeDp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("clock_size_pref", 30) + 60;
                        int styledSize = (int) (sizeDp * service.styleScales[context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("clock_style_pref", 0)]);
                        service.textSize = styledSize;
                        float textSizePx = service.dpToPx(styledSize);
                        paint.setTextSize(textSizePx);
                        paint.setTextAlign(Paint.Align.LEFT);
                        paint.setColor(service.settings.getClockColor());
                        // The glow is a shadow in the clock color with no offset, and its radius
                        // is textSize/10 in integer dp, so 90 dp gives a 9 dp radius. A zero
                        // radius removes the shadow layer.
                        if (service.settings.isGlowEnabled()) {
                            paint.setShadowLayer(service.dpToPx(service.textSize / 10), 0.0f, 0.0f, service.settings.getClockColor());
                        } else {
                            paint.setShadowLayer(0.0f, 0.0f, 0.0f, service.settings.getClockColor());
                        }
                        // In the 12-hour form an hour of "00" is shown as "12", so half past
                        // midnight reads 12:30. The alternate format uses HOUR_OF_DAY unchanged.
                        String time = (service.settings.usesAltTimeFormat() ? new StringBuilder().append(hourOfDay) : new StringBuilder().append(hour.equals("00") ? "12" : hour)).append(":").append(minute).toString();
                        String date = service.formatDate(day, month, year);
                        Rect timeBounds = new Rect();
                        // Each bound is measured at the size its text is drawn with: full size for
                        // the time, textSize/4 for the day name and textSize/5 for AM/PM.
                        paint.getTextBounds(time, 0, time.length(), timeBounds);
                        paint.setTextSize(service.dpToPx(service.textSize / 4));
                        Rect dayNameBounds = new Rect();
                        paint.getTextBounds(dayName, 0, dayName.length(), dayNameBounds);
                        paint.setTextSize(service.dpToPx(service.textSize / 5));
                        Rect amPmBounds = new Rect();
                        paint.getTextBounds(amPm, 0, amPm.length(), amPmBounds);
                        // These halves of the measured time box are the offsets that center the
                        // time on (centerX, centerY).
                        int halfTimeWidth = Math.abs(timeBounds.width()) / 2;
                        int halfTimeHeight = Math.abs(timeBounds.height()) / 2;
                        // Pixels moved per position point: the surface width, minus the time's
                        // width, minus twice the side column (AM/PM offset less 20, plus the AM/PM
                        // width), divided by 100. For example, width 1080, time 500 px, offset 46
                        // px and AM/PM 50 px give (1080 - 500 - 152) / 100 = 4.
                        int horizontalStep = ((clockEngine.width - Math.abs(timeBounds.width())) - (((service.dpToPx((service.textSize / 5) + 5) - 20) + Math.abs(amPmBounds.width())) * 2)) / 100;
                        // Vertical free space is the height minus the time height and twice the
                        // day-name height; the dpToPx of zero adds no margin.
                        int verticalSpace = (clockEngine.height - Math.abs(timeBounds.height())) - ((service.dpToPx((int) 0.0d) + Math.abs(dayNameBounds.height())) * 2);
                        int verticalStep = verticalSpace / 100;
                        // Position 50 centers the clock, and each point away from 50 moves the
                        // center one step. Left of center it also moves left by the AM/PM width;
                        // position 30 with 4 px steps, 50 px AM/PM and width 1080 gives 540 - 80 -
                        // 50 = 410.
                        if (service.settings.getClockPosHor() < 50) {
                            clockEngine.centerX = (clockEngine.width / 2) - ((50 - service.settings.getClockPosHor()) * horizontalStep);
                            clockEngine.centerX -= Math.abs(amPmBounds.width());
                        } else if (service.settings.getClockPosHor() > 50) {
                            clockEngine.centerX = (clockEngine.width / 2) + ((service.settings.getClockPosHor() - 50) * horizontalStep);
                        } else {
                            clockEngine.centerX = clockEngine.width / 2;
                        }
                        // The same scheme applies vertically, with no extra shift: position 70
                        // with 10 px steps on a 2000 px surface gives 1000 + 200 = 1200.
                        if (service.settings.getClockPosVer() < 50) {
                            clockEngine.centerY = (clockEngine.height / 2) - ((50 - service.settings.getClockPosVer()) * verticalStep);
                        } else if (service.settings.getClockPosVer() > 50) {
                            clockEngine.centerY = (clockEngine.height / 2) + ((service.settings.getClockPosVer() - 50) * verticalStep);
                        } else {
                            clockEngine.centerY = clockEngine.height / 2;
                        }
                        paint.setTextSize(service.dpToPx(service.textSize));
                        // Drawn left-aligned from centerX minus half the measured width, 20 px
                        // further left. The baseline is half the text height below centerY, so the
                        // digits straddle the center.
                        canvas.drawText(time, (clockEngine.centerX - halfTimeWidth) - 20, clockEngine.centerY + halfTimeHeight, paint);
                        paint.setTextSize(service.dpToPx(service.textSize / 4));
                        paint.setTextAlign(Paint.Align.CENTER);
                        paint.setColor(service.settings.getClockColor());
                        // The shadow is cleared here, so only the time glows; the date, day name,
                        // seconds, AM/PM and battery text draw without it.
                        paint.setShadowLayer(0.0f, 0.0f, 0.0f, service.settings.getClockColor());
                        if (service.settings.isDateShown()) {
                            // The date sits below the time, mirroring the day name above it.
                            canvas.drawText(date, clockEngine.centerX, (clockEngine.centerY + halfTimeHeight) + service.dpToPx(service.textSize / 4), paint);
                        }
                        if (service.settings.isDayOfWeekShown()) {
                            // The day name is centered on centerX, textSize/4 dp above the top of
                            // the time box.
                            canvas.drawText(dayName, clockEngine.centerX, (clockEngine.centerY - halfTimeHeight) - service.dpToPx(service.textSize / 4), paint);
                        }
                        // Seconds, AM/PM and battery share the textSize/5 size and a column that
                        // starts (textSize/5 + 5) dp past the time's right edge, less 20 px. The
                        // seconds sit on the time's baseline.
                        paint.setTextSize(service.dpToPx((int) (service.textSize / 5.0d)));
                        if (service.settings.isSecondsShown()) {
                            canvas.drawText(second, (clockEngine.centerX + halfTimeWidth) - 20 + service.dpToPx((service.textSize / 5) + 5), clockEngine.centerY + halfTimeHeight, paint);
                        }
                        if (!service.settings.usesAltTimeFormat()) {
                            // AM/PM appears only in the 12-hour form, textSize/6 dp below the top
                            // of the time box.
                            canvas.drawText(amPm, (clockEngine.centerX + halfTimeWidth) - 20 + service.dpToPx((service.textSize / 5) + 5), (clockEngine.centerY - halfTimeHeight) + service.dpToPx(service.textSize / 6), paint);
                        }
                        if (service.settings.isBatteryInfoShown()) {
                            // Battery level sits textSize/4 dp above the time box, 20 px further
                            // left than the seconds column.
                            canvas.drawText(batteryPercent, (clockEngine.centerX + halfTimeWidth) - 40 + service.dpToPx((service.textSize / 5) + 5), (clockEngine.centerY - halfTimeHeight) - service.dpToPx(service.textSize / 4), paint);
                        }
                    } catch (Throwable ignored) {
                        // A failed frame is dropped; the canvas is still released below.
                    }
                    // An IllegalArgumentException from posting still lets the loop schedule the
                    // next frame; any other error ends the loop here.
                    try {
                        holder.unlockCanvasAndPost(canvas);
                    } catch (IllegalArgumentException ignored) {
                    } catch (Throwable ignored) {
                        return;
                    }
                }
                Handler handler = clockEngine.handler;
                Runnable runnable = clockEngine.drawRunnable;
                try {
                    // Removing first keeps at most one frame pending, even when
                    // onVisibilityChanged has also posted. The next frame is queued 500 ms later,
                    // and only while the engine is visible.
                    handler.removeCallbacks(runnable);
                    if (clockEngine.visible) {
                        handler.postDelayed(runnable, 500);
                    }
                } catch (Throwable ignored) {
                }
            }
        };
        /**
         * Starts true so the loop keeps running after the constructor's first post, before any
         * visibility callback arrives.
         */
        public boolean visible = true;

        /**
         * Starts the draw loop immediately; width and height stay 0 until onSurfaceChanged
         * supplies the surface size.
         */
        public ClockEngine() {
            this.paint.setAntiAlias(true);
            this.handler.post(this.drawRunnable);
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public final void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Stores the size used for layout, then rescales the bitmaps already held instead of
            // reloading them from their sources.
            this.width = width;
            this.height = height;
            try {
                if (DigitalClockWallpaperService.this.primaryBitmap != null) {
                    DigitalClockWallpaperService.this.primaryBitmap = Bitmap.createScaledBitmap(DigitalClockWallpaperService.this.primaryBitmap, width, height, true);
                }
                if (DigitalClockWallpaperService.this.secondaryBitmap != null) {
                    DigitalClockWallpaperService.this.secondaryBitmap = Bitmap.createScaledBitmap(DigitalClockWallpaperService.this.secondaryBitmap, width, height, true);
                }
            } catch (NullPointerException ignored) {
            }
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public final void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Marking the engine invisible stops a frame that is already running from scheduling
            // another; any pending frame is dropped.
            this.visible = false;
            this.handler.removeCallbacks(this.drawRunnable);
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public final void onVisibilityChanged(boolean visible) {
            // Showing the wallpaper posts a frame at once. Hiding it drops the pending frame, and
            // visible set to false stops a running frame from queuing another.
            this.visible = visible;
            if (visible) {
                this.handler.post(this.drawRunnable);
            } else {
                this.handler.removeCallbacks(this.drawRunnable);
            }
        }

        /**
         * Lets the anonymous runnable reach the outer service whose fields it reads and writes.
         */
        final DigitalClockWallpaperService getService() {
            return DigitalClockWallpaperService.this;
        }
    }

}
