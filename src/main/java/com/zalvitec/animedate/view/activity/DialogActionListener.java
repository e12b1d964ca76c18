package com.zalvitec.animedate.view.activity;

import android.view.View;

/**
 * Selector 0 closes the empty-filter dialog into the filter; any other value is the tutorial's
 * select-character action.
 */
public final class DialogActionListener implements View.OnClickListener {

    public final int selector;
    public final Object target;

    public DialogActionListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                StartActivity.onFilterIsEmptyClose((StartActivity) this.target, view);
                return;
            default:
                StartActivity.onTutorialSelectPerson((StartActivity) this.target, view);
                return;
        }
    }
}
