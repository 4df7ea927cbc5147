package android.support.v4.app;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.BackStackState;

/**
 * Parcelable creator for the support library's BackStackState. The untyped Creator methods
 * delegate to the typed ones.
 */
public final class BackStackStateCreator
  implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    return createState(paramParcel);
  }

  public BackStackState createState(Parcel paramParcel)
  {
    return new BackStackState(paramParcel);
  }

  public BackStackState[] newStateArray(int paramInt)
  {
    // Array slots start as null, as the Parcelable contract expects.
    return new BackStackState[paramInt];
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    return newStateArray(paramInt);
  }
}
