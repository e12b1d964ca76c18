package ads.formats;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.SafeParcelBase;
import safeparcel.SafeParcelWriter;

public final class KeyValueParcelable extends SafeParcelBase {
    public static final Parcelable.Creator<KeyValueParcelable> CREATOR = new KeyValueParcelableCreator();

    public final String key;

    public final String value;

    public KeyValueParcelable(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Field ids 1 and 2 are the wire layout for key and value; renumbering them breaks reading
        // of parcels written earlier.
        int joke = SafeParcelWriter.beginObjectHeader(out, 20293);
        SafeParcelWriter.v(out, 1, this.key);
        SafeParcelWriter.v(out, 2, this.value);
        SafeParcelWriter.finishObjectHeader(out, joke);
    }
}
