/*
 * Sends a click to a handler chosen by kind: 0 opens the advertised app's store page, 1 goes to
 * ProblemWithPersonDialog.onCloseClick, and any other value goes to
 * BottomSheetView.openClearProgress; target must match its kind's type.
 */
package com.zalvitec.animedate.manager.ad;

import android.view.View;

import com.zalvitec.animedate.view.dialog.ProblemWithPersonDialog;
import com.zalvitec.animedate.view.wrapper.BottomSheetView;

public final class MultiClickListener implements View.OnClickListener  {
    public final int kind;
    public final Object target;

    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            AppVideoAdView.onInstallClicked((AppVideoAdView) target, v);
        } else if (kind == 1) {
            ProblemWithPersonDialog.onCloseClick((ProblemWithPersonDialog) target, v);
        } else {
            BottomSheetView.openClearProgress((BottomSheetView) target, v);
        }
    }
}
