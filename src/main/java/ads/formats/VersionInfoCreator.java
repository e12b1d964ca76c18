package ads.formats;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads what VersionInfo.writeToParcel writes: the header and size, then field ids 2 to 6.
 */
public final class VersionInfoCreator implements Parcelable.Creator<VersionInfo> {
    @Override
    public final VersionInfo createFromParcel(Parcel in) {
        String versionName = null;
        int major = 0;
        int minor = 0;
        boolean enabled = false;
        boolean forced = false;
        in.readInt();
        int end = in.readInt() + in.dataPosition();
        while (in.dataPosition() < end) {
            switch (in.readInt()) {
                case 2:
                    versionName = in.readString();
                    break;
                case 3:
                    major = in.readInt();
                    break;
                case 4:
                    minor = in.readInt();
                    break;
                case 5:
                    enabled = in.readInt() != 0;
                    break;
                default:
                    forced = in.readInt() != 0;
            }
        }
        return new VersionInfo(versionName, major, minor, enabled, forced);
    }

    @Override
    public final VersionInfo[] newArray(int size) {
        return new VersionInfo[size];
    }
}
