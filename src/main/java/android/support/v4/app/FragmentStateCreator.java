/*
 * Parcelable creator that rebuilds Fragment.SavedState objects from a Parcel. The untyped
 * createFromParcel and newArray entry points delegate to the typed parseState and newStateArray.
 */
package android.support.v4.app;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

public final class FragmentStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return parseState(in);
    }

    public Fragment.SavedState parseState(Parcel in) {
        return new Fragment.SavedState(in, null);
    }

    public Fragment.SavedState[] newStateArray(int size) {
        return new Fragment.SavedState[size];
    }

    @Override
    public Object[] newArray(int size) {
        return newStateArray(size);
    }
}
