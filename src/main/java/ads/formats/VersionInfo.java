/*
 * Safe-parcel record of an SDK version: a name, major and minor numbers, and enabled and forced
 * flags. The short constructor derives the name from the two numbers and sets enabled true and
 * forced false, while the long one takes every field as given. writeToParcel writes fields 2
 * through 6 in declaration order.
 */
package ads.formats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class VersionInfo extends AbstractSafeParcelable {
  public static final Parcelable.Creator<VersionInfo> CREATOR = new VersionInfoCreator();
  
  public int major;
  
  public int minor;
  
  public String versionName;
  
  public boolean enabled;
  
  public boolean forced;
  
  public VersionInfo(int major, int minor) {
    // For major 20 and minor 3 this gives "afma-sdk-a-v20.3.0"; the last part is always 0.
    this.versionName = "afma-sdk-a-v" + major + "." + minor + ".0";
    this.major = major;
    this.minor = minor;
    this.enabled = true;
    this.forced = false;
  }
  
  public VersionInfo(String versionName, int major, int minor, boolean enabled, boolean forced) {
    this.versionName = versionName;
    this.major = major;
    this.minor = minor;
    this.enabled = enabled;
    this.forced = forced;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int i = SafeParcelWriter.beginObjectHeader(parcel);
    // With false as the last argument, a null versionName is left out of the parcel instead of
    // being written as an explicit null.
    SafeParcelWriter.writeString(parcel, 2, this.versionName, false);
    // Field ids 2 to 6 must match the ids VersionInfoCreator reads.
    SafeParcelWriter.writeInt(parcel, 3, this.major);
    SafeParcelWriter.writeInt(parcel, 4, this.minor);
    SafeParcelWriter.writeBoolean(parcel, 5, this.enabled);
    SafeParcelWriter.writeBoolean(parcel, 6, this.forced);
    SafeParcelWriter.finishObjectHeader(parcel, i);
  }
}
