/*
 * Dispatches a click to one of four static handlers on different classes, chosen by the selector
 * fixed at construction. The untyped target is cast to the handler's class only when the click
 * arrives, so a mismatched target and selector fails at click time rather than when the listener
 * is built.
 */
package com.zalvitec.animedate.view.activity;

import android.view.View;

import com.zalvitec.animedate.view.dialog.ClearProgressDialog;
import com.zalvitec.animedate.view.dialog.ProblemWithPersonDialog;
import com.zalvitec.animedate.view.dialog.problem.FilterIsEmptyDialog;

/**
 * Selector 0 needs a StartActivity, 1 a ClearProgressDialog, 2 a ProblemWithPersonDialog. Any
 * other value needs a FilterIsEmptyDialog.
 */
public final class FilterEmptyDialogClickListener implements View.OnClickListener {

    public final int selector;
    public final Object target;

    public FilterEmptyDialogClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every selector outside 0 to 2 falls through to default; for example 7 or -1 opens the
        // filter through FilterIsEmptyDialog.
        switch (this.selector) {
            case 0:
                StartActivity.onSequenceEndedFilterOpen((StartActivity) this.target, view);
                return;
            case 1:
                ClearProgressDialog.onCancelClick((ClearProgressDialog) this.target, view);
                return;
            case 2:
                ProblemWithPersonDialog.onWrongGenderClick((ProblemWithPersonDialog) this.target, view);
                return;
            default:
                FilterIsEmptyDialog.onOpenClick((FilterIsEmptyDialog) this.target, view);
                return;
        }
    }
}
