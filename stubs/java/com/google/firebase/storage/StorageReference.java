// Stand-in for Firebase Storage's StorageReference: a file path in the bucket.
package com.google.firebase.storage;

public class StorageReference {
    final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String child) {
        return new StorageReference(path + "/" + child);
    }
}
