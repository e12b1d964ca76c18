// Stand-in for Firebase Storage's StorageTask: reads the stand-in server's file in the background, then raises successManager or failureManager.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ForkJoinPool;

public abstract class StorageTask {
    public static final HashMap<Integer, HashSet<Integer>> VALID_STATE_CHANGES = new HashMap<>();
    public final Object syncObject = new Object();
    @SuppressWarnings("unchecked")
    public final TaskListenerImpl successManager = new TaskListenerImpl(this, (listener, snapshot) -> ((OnSuccessListener<Object>) listener).onSuccess(snapshot));
    public final TaskListenerImpl failureManager = new TaskListenerImpl(this, (listener, e) -> ((OnFailureListener) listener).onFailure((Exception) e));
    private final StorageReference reference;
    private SnapshotBase snapshot;
    private Exception error;

    StorageTask(StorageReference reference) {
        this.reference = reference;
    }

    abstract SnapshotBase download(File file) throws Exception;

    // Queues the task; always accepted here.
    public boolean tryChangeState(int state) {
        return true;
    }

    public void schedule() {
        // Runs at once on the shared pool, with no pause, cancel or progress events, unlike the
        // real task scheduler.
        ForkJoinPool.commonPool().execute(() -> {
            try {
                run();
            } finally {
                ensureFinalState();
            }
        });
    }

    public void run() {
        try {
            snapshot = download(FirebaseApp.server("storage/" + reference.path));
        } catch (Exception e) {
            error = e;
        }
    }

    public void ensureFinalState() {
        if (error == null) {
            successManager.raiseAll(snapshot);
        } else {
            failureManager.raiseAll(error);
        }
    }

    public static class SnapshotBase {
    }
}
