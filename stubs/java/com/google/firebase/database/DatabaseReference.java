// Stand-in for Firebase Realtime Database's DatabaseReference: a path in the stand-in tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;
    final String key;

    DatabaseReference(FirebaseDatabase database, String path, String key) {
        this.database = database;
        this.path = path;
        this.key = key;
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(database, path + "/" + key, key);
    }

    // Single-shot read: the listener is called once, later, on the main thread.
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (database.loadError != null) {
                listener.onCancelled(new DatabaseError(database.loadError));
            } else {
                listener.onDataChange(new DataSnapshot(this, IndexedNode.from(new Node(database.get(path)))));
            }
        });
    }

    // Sets the value (a copy of it); null removes it.
    public void setValue(Object value) {
        database.set(path, value);
    }
}
