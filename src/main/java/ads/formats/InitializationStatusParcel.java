package ads.formats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * One adapter's status in the list the initialization callback receives. It carries no fields of
 * its own, so nothing is written or read.
 */
public final class InitializationStatusParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<InitializationStatusParcel> CREATOR = new Parcelable.Creator<InitializationStatusParcel>() {
        @Override
        public InitializationStatusParcel createFromParcel(Parcel in) {
            return new InitializationStatusParcel();
        }

        @Override
        public InitializationStatusParcel[] newArray(int size) {
            return new InitializationStatusParcel[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
    }
}
