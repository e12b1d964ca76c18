/*
 * Routes a click to one of two StartActivity handlers, chosen by the selector fixed at
 * construction, and passes the clicked view along.
 */
package com.zalvitec.animedate.view.activity;

import android.view.View;

/**
 * Selector 0 closes the no-selected-person dialog into character selection; any other value
 * clears the progress.
 */
public final class CloseClickListener implements View.OnClickListener {

    public final int selector;
    public final Object target;

    public CloseClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any selector other than 0, e.g. 1 or -5, clears the progress.
        switch (this.selector) {
            case 0:
                // The target must be a StartActivity; anything else fails here with
                // ClassCastException.
                StartActivity.onNoSelectedPersonClose((StartActivity) this.target, view);
                return;
            default:
                StartActivity.onClearClick((StartActivity) this.target, view);
                return;
        }
    }
}
