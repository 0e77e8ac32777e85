/*
 * Attribute id arrays to pass to obtainStyledAttributes. In the returned TypedArray, each index is
 * the attribute's position in the array. For example, index 0 of textAppearanceAttrs reads
 * textSize and index 14 reads the app's textAllCaps.
 */
package res;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.R;

/**
 * The styleable attribute arrays TextAppearance reads, in ascending id order as
 * obtainStyledAttributes needs them.
 */
public final class Styleables {

    public static final int[] textAppearanceAttrs = {
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor,
            android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx,
            android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight,
            R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps};

    /**
     * A one-entry array, so letterSpacing is read at index 0 of its own TypedArray.
     */
    public static final int[] letterSpacingAttrs = {android.R.attr.letterSpacing};
}
