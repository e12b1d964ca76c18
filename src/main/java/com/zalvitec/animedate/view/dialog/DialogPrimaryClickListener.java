/*
 * Holds a dialog and a number fixed at construction, and on a click forwards to the matching
 * static handler of one dialog class, casting the stored dialog to that class.
 */
package com.zalvitec.animedate.view.dialog;

import android.app.Dialog;
import android.view.View;

// Routes a click to the dialog handler selected by kind.
public final class DialogPrimaryClickListener implements View.OnClickListener {
    /**
     * 0 selects the in-game rating dialog and 1 the auth error dialog. Any other value, such as
     * StartRateDialog's 2, falls to the start-rating handler.
     */
    public final int kind;
    public final Dialog dialog;

    public DialogPrimaryClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The stored dialog must match the class for its kind, or the cast throws
        // ClassCastException on click.
        switch (kind) {
            case 0:
                InGameRateDialog.CustomDialog.onRateNowClick((InGameRateDialog.CustomDialog) this.dialog, view);
                return;
            case 1:
                AuthErrorDialog.onOkClick((AuthErrorDialog) this.dialog, view);
                return;
            default:
                StartRateDialog.onRateLaterClick((StartRateDialog) this.dialog, view);
                return;
        }
    }
}
