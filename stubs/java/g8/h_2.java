// Stand-in for FirebaseRemoteConfigValue.
package g8;

public interface h_2 {
    String a();
}
