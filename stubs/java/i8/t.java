// Stand-in for Firebase Storage's StorageTaskManager.
package i8;

public class t {
    public static final t c = new t();

    public void a(s_2 task) {
    }
}
