// Stand-in for FirebaseStorage: a bucket, whose files are under the stand-in server's storage/<bucket>/.
package com.google.firebase.storage;

public class FirebaseStorage {
    private final String bucket;

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    public static FirebaseStorage getInstance(String url) {
        return new FirebaseStorage(url);
    }

    public StorageReference getReference() {
        return new StorageReference(bucket);
    }
}
