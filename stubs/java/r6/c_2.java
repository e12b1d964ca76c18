// Stand-in for Crashlytics' deferring analytics event listener: it passes nothing on itself.
package r6;

public class c_2 implements b_2 {
    @Override
    public void a(a_2 event) {
    }
}
