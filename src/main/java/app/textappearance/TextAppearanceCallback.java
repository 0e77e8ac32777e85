package app.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Wraps the caller's callback so a fetched font is applied to this paint first. Failures are
 * forwarded unchanged and leave the fallback typeface on the paint.
 */
public final class TextAppearanceCallback extends android.support.v4.media.a_2 {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final android.support.v4.media.a_2 callback;

    public TextAppearanceCallback(
            TextAppearance appearance,
            Context context,
            TextPaint textPaint,
            android.support.v4.media.a_2 calligraphyCallback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = calligraphyCallback;
    }

    @Override
    public final void p(Typeface typeface, boolean fontRequestCompleted) {
        // The paint is updated before the delegate runs, so the delegate sees the new font.
        appearance.applyFontToPaint(context, paint, typeface);
        callback.p(typeface, fontRequestCompleted);
    }

    @Override
    public final void o(int reason) {
        callback.o(reason);
    }
}
