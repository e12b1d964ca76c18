// Stand-in for Firebase Auth's anonymous sign-in request.
package com.google.firebase.auth.internal;

public class SignInAnonymouslyRequest extends AuthApiRequest {
    public SignInAnonymouslyRequest(String tenantId) {
    }
}
