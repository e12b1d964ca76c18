/*
 * Runs one of two actions by kind: 0 shows the ad's second title, and any other value calls
 * GameResultView.onDelayElapsed; target must match its kind's type.
 */
package com.zalvitec.animedate.manager.ad;

import com.zalvitec.animedate.view.wrapper.GameResultView;

public final class MultiRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MultiRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            AppVideoAdView.showSecondTitle((AppVideoAdView) this.target);
        } else {
            GameResultView.onDelayElapsed((GameResultView) this.target);
        }
    }
}
