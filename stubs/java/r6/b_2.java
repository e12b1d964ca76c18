// Stand-in for Crashlytics' analytics event listener.
package r6;

public interface b_2 {
    void a(a_2 event);
}
