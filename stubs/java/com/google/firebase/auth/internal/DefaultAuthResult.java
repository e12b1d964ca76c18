// Stand-in for Firebase Auth's AuthResult implementation.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.AuthResult;

public class DefaultAuthResult implements AuthResult {
    public DefaultAuthResult(DefaultFirebaseUser user) {
    }
}
