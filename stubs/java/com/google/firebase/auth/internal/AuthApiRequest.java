// Stand-in for Firebase Auth's API request: the callback it reports to.
package com.google.firebase.auth.internal;

import com.google.firebase.FirebaseApp;

public abstract class AuthApiRequest {
    SignInCallback callback;

    public void setFirebaseApp(FirebaseApp app) {
    }

    public void setCallback(SignInCallback callback) {
        this.callback = callback;
    }
}
