// Stand-in for FirebaseAuth: the current user and what a sign-in request needs.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    public l6.l_2 f;
    public final q4.gc e_3 = new q4.gc();
    public final com.google.firebase.FirebaseApp a = com.google.firebase.FirebaseApp.getInstance();
    public String i;

    public static FirebaseAuth getInstance() {
        return instance;
    }
}
