/*
 * Carries a key string and a value string across processes as a safe parcel, written as fields 1
 * and 2 and read back by CREATOR.
 */
package ads.formats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class KeyValueParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<KeyValueParcelable> CREATOR = new KeyValueParcelableCreator();

    public final String key;

    public final String value;

    public KeyValueParcelable(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The start offset lets finishObjectHeader write the total length; with writeNull false, a
        // null string produces no field at all.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, this.key, false);
        SafeParcelWriter.writeString(out, 2, this.value, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
