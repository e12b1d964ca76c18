// Stand-in for Firebase Auth's FirebaseUser implementation: always anonymous; isNewUser tells a new user.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

public class DefaultFirebaseUser extends FirebaseUser {
    public boolean isNewUser = true;

    @Override
    public boolean isAnonymous() {
        return true;
    }
}
