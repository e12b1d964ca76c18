// Stand-in for Firebase Remote Config's component: holds the default FirebaseRemoteConfig.
package g8;

public class k_2 {
    private final b_2 remoteConfig = new b_2();

    public b_2 c() {
        return remoteConfig;
    }
}
