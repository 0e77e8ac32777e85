// Stand-in for AndroidX AppCompat's TintTypedArray (androidx.appcompat).
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class TintTypedArray {
    public final Context context;
    public final TypedArray array;

    public TintTypedArray(Context context, TypedArray array) {
        this.context = context;
        this.array = array;
    }

    public boolean hasValue(int index) {
        return array.hasValue(index);
    }

    public int getResourceId(int index, int defaultValue) {
        return array.getResourceId(index, defaultValue);
    }

    /**
     * Reads the array directly, where AppCompat first resolves the resource through
     * AppCompatResources.
     */
    public ColorStateList getColorStateList(int index) {
        return array.getColorStateList(index);
    }
}
