package ads.formats;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads what KeyValueParcelable.writeToParcel writes: the header and size, then field ids 1 and 2.
 */
public final class KeyValueParcelableCreator implements Parcelable.Creator<KeyValueParcelable> {
    @Override
    public final KeyValueParcelable createFromParcel(Parcel in) {
        String key = null;
        String value = null;
        in.readInt();
        int end = in.readInt() + in.dataPosition();
        while (in.dataPosition() < end) {
            if (in.readInt() == 1) {
                key = in.readString();
            } else {
                value = in.readString();
            }
        }
        return new KeyValueParcelable(key, value);
    }

    @Override
    public final KeyValueParcelable[] newArray(int size) {
        return new KeyValueParcelable[size];
    }
}
