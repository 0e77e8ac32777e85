/*
 * Replaces the wallpaper surface holder during tests, so engine frames land in a bitmap that tests
 * read pixel by pixel. start resets the shared static bitmap and text lists, creates the service's
 * engine, reports a surface size and idles the main looper so the first frame gets drawn. Each
 * later frame locks a new Canvas over the same bitmap. All state is static, so a test must call
 * start or reset before it reads screen.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the device screen: a wallpaper engine's surface draws into {@link #screen}, and
 * the texts drawn on it are kept in {@link #texts}, their baselines in {@link #baselines}.
 */
@Implements(className = "com.android.internal.view.BaseSurfaceHolder", isInAndroidSdk = false)
public class ShadowSurfaceHolder {
    /**
     * Frames are not cleared between locks, so any part a frame leaves unpainted keeps the
     * previous frame's pixels.
     */
    public static Bitmap screen;
    /**
     * Grows with every drawText across frames until reset; entry i of baselines is the y of entry
     * i of texts.
     */
    public static final List<String> texts = new ArrayList<>();
    public static final List<Float> baselines = new ArrayList<>();

    public static void reset(int width, int height) {
        // A new ARGB_8888 bitmap starts fully transparent, which lets tests tell painted pixels
        // from unpainted ones by their alpha.
        screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        texts.clear();
        baselines.clear();
    }

    /**
     * Starts the service's engine on a surface of this size and lets it draw its first frame.
     */
    @SuppressWarnings("unchecked")
    public static <E extends WallpaperService.Engine> E start(WallpaperService service, int width, int height) {
        reset(width, height);
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, width, height);
        // Idling runs the drawing the engine posts in response to the size change, so the first
        // frame exists when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        // Unchecked: the caller's variable type decides the engine class, and a wrong type fails
        // with ClassCastException at the caller's assignment.
        return (E) engine;
    }

    @Implementation
    protected Canvas lockCanvas() {
        // Each lock wraps the shared bitmap in a fresh Canvas, so transforms and clips never carry
        // over between frames while pixels do.
        return new Canvas(screen) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Text is recorded before it is drawn, so tests can check labels and baselines
                // without reading glyph pixels.
                texts.add(text);
                baselines.add(y);
                super.drawText(text, x, y, paint);
            }
        };
    }

    /**
     * Nothing needs posting, because drawing already went straight into screen.
     */
    @Implementation
    protected void unlockCanvasAndPost(Canvas canvas) {
    }
}
