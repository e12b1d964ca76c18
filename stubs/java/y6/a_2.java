// Stand-in for Crashlytics' report persistence: its report encoder.
package y6;

public final class a_2 {
    public static final com.google.firebase.encoders.DataEncoder b = v6.a_2.a;
}
