// Stand-in for Firebase Realtime Database's ChildKey.
package com.google.firebase.database.snapshot;

public class ChildKey {
    public final String key;

    ChildKey(String key) {
        this.key = key;
    }
}
