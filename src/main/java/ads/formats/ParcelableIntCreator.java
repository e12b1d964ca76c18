/*
 * Rebuilds a ParcelableInt from a safe parcel; an object with no fields yields 0.
 */
package ads.formats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads what ParcelableInt.writeToParcel writes: the header and size, then field id 2.
 */
public final class ParcelableIntCreator implements Parcelable.Creator<ParcelableInt> {
    @Override
    public final ParcelableInt createFromParcel(Parcel in) {
        int value = 0;
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            // The field id is not checked: each field is read as an int, so with two fields the
            // later one wins.
            value = SafeParcelReader.readInt(in, SafeParcelReader.readHeader(in));
        }
        return new ParcelableInt(value);
    }

    @Override
    public final ParcelableInt[] newArray(int size) {
        return new ParcelableInt[size];
    }
}
