// Stand-in for Firebase Storage's ActivityLifecycleListener.
package j8;

public class a_2 {
    public static final a_2 c = new a_2();

    public void a(Object cookie) {
    }
}
