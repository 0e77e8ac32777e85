/*
 * Adapts a font result for one paint. When a font arrives, it reapplies the font to the stored
 * TextPaint through the stored TextAppearance, then forwards the result to the wrapped callback.
 * Failures are forwarded without touching the paint.
 */
package app.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TextAppearanceCallback extends TextAppearanceFontCallback {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final TextAppearanceFontCallback callback;

    public TextAppearanceCallback(
            TextAppearance appearance,
            Context context,
            TextPaint textPaint,
            TextAppearanceFontCallback calligraphyCallback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = calligraphyCallback;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontRequestCompleted) {
        // The paint is updated before the wrapped callback runs, so that callback already sees the
        // new font on it.
        appearance.applyFontToPaint(context, paint, typeface);
        callback.onFontRetrieved(typeface, fontRequestCompleted);
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        callback.onFontRetrievalFailed(reason);
    }
}
