// Stand-in for Firebase Auth's API client: signs in an anonymous user (fails if animedate.authFail is true).
package q4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class gc {
    public Task<m6.e0_2> a(ec request) {
        if (Boolean.getBoolean("animedate.authFail")) {
            return Tasks.forException(new Exception("Sign-in failed"));
        }
        m6.j0_2 user = new m6.j0_2();
        request.callback.a(user);
        return Tasks.forResult(new m6.e0_2(user));
    }
}
