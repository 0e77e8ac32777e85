// Stand-in for AndroidX Customview's AbsSavedState (androidx.customview), under the names the app's code uses.
package n0;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved state that carries its parent's state with it.
 */
public abstract class a_2 implements Parcelable {
    /**
     * The parent state.
     */
    public final Parcelable b;

    public a_2() {
        b = null;
    }

    public a_2(Parcel source, ClassLoader loader) {
        b = source.readParcelable(loader != null ? loader : getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(b, flags);
    }
}
