// Stand-in for a Play services token callback.
package auth;

public interface TokenCallback {
    void onTokenResult(Object result);

    void onFailure(String message);
}
