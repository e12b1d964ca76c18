// Stand-in for Firebase Auth's API client: signs in an anonymous user (fails if animedate.authFail is true).
package com.google.firebase.auth.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;

public class AuthApiClient {
    public Task<AuthResult> execute(AuthApiRequest request) {
        if (Boolean.getBoolean("animedate.authFail")) {
            return Tasks.forException(new Exception("Sign-in failed"));
        }
        DefaultFirebaseUser user = new DefaultFirebaseUser();
        request.callback.onSignedIn(user);
        return Tasks.forResult(new DefaultAuthResult(user));
    }
}
