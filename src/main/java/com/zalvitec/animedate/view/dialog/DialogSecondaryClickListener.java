/*
 * Forwards a click either to the in-game rating dialog's later handler or to the tutorial dialog's
 * select handler, chosen by a number fixed at construction.
 */
package com.zalvitec.animedate.view.dialog;

import android.app.Dialog;
import android.view.View;

// Routes a click to the dialog handler selected by kind.
public final class DialogSecondaryClickListener implements View.OnClickListener {
    /**
     * 0 selects the rating dialog. Every other value, such as the tutorial's 1, selects
     * TutorialDialog, and the stored dialog must be of that class or the cast fails.
     */
    public final int kind;
    public final Dialog dialog;

    public DialogSecondaryClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                InGameRateDialog.CustomDialog.onRateLaterClick((InGameRateDialog.CustomDialog) this.dialog, view);
                return;
            default:
                TutorialDialog.onSelectCharacterClick((TutorialDialog) this.dialog, view);
                return;
        }
    }
}
