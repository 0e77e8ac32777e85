/*
 * Loads full-screen background bitmaps for the clock wallpaper, either from bundled assets or from
 * a user photo URI, sized to the display. The constructor reads the display size and creates a
 * WallpaperPrefs over the same context. Both loaders read the saved choice from the package-named
 * preferences and pass the width and height to the decoding step. decodeSampledAsset opens each
 * asset twice: once for a bounds-only pass and once for a sampled decode. A static helper reports
 * the battery percentage from a wallpaper service.
 */
package app.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BatteryManager;
import android.provider.MediaStore;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.DigitalClock.DigitalClockWallpaperService;

import java.io.IOException;
import java.io.InputStream;

public final class WallpaperBitmaps {

    /**
     * Indexed by the saved wallpaper_background_pref value and looked up under the animalbg asset
     * folder; the list holds 28 names, so valid indices run from 0 to 27.
     */
    public final String[] backgroundFiles = {"animbg1.webp",
            "animbg2.webp",
            "animbg3.webp",
            "animbg4.webp",
            "animbg5.webp",
            "animbg6.webp",
            "animbg7.webp",
            "animbg8.webp",
            "animbg9.webp",
            "animbg10.webp",
            "lovebg1.webp",
            "lovebg2.webp",
            "lovebg3.webp",
            "lovebg4.webp",
            "lovebg5.webp",
            "lovebg6.webp",
            "lovebg7.webp",
            "lovebg8.webp",
            "lovebg9.webp",
            "lovebg10.webp",
            "m1.webp",
            "m2.webp",
            "m3.webp",
            "m4.webp",
            "m5.webp",
            "m7.webp",
            "m8.webp",
            "m9.webp"};

    public final Context context;
    public final WallpaperPrefs prefs;
    /**
     * These defaults apply only until the constructor replaces them with the system display
     * metrics.
     */
    public int screenWidth = 1080;
    public int screenHeight = 1920;

    /**
     * Reads the capacity property as a percentage; any exception, including one from a missing
     * service, yields 0.
     */
    public static int getBatteryPercent(DigitalClockWallpaperService service) {
        try {
            return ((BatteryManager) service
                    .getSystemService(Context.BATTERY_SERVICE))
                    .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        } catch (Exception e) {
            return 0;
        }
    }

    public WallpaperBitmaps(Context context) {
        this.context = context;
        this.prefs = new WallpaperPrefs(this.context);
        // Resources.getSystem supplies system-wide display metrics rather than this context's, and
        // both loaders use them as the target size.
        this.screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        this.screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public Bitmap decodeSampledAsset(int reqWidth,
                                     int reqHeight, String filename) {
        final Context ctx = this.context;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight, without allocating pixel memory.
        options.inJustDecodeBounds = true;
        try (InputStream stream = ctx.getAssets().open(filename)) {
            BitmapFactory.decodeStream(stream, null, options);
        } catch (IOException e) {
        }
        // If the first open failed, these sizes stay unset, the sample size stays 1, and the
        // second open decides the result.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // For example, a 4320x7680 asset requested at 1080x1920 has halves of 2160 and 3840. The
        // sample size goes 1 to 2 to 4, then stops at 960, giving an exactly 1080x1920 decode.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Double the sample size while both halved sides stay at or above the requested size.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        // The sample size is a power of two, and the decoded size is roughly the source size
        // divided by it.
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;

        try (InputStream stream = ctx.getAssets().open(filename)) {
            return (BitmapFactory.decodeStream(stream, null, options));
        } catch (IOException e) {
            // Returns null when the asset cannot be opened for the real decode.
            return null;
        }
    }

    @SuppressWarnings("ConstantConditions")
    public Bitmap loadSelectedAsset() {
        Bitmap photo = null;
        SharedPreferences sharedPreferences = prefs.context.getSharedPreferences(prefs.context.getPackageName(), Context.MODE_PRIVATE);
        // The default of 0 selects the first file; the stored index must fall within 0 to 27 for
        // the array lookup.
        int selectedIndex = sharedPreferences.getInt("wallpaper_background_pref", 0);
        String backgroundFilePathTemp = "animalbg/" + backgroundFiles[selectedIndex];
        // Width comes first, then height, matching the parameter order of decodeSampledAsset.
        photo = decodeSampledAsset(this.screenWidth, this.screenHeight, backgroundFilePathTemp);
        return photo;
    }

    public Bitmap loadCustomPhoto() {
        Bitmap photo = null;
        SharedPreferences sharedPreferences = prefs.context.getSharedPreferences(prefs.context.getPackageName(), Context.MODE_PRIVATE);
        // An empty string is the default, meaning no photo has been chosen.
        String photoUri = sharedPreferences.getString("myphoto_background_pref", "");
        int bitmapActualWidth = this.screenWidth;
        int bitmapActualHeight = this.screenHeight;

        // When no URI was saved, the default empty literal comes back and this branch loads the
        // first bundled background instead.
        if (photoUri == "") {
            String backgroundFilePathTemp = "animalbg/" + backgroundFiles[0];
            photo = decodeSampledAsset(bitmapActualWidth, bitmapActualHeight, backgroundFilePathTemp);
        } else {
            try {
                // The photo is decoded at full size, then stretched to exactly the screen width
                // and height, without keeping its aspect ratio.
                Bitmap srcBitmap = MediaStore.Images.Media.getBitmap(this.context.getContentResolver(), Uri.parse(photoUri));
                photo = Bitmap.createScaledBitmap(srcBitmap, bitmapActualWidth, bitmapActualHeight, true);
            } catch (IOException e) {
                e.printStackTrace();
                // A read failure yields null, the same result as a failed asset decode.
                photo = null;
            }
        }
        return photo;
    }
}
