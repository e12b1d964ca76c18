/*
 * Dispatches a click to one of eight static handlers chosen by the selector given at construction.
 * Each case casts the stored target to the type its handler takes, and a mismatch throws
 * ClassCastException only when clicked. StartActivity builds it with selector 3, so its filter
 * button reaches onFilterClick and then startFilterActivity.
 */
package com.zalvitec.animedate.view.activity;

import android.view.View;

import com.zalvitec.animedate.view.dialog.AnimeListDialog;
import com.zalvitec.animedate.view.dialog.problem.SequenceIsEndedDialog;
import com.zalvitec.animedate.view.wrapper.BottomSheetView;
import com.zalvitec.animedate.view.wrapper.CarderView;
import com.zalvitec.animedate.view.wrapper.StartGameView;

public final class MultiTargetClickListener implements View.OnClickListener {

    public final int selector;
    public final Object target;

    public MultiTargetClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                FilterActivity.onHeaderBackClick((FilterActivity) this.target, view);
                return;
            case 1:
                GameActivity.openFilterClick((GameActivity) this.target, view);
                return;
            case 2:
                // Takes a CarderView as target although the handler lives on GameActivity, the
                // same pattern as the love click in ActivityDispatchingClickListener.
                GameActivity.hateClick((CarderView) this.target, view);
                return;
            case 3:
                StartActivity.onFilterClick((StartActivity) this.target, view);
                return;
            case 4:
                AnimeListDialog.onCloseClick((AnimeListDialog) this.target, view);
                return;
            case 5:
                SequenceIsEndedDialog.onFilterOpenClick((SequenceIsEndedDialog) this.target, view);
                return;
            case 6:
                // Handles clicks on the shadow around the bottom sheet, with a BottomSheetView as
                // target rather than an activity.
                BottomSheetView.onShadowClick((BottomSheetView) this.target, view);
                return;
            // Selector 7 and any unlisted value reach the same StartGameView handler as the
            // default branch of ActivityDispatchingClickListener.
            default:
                StartGameView.forwardChangeMode((StartGameView) this.target, view);
                return;
        }
    }
}
