// Stand-in for AndroidX AppCompat's TintTypedArray (androidx.appcompat), under the names the app's code uses.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class e1_2 {
    public final Context context;
    public final TypedArray array;

    public e1_2(Context context, TypedArray array) {
        this.context = context;
        this.array = array;
    }

    /**
     * Whether the attribute at the index has a value.
     */
    public boolean l(int index) {
        return array.hasValue(index);
    }

    /**
     * The resource id at the index.
     */
    public int i(int index, int defaultValue) {
        return array.getResourceId(index, defaultValue);
    }

    /**
     * The colour list at the index.
     */
    public ColorStateList b(int index) {
        return array.getColorStateList(index);
    }
}
