package com.zalvitec.animedate.manager.ad;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

import i8.s_2;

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
        // Kind 0 sleeps for seconds, so it must be run on a background thread.
        int i = this.kind;
        if (i == 0) {
            AppVideoAdView.runAdTimeline((AppVideoAdView) this.target);
        } else if (i == 1) {
            WorkInitializer workInitializer = (WorkInitializer) this.target;
            workInitializer.guard.runCriticalSection(new CallbackAdapter(workInitializer));
        } else {
            s_2 task = (s_2) this.target;
            HashMap<Integer, HashSet<Integer>> transitions = s_2.j_2;
            try {
                task.x();
            } finally {
                // Runs in finally, so it happens even if x() throws.
                task.r();
            }
        }
    }
}
