/*
 * Dispatches a click to one of six static handlers by selector, casting the stored target to the
 * type each handler needs. The targets span two activities, two dialogs, the bottom sheet and the
 * game result view, so one listener class serves buttons on many screens. A mismatched target and
 * selector fails only on click.
 */
package com.zalvitec.animedate.view.activity;

import android.app.Activity;
import android.view.View;

import com.zalvitec.animedate.view.dialog.StartRateDialog;
import com.zalvitec.animedate.view.dialog.problem.SequenceIsEndedDialog;
import com.zalvitec.animedate.view.wrapper.BottomSheetView;
import com.zalvitec.animedate.view.wrapper.GameResultView;

public final class DialogClickListener implements View.OnClickListener {

    public final int selector;
    public final Object target;

    public DialogClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                FilterActivity.onBackButtonClick((FilterActivity) this.target, view);
                return;
            case 1:
                StartActivity.onMatchButtonClick((StartActivity) this.target, view);
                return;
            case 2:
                StartRateDialog.onRateYesClick((StartRateDialog) this.target, view);
                return;
            case 3:
                SequenceIsEndedDialog.onCharacterSelectClick((SequenceIsEndedDialog) this.target, view);
                return;
            case 4:
                // Case 4 accepts any Activity rather than one specific subclass.
                BottomSheetView.copyEmail((Activity) this.target, view);
                return;
            default:
                // Selector 5 and every unlisted value, negatives included, end up here.
                GameResultView.onResultButtonClick((GameResultView) this.target, view);
                return;
        }
    }
}
