/*
 * Wraps a single int as a safe-parcel object. writeToParcel writes the value as field 2 inside an
 * object header, and CREATOR reads it back.
 */
package ads.formats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableInt extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ParcelableInt> CREATOR = new ParcelableIntCreator();
  
  public final int value;
  
  public ParcelableInt(int value) {
    this.value = value;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The header position is kept so finishObjectHeader can fill in the object's size once the
    // fields have been written.
    int i = SafeParcelWriter.beginObjectHeader(parcel);
    // Field id 2 must match the id the creator reads.
    SafeParcelWriter.writeInt(parcel, 2, this.value);
    SafeParcelWriter.finishObjectHeader(parcel, i);
  }
}
