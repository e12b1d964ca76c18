/*
 * Kind 0 runs the ad's title timeline, which sleeps and so belongs on its own thread. Kind 1 runs
 * the WorkInitializer's scheduling pass inside its guard's critical section. Any other kind runs
 * the StorageTask and then puts it into a final state.
 */
package com.zalvitec.animedate.manager.ad;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

import com.google.firebase.storage.StorageTask;

import java.util.HashMap;
import java.util.HashSet;

// Runnable dispatching to one of several actions by kind
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            AppVideoAdView.runAdTimeline((AppVideoAdView) this.target);
        } else if (this.kind == 1) {
            WorkInitializer workInitializer = (WorkInitializer) this.target;
            workInitializer.guard.runCriticalSection(new CallbackAdapter(workInitializer));
        } else {
            StorageTask task = (StorageTask) this.target;
            HashMap<Integer, HashSet<Integer>> transitions = StorageTask.VALID_STATE_CHANGES;
            try {
                task.run();
            } finally {
                // Runs in finally, so it happens even if run() throws.
                task.ensureFinalState();
            }
        }
    }
}
