// Stand-in for Firebase Auth's API request: the app and the callback it reports to.
package q4;

public abstract class ec {
    d6.e app;
    l6.g0_2 callback;

    public void f(d6.e app) {
        this.app = app;
    }

    public void d(l6.g0_2 callback) {
        this.callback = callback;
    }
}
