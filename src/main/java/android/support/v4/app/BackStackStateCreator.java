/*
 * Parcelable creator that rebuilds BackStackState objects from a Parcel; the untyped
 * createFromParcel and newArray simply delegate to the typed createState and newStateArray.
 */
package android.support.v4.app;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.BackStackState;

public final class BackStackStateCreator
  implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel in)
  {
    return createState(in);
  }

  public BackStackState createState(Parcel in)
  {
    return new BackStackState(in);
  }

  public BackStackState[] newStateArray(int size)
  {
    return new BackStackState[size];
  }

  @Override
  public Object[] newArray(int size)
  {
    return newStateArray(size);
  }
}
