// Stand-in for Firebase Storage's StorageTaskManager.
package com.google.firebase.storage;

public class StorageTaskManager {
    private static final StorageTaskManager instance = new StorageTaskManager();

    public static StorageTaskManager getInstance() {
        return instance;
    }

    /**
     * Does nothing here, because this stub tracks no tasks.
     */
    public void unRegister(StorageTask task) {
    }
}
