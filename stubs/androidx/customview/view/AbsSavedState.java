// Stand-in for AndroidX Customview's AbsSavedState (androidx.customview).
package androidx.customview.view;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved state that carries its parent's state with it.
 */
public abstract class AbsSavedState implements Parcelable {
    private final Parcelable mSuperState;

    public AbsSavedState() {
        mSuperState = null;
    }

    public AbsSavedState(Parcel source, ClassLoader loader) {
        // A null read stays null here, where AndroidX substitutes its EMPTY_STATE.
        mSuperState = source.readParcelable(loader != null ? loader : getClass().getClassLoader());
    }

    public final Parcelable getSuperState() {
        return mSuperState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(mSuperState, flags);
    }
}
