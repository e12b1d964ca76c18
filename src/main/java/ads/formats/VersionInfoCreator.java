/*
 * Rebuilds a VersionInfo from a safe parcel, routing each field header by its id to the matching
 * local and passing all five to the constructor once the end offset is reached.
 */
package ads.formats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads what VersionInfo.writeToParcel writes: the header and size, then field ids 2 to 6.
 */
public final class VersionInfoCreator implements Parcelable.Creator<VersionInfo> {
    @Override
    public final VersionInfo createFromParcel(Parcel in) {
        // A field absent from the parcel keeps its default here, so an empty object gives a null
        // name, zero major and minor, and both booleans false.
        String versionName = null;
        int major = 0;
        int minor = 0;
        boolean enabled = false;
        boolean forced = false;
        // validateObjectHeader consumes the object header and returns the absolute end position
        // that bounds the loop.
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    versionName = SafeParcelReader.createString(in, header);
                    break;
                case 3:
                    major = SafeParcelReader.readInt(in, header);
                    break;
                case 4:
                    minor = SafeParcelReader.readInt(in, header);
                    break;
                case 5:
                    enabled = SafeParcelReader.readBoolean(in, header);
                    break;
                // Every id outside 2 to 5 lands here, so field 6 and any other id are read as the
                // forced boolean; two such fields leave the later value.
                default:
                    forced = SafeParcelReader.readBoolean(in, header);
            }
        }
        return new VersionInfo(versionName, major, minor, enabled, forced);
    }

    @Override
    public final VersionInfo[] newArray(int size) {
        return new VersionInfo[size];
    }
}
