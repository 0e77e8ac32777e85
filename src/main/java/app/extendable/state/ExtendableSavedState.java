/*
 * Carries named Bundle states alongside a parent view state through a Parcel. writeToParcel
 * flattens the map into a count, a key array and a bundle array after the parent state. The Parcel
 * constructor reads them back in that order and rebuilds the map, pairing keys and bundles by
 * index. CREATOR is the hook Android's Parcelable contract uses to rebuild instances, with or
 * without a class loader.
 */
package app.extendable.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.ArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * Saved state that carries, next to the parent's state, a map of extra bundles keyed by name.
 */
public final class ExtendableSavedState extends AbsSavedState {
    /**
     * The class-loader variant passes its loader to the parent constructor so the parent state can
     * be rebuilt with it; the plain variant passes null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
                @Override
                public final ExtendableSavedState createFromParcel(Parcel in) {
                    return new ExtendableSavedState(in, null);
                }

                @Override
                public final ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
                    return new ExtendableSavedState(in, loader);
                }

                @Override
                public final ExtendableSavedState[] newArray(int size) {
                    return new ExtendableSavedState[size];
                }
            };
    public final ArrayMap<String, Bundle> extendableStates;

    /**
     * After the parent state, size fixes the length of both arrays, which the reads fill in place.
     * With size 2, keys [a, b] and bundles [x, y] give a→x and b→y. A repeated key keeps only its
     * later bundle.
     */
    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        int size = source.readInt();
        String[] keys = new String[size];
        source.readStringArray(keys);
        Bundle[] values = new Bundle[size];
        source.readTypedArray(values, Bundle.CREATOR);
        extendableStates = new ArrayMap<>(size);
        for (int i = 0; i < size; i++) {
            extendableStates.put(keys[i], values[i]);
        }
    }

    // Not meant to be used; always fails.
    public ExtendableSavedState() {
        super();
        throw null;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The write order must mirror the Parcel constructor: the parent state first, then the count,
        // the keys, then the bundles.
        out.writeParcelable(getSuperState(), flags);
        // Copying by index keeps keys[i] and values[i] paired, as the constructor expects when it
        // rebuilds the map. An empty map writes 0 and two empty arrays.
        ArrayMap<String, Bundle> states = this.extendableStates;
        int size = states.size();
        out.writeInt(size);
        String[] keys = new String[size];
        Bundle[] values = new Bundle[size];
        for (int i = 0; i < size; i++) {
            keys[i] = states.keyAt(i);
            values[i] = states.valueAt(i);
        }
        out.writeStringArray(keys);
        out.writeTypedArray(values, 0);
    }

    @Override
    public final String toString() {
        // Identifies the instance by its identity hash in hex, followed by the map's own string
        // form.
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + extendableStates + "}";
    }
}
