package ads.formats;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInt extends e4.a_2 {
  public static final Parcelable.Creator<ParcelableInt> CREATOR = new ParcelableIntCreator();
  
  public final int value;
  
  public ParcelableInt(int value) {
    this.value = value;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The single value is written under field id 2, inside a header that is opened here and closed
    // afterwards.
    int i = h2.d_2.A(parcel, 20293);
    h2.d_2.q(parcel, 2, this.value);
    h2.d_2.F(parcel, i);
  }
}
