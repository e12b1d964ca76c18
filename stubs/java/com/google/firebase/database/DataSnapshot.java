// Stand-in for Firebase Realtime Database's DataSnapshot: a reference and the value read there.
package com.google.firebase.database;

import com.google.firebase.database.snapshot.IndexedNode;

public class DataSnapshot {
    public final DatabaseReference query;
    public final IndexedNode node;

    public DataSnapshot(DatabaseReference query, IndexedNode node) {
        this.query = query;
        this.node = node;
    }

    public String getKey() {
        return query.key;
    }

    public Object getValue() {
        return node.node.value;
    }

    public boolean exists() {
        return node.node.value != null;
    }
}
