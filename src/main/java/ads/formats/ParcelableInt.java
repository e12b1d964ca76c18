package ads.formats;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInt extends parcel.SafeParcelBase {
  public static final Parcelable.Creator<ParcelableInt> CREATOR = new ParcelableIntCreator();
  
  public final int value;
  
  public ParcelableInt(int value) {
    this.value = value;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The single value is written under field id 2, inside a header that is opened here and closed
    // afterwards.
    int i = safeparcel.SafeParcelWriter.beginObjectHeader(parcel, 20293);
    safeparcel.SafeParcelWriter.q(parcel, 2, this.value);
    safeparcel.SafeParcelWriter.finishObjectHeader(parcel, i);
  }
}
