// Stand-in for Crashlytics' report persistence: its report encoder.
package y6;

public final class a_2 {
    public static final u7.d_2 b = v6.a_2.a;
}
