/*
 * Parses a text appearance style once, in the constructor, into fields for size, colors, style,
 * font and shadow. The font is resolved lazily. loadTypeface tries the font resource
 * synchronously, resolveTypeface builds a fallback from the family name or the typeface index, and
 * fetchFont reports the result through a callback, possibly after an asynchronous load. The
 * mutable typeface and fontLoaded fields are shared by these methods. Once fontLoaded is true, no
 * further load is attempted. applyToPaint and updateMeasureState copy the result onto a TextPaint.
 */
package app.textappearance;

import static app.textappearance.AppearanceAttributes.readColorStateList;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.google.android.material.resources.TextAppearanceFontCallback;

import res.FontLoader;

public final class TextAppearance {
    private static final String TAG = "TextAppearance";

    public final int textStyle;
    public final int typefaceIndex;

    @Nullable public Typeface typeface;
    public float textSize;
    public boolean fontLoaded = false;
    public ColorStateList textColor;
    public final String fontFamily;
    public final int fontResId;

    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;

    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    /**
     * Parses a textAppearance resource into a {@link TextAppearance}.
     *
     * @param context The context used to resolve the attributes.
     * @param id The resource ID of the text appearance.
     */
    public TextAppearance(Context context, @StyleRes int id) {

        TypedArray textAppearanceParams =
                context.obtainStyledAttributes(id, res.Styleables.textAppearanceAttrs);

        textSize = textAppearanceParams.getDimension(0, 0);
        textColor = readColorStateList(context, textAppearanceParams, 3);

        ColorStateList textColorHint =
                readColorStateList(context, textAppearanceParams, 4);

        ColorStateList textColorLink =
                readColorStateList(context, textAppearanceParams, 5);

        textStyle = textAppearanceParams.getInt(2, 0);
        // Defaults to 1, which resolveTypeface maps to sans serif when no family or font resolves.
        typefaceIndex = textAppearanceParams.getInt(1, 1);

        // Index 12 takes precedence when present; the resource id and the family string are then
        // both read from it, otherwise both from 10.
        int fontFamilyIndex = textAppearanceParams.hasValue(12) ? 12 : 10;
        fontResId = textAppearanceParams.getResourceId(fontFamilyIndex, 0);
        fontFamily = textAppearanceParams.getString(fontFamilyIndex);

        boolean textAllCaps = textAppearanceParams.getBoolean(14, false);

        shadowColor = readColorStateList(context, textAppearanceParams, 6);

        shadowDx = textAppearanceParams.getFloat(7, 0);
        shadowDy = textAppearanceParams.getFloat(8, 0);
        shadowRadius = textAppearanceParams.getFloat(9, 0);

        // The first array is released before a second one is obtained for the same style; neither
        // may be read after recycle.
        textAppearanceParams.recycle();

        final TypedArray attributesForApiLevel =
                context.obtainStyledAttributes(id, res.Styleables.letterSpacingAttrs);

        // Tracks whether letter spacing was set, so that an explicit 0 can be told apart from an
        // unset attribute.
        hasLetterSpacing = attributesForApiLevel.hasValue(0);
        letterSpacing = attributesForApiLevel.getFloat(0, 0);

        attributesForApiLevel.recycle();
    }

