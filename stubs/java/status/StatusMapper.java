// Stand-in for a Play services helper that turns an error message into a Status.
package status;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class StatusMapper {
    public static Status fromMessage(String message) {
        return new Status(CommonStatusCodes.ERROR, message);
    }
}
