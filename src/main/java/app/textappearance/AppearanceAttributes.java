/*
 * Static helpers that read colors, drawables and a font-scale flag for styled attributes. For an
 * attribute holding a resource reference, each reader first resolves that id through
 * ResourceCompat. It falls back to the TypedArray's own conversion when the id is 0 or the lookup
 * yields null.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.StyleableRes;
import androidx.appcompat.widget.TintTypedArray;

import content.ResourceCompat;

public final class AppearanceAttributes {

    /**
     * Reads a ColorStateList from attrs, resolving a referenced resource first.
     */
    public static ColorStateList readColorStateList(
            @NonNull Context context,
            @NonNull TypedArray attrs,
            @StyleableRes int index) {
        // Both a missing attribute and a value with no resource id, such as a literal color, skip
        // straight to the TypedArray fallback.
        if (attrs.hasValue(index)) {
            int resourceId = attrs.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = ResourceCompat.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return attrs.getColorStateList(index);
    }

    /**
     * Same as {@link #readColorStateList(Context, TypedArray, int)} but reading from an {@link
     * TintTypedArray TintTypedArray}.
     */
    public static ColorStateList readColorStateListCompat(
            @NonNull Context context,
            @NonNull TintTypedArray attrs,
            @StyleableRes int index) {
        // Same resolution order as readColorStateList, only reading the attribute through a
        // TintTypedArray.
        if (attrs.hasValue(index)) {
            int resourceId = attrs.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = ResourceCompat.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return attrs.getColorStateList(index);
    }

    /**
     * Reads a Drawable from attrs, resolving a referenced resource first.
     */
    public static Drawable readDrawable(
            @NonNull Context context,
            @NonNull TypedArray attrs,
            @StyleableRes int index) {
        // A referenced drawable resolved through ResourceCompat wins; otherwise the TypedArray
        // decodes the value itself.
        if (attrs.hasValue(index)) {
            int resourceId = attrs.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable value = ResourceCompat.getDrawable(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return attrs.getDrawable(index);
    }

    /**
     * Returns whether the user's font scale is at least 1.3: a scale of 1.15 gives false, 1.3 or
     * 1.5 gives true.
     */
    public static boolean readBoolean(
            @NonNull Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
}
