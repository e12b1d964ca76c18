// Stand-in for a Play services binder that receives a token.
package auth;

import android.os.RemoteException;

public interface TokenReceiver {
    void onToken(TokenResult result) throws RemoteException;
}
