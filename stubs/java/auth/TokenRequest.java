// Stand-in for a Play services token request: its receiver, its error logger, and failing it.
package auth;

import com.google.android.gms.common.api.Status;

public class TokenRequest {
    public Object receiver;
    public Object logger;

    public void fail(Status status) {
    }
}
