// Stand-in for Firebase Realtime Database's Node: a value of the tree (null when absent).
package com.google.firebase.database.snapshot;

public class Node {
    public final Object value;

    public Node(Object value) {
        this.value = value;
    }
}
