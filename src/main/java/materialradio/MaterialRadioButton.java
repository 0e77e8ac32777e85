/*
 * Radio button that can tint its circle from Material theme colours. The constructor wraps the
 * context in a theme overlay and reads two styled attributes: an optional button tint and a flag
 * for theme colours. The theme tint list is applied on attach, or when the flag setter is called.
 * It is built once per instance from three theme colours and four enabled/checked state rows.
 */
package materialradio;

import colors.ColorUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.textappearance.AppearanceAttributes;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.R;

import theme.StyledAttributes;

import themeoverlay.ThemeContextWrapper;

public final class MaterialRadioButton extends AppCompatRadioButton {

    public ColorStateList materialThemeTintList;
    public boolean useMaterialThemeColors;

    /**
     * ColorStateList picks the first row whose states all match, and a negated attribute means
     * that state is absent; these four rows cover every enabled/checked combination, and row i
     * uses colors[i].
     */
    public static final int[][] stateSpecs = new int[][] {
            new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(
                ThemeContextWrapper.wrap(
                        context,
                        attrs,
                        R.attr.radioButtonStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs);

        // Uses the view's own context, built from the wrapped one, so the attributes below resolve
        // against the overlaid theme rather than the caller's.
        context = getContext();

        TypedArray a =
                StyledAttributes.obtain(
                        context,
                        attrs,
                        ColorUtils.MATERIAL_RADIO_BUTTON_ATTRS, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Index 0 and 1 follow the order of MATERIAL_RADIO_BUTTON_ATTRS; an explicit tint from
        // index 0 is applied at once, while the flag is only stored here.
        if (a.hasValue(0)) {
            setButtonTintList(AppearanceAttributes.readColorStateList(context, a, 0));
        }
        useMaterialThemeColors = a.getBoolean(1, false);
        a.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the theme tint only when no tint list is set, so a tint from attribute 0 or set
        // in code keeps priority.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears the button tint entirely, including one set from attributes.
        ColorStateList tintList = useMaterialThemeColors ? getMaterialThemeColorsTintList() : null;
        setButtonTintList(tintList);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on the first call and reused afterwards; colours are resolved from this view's
        // theme at that moment.
        if (materialThemeTintList == null) {
            int colorControlActivated = ColorUtils.resolveThemeColor(this, R.attr.colorControlActivated);
            int colorOnSurface = ColorUtils.resolveThemeColor(this, R.attr.colorOnSurface);
            int colorSurface = ColorUtils.resolveThemeColor(this, R.attr.colorSurface);
            // Enabled and checked uses colorControlActivated at 1.0; enabled and unchecked uses
            // colorOnSurface at 0.54; both disabled rows use colorOnSurface at 0.38; each is
            // composited with colorSurface.
            int[] colors =
                    new int[] {
                            ColorUtils.compositeColor(1.0f, colorSurface, colorControlActivated),
                            ColorUtils.compositeColor(0.54f, colorSurface, colorOnSurface),
                            ColorUtils.compositeColor(0.38f, colorSurface, colorOnSurface),
                            ColorUtils.compositeColor(0.38f, colorSurface, colorOnSurface)
                    };
            materialThemeTintList = new ColorStateList(stateSpecs, colors);
        }
        return materialThemeTintList;
    }
}
