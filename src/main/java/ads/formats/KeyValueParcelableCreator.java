/*
 * Rebuilds a KeyValueParcelable from a safe parcel by reading field headers up to the object's end
 * offset and handing both strings to the constructor.
 */
package ads.formats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads what KeyValueParcelable.writeToParcel writes: the header and size, then field ids 1 and 2.
 */
public final class KeyValueParcelableCreator implements Parcelable.Creator<KeyValueParcelable> {
    @Override
    public final KeyValueParcelable createFromParcel(Parcel in) {
        String key = null;
        String value = null;
        // validateObjectHeader consumes the object header and returns the end position; fields
        // missing from the parcel leave key or value null.
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            // Any id other than 1 is read as a string into value, so a parcel holding only field 1
            // yields a null value.
            if (SafeParcelReader.getFieldId(header) == 1) {
                key = SafeParcelReader.createString(in, header);
            } else {
                value = SafeParcelReader.createString(in, header);
            }
        }
        return new KeyValueParcelable(key, value);
    }

    @Override
    public final KeyValueParcelable[] newArray(int size) {
        return new KeyValueParcelable[size];
    }
}
