// Stand-in for Firebase Auth's sign-in callback: makes the signed-in user current.
package l6;

import com.google.firebase.auth.FirebaseAuth;

public class g0_2 {
    private final FirebaseAuth auth;

    public g0_2(FirebaseAuth auth) {
        this.auth = auth;
    }

    public void a(l_2 user) {
        auth.f = user;
    }
}
