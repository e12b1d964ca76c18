/*
 * Runs one of two static tasks, chosen by kind. Kind 0 runs the cross-anime match pass on a
 * LinkedHashMap payload; any other kind passes a GameResultView payload to its scheduled step.
 */
package com.zalvitec.animedate.manager;

import com.zalvitec.animedate.view.wrapper.GameResultView;

import java.util.LinkedHashMap;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public DispatchRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CreateFakeMatches.createGlobalSafely((LinkedHashMap) this.payload);
                return;
            default:
                GameResultView.runScheduled((GameResultView) this.payload);
                return;
        }
    }
}
