// Stand-in for FirebaseRemoteConfigSettings and its Builder (a_2): the minimum fetch interval.
package g8;

public class g_2 {
    final long a;

    public g_2(a_2 builder) {
        this.a = builder.a;
    }

    public static class a_2 {
        public long a = com.google.firebase.remoteconfig.internal.a_2.i;
    }
}
