// Stand-in for FirebaseAuth: the current user and what a sign-in request needs.
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.AuthApiClient;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    public FirebaseUser currentUser;
    public final AuthApiClient apiClient = new AuthApiClient();
    public final FirebaseApp app = FirebaseApp.getInstance();
    public String tenantId;

    public static FirebaseAuth getInstance() {
        return instance;
    }
}
