/*
 * Caches the children of the Firebase Realtime Database node parameters as string key/value pairs
 * in a static map, and answers lookups from it. init must finish before any getter is called.
 * getFloat and getLong parse the stored string.
 */
package com.zalvitec.animedate.manager;

import com.zalvitec.animedate.domain.network.OnFailureListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;

import java.util.HashMap;

public class GetServerParameter {
    private static HashMap<String, String> parameters = null;

    /**
     * Throws NullPointerException if init has not filled the map yet. An unknown name returns
     * null, and getFloat and getLong then throw when parsing it.
     */
    private static String execute(String name) {
        return parameters.get(name);
    }

    public static String get(String name) {
        return execute(name);
    }

    public static float getFloat(String name) {
        return Float.parseFloat(execute(name));
    }

    public static Long getLong(String name) {
        return Long.parseLong(execute(name));
    }

    public static void init(OnInitFinished listener, OnFailureListener failureListener) {
        // Once the map exists, later calls report success at once without reading the server
        // again.
        if (parameters != null) {
            listener.onFinished();
            return;
        }

        // A single read, so server changes after it are not seen until the process restarts.
        FirebaseDatabase.getInstance().getReference().child("parameters").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    parameters = new HashMap<>();

                    // Each child is wrapped in its own DataSnapshot to get its key and value.
                    // String.valueOf turns a nested value into its Map text and a null value into
                    // the text null.
                    for (NamedNode child : snapshot.node) {
                        DataSnapshot rootSnapshot = new DataSnapshot(snapshot.query.child(child.name.key), IndexedNode.from(child.node));

                        parameters.put(rootSnapshot.getKey(), String.valueOf(rootSnapshot.getValue()));
                    }
                    listener.onFinished();
                } catch (Exception e) {
                    e.printStackTrace();

                    failureListener.onFailure(e);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                databaseError.toException().printStackTrace();

                failureListener.onFailure(databaseError.toException());
            }
        });
    }

    public interface OnInitFinished {
        void onFinished();
    }
}