    /**
     * Reports one result to callback: onFontRetrieved with true when the font is ready now, with
     * false after the loader delivers it, or onFontRetrievalFailed with a reason code on failure.
     */
    public void fetchFont(Context context, TextAppearanceFontCallback callback) {
        // A font that loads synchronously is stored at once; otherwise a fallback typeface is
        // filled in so the callback always has something to report.
        if (isFontAvailable(context)) {
            loadTypeface(context);
        } else {
            resolveTypeface();
        }

        // With no font resource there is nothing to fetch, so the fallback counts as final.
        if (fontResId == 0) {
            fontLoaded = true;
        }

        // loadTypeface always sets fontLoaded, so a synchronously available font or a missing
        // resource id is reported here immediately, with true.
        if (fontLoaded) {
            callback.onFontRetrieved(typeface, true);
            return;
        }

        try {
            FontLoader.LoadCallback fontCallback =
                    new FontLoader.LoadCallback() {
                        @Override
                        public void onFailed(int reason) {
                            // Every failure path marks the font as loaded so later loadTypeface
                            // calls return the current typeface instead of retrying.
                            fontLoaded = true;
                            callback.onFontRetrievalFailed(reason);
                        }

                        @Override
                        public void onLoaded(@NonNull Typeface typeface) {
                            // The delivered font is re-created with textStyle before it is stored
                            // and reported, matching what loadTypeface does.
                            TextAppearance.this.typeface =
                                    Typeface.create(typeface, textStyle);

                            fontLoaded = true;
                            callback.onFontRetrieved(TextAppearance.this.typeface, false);
                        }
                    };

            // A restricted context gets failure code -4 at once, without a load attempt.
            if (context.isRestricted()) {
                fontCallback.dispatchFailure(-4);
            } else {
                FontLoader.loadFont(
                        context, fontResId, new TypedValue(), 0, fontCallback, false, false);
            }
        } catch (Resources.NotFoundException e) {
            // A missing font resource reports reason 1; any other exception is logged and reports
            // -3.
            fontLoaded = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d(TAG, "Error loading font " + fontFamily, e);
            fontLoaded = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    /**
     * Loads with no callback and returns only whether a typeface came back, without storing it; it
     * returns false when fontResId is 0 or the context is restricted.
     */
    public boolean isFontAvailable(Context context) {
        Typeface typeface = null;
        if (fontResId != 0) {
            if (!context.isRestricted()) {
                typeface =
                        FontLoader.loadFont(
                                context, fontResId, new TypedValue(), 0, null, false, true);
            }
        }
        return typeface != null;
    }

    public void updateMeasureState(Context context, TextPaint textPaint, TextAppearanceFontCallback calligraphyCallback) {
        // An available font is applied at once; otherwise the fallback is applied first so the
        // paint is usable immediately, and a TextAppearanceCallback reapplies the real font to the
        // same paint when it arrives.
        if (isFontAvailable(context)) {
            applyFontToPaint(context, textPaint, loadTypeface(context));
        } else {
            resolveTypeface();
            applyFontToPaint(context, textPaint, typeface);
            TextAppearanceFontCallback callback =
                    new TextAppearanceCallback(this, context, textPaint, calligraphyCallback);
            fetchFont(context, callback);
        }
    }

    public void applyFontToPaint(
            @NonNull Context context, @NonNull TextPaint textPaint, @NonNull Typeface typeface) {
        final Configuration configuration = context.getResources().getConfiguration();
        // The adjuster may return a replacement for the current configuration; null keeps the
        // given typeface.
        final Typeface newTypeface = TypefaceAdjuster.adjustForConfiguration(configuration, typeface);
        if (newTypeface != null) {
            typeface = newTypeface;
        }

        textPaint.setTypeface(typeface);

        // Only styles the typeface lacks are faked: textStyle BOLD_ITALIC (3) on a BOLD (1)
        // typeface gives 3 & ~1 = 2, so italic is simulated with a -0.25 skew and fake bold stays
        // off.
        int fakeStyle = textStyle & ~typeface.getStyle();
        textPaint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
        float fakeSkewX = (fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0;
        textPaint.setTextSkewX(fakeSkewX);

        textPaint.setTextSize(textSize);
        // Without an explicit letter spacing the paint keeps whatever spacing it already has.
        if (hasLetterSpacing) {
            textPaint.setLetterSpacing(letterSpacing);
        }
    }

    public void resolveTypeface() {
        // Only fills a missing typeface: the family name is tried first, then the typeface index.
        if (typeface == null && fontFamily != null) {
            typeface = Typeface.create(fontFamily, textStyle);
        }
        if (typeface == null) {
            // Index 1 gives sans serif, 2 serif and 3 monospace; 0 and any other value give the
            // default.
            switch (typefaceIndex) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;

                case 2:
                    typeface = Typeface.SERIF;
                    break;

                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;

                default:
                    typeface = Typeface.DEFAULT;
                    break;
            }

            // Applies textStyle to the chosen base, so a bold style on index 2 yields a bold
            // serif.
            typeface = Typeface.create(typeface, textStyle);
        }
    }

    public Typeface loadTypeface(Context context) {
        // After one attempt, successful or not, the cached typeface is returned without touching
        // the loader again.
        if (fontLoaded) {
            return typeface;
        }

        if (!context.isRestricted()) {
            try {
                typeface = FontLoader.getFont(context, fontResId);
                // getFont can return null, in which case resolveTypeface below supplies the
                // fallback.
                if (typeface != null) {
                    typeface = Typeface.create(typeface, textStyle);
                }
            } catch (final UnsupportedOperationException | Resources.NotFoundException e) {
                // Fall back to the resolved typeface below.
            } catch (Exception e) {
                Log.d(TAG, "Error loading font " + fontFamily, e);
            }
        }
        resolveTypeface();
        // Set after a single attempt whatever the outcome, so a failed load is not retried.
        fontLoaded = true;
        return typeface;
    }

    public void applyToPaint(
    @NonNull Context context, @NonNull TextPaint textPaint,
     @NonNull TextAppearanceFontCallback calligraphyCallback) {
        // Font, size and letter spacing are applied first; colors and shadow follow.
        updateMeasureState(context, textPaint, calligraphyCallback);

        ColorStateList color = textColor;
        // The color is picked for the paint's drawable state, falling back to the list's default
        // color, or to black when no text color was set.
        textPaint.setColor(
                color != null
                        ? color.getColorForState(textPaint.drawableState, color.getDefaultColor())
                        : Color.BLACK);
        ColorStateList shadow = shadowColor;
        int shadowColorValue = 0;
        if (shadow != null) {
            shadowColorValue = shadow.getColorForState(textPaint.drawableState, shadow.getDefaultColor());
        }
        // With no shadow color the color stays 0 (transparent), and with the default radius of 0
        // the platform removes the shadow layer.
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorValue);
    }
}
