// Stand-in for Firebase Auth's API request: the callback it reports to.
package q4;

public abstract class ec {
    l6.g0_2 callback;

    public void f(com.google.firebase.FirebaseApp app) {
    }

    public void d(l6.g0_2 callback) {
        this.callback = callback;
    }
}
