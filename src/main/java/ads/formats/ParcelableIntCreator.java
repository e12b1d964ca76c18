package ads.formats;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads what ParcelableInt.writeToParcel writes: the header and size, then field id 2.
 */
public final class ParcelableIntCreator implements Parcelable.Creator<ParcelableInt> {
    @Override
    public final ParcelableInt createFromParcel(Parcel in) {
        int value = 0;
        in.readInt();
        int end = in.readInt() + in.dataPosition();
        while (in.dataPosition() < end) {
            in.readInt();
            value = in.readInt();
        }
        return new ParcelableInt(value);
    }

    @Override
    public final ParcelableInt[] newArray(int size) {
        return new ParcelableInt[size];
    }
}
