// Stand-in for one of the two Firebase Storage task listeners raised without unregistering the task (OnProgressListener, OnPausedListener); use does not show which.
package com.google.firebase.storage;

public interface TaskStateListener {
    void onStateChanged();
}
