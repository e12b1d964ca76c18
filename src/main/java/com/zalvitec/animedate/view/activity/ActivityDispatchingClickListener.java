/*
 * Routes a view click to one of six static handlers, chosen by a selector fixed at construction.
 * Selectors 0 to 4 need a DetailsActivity, CarderView, SelectPersonActivity,
 * ProblemWithPersonDialog and NoSelectedPersonDialog in turn, and any other value treats the
 * target as a StartGameView. A target of the wrong type throws ClassCastException only when the
 * view is clicked, not when the listener is built.
 */
package com.zalvitec.animedate.view.activity;

import android.view.View;

import com.zalvitec.animedate.view.dialog.ProblemWithPersonDialog;
import com.zalvitec.animedate.view.dialog.problem.NoSelectedPersonDialog;
import com.zalvitec.animedate.view.wrapper.CarderView;
import com.zalvitec.animedate.view.wrapper.StartGameView;

public final class ActivityDispatchingClickListener implements View.OnClickListener {

    public final int selector;
    public final Object target;

    public ActivityDispatchingClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                DetailsActivity.onBackClick((DetailsActivity) this.target, view);
                return;
            case 1:
                // This case needs the card view itself as target, not the GameActivity, even
                // though the handler is declared on GameActivity.
                GameActivity.loveClick((CarderView) this.target, view);
                return;
            case 2:
                SelectPersonActivity.onBackClick((SelectPersonActivity) this.target, view);
                return;
            case 3:
                ProblemWithPersonDialog.onWrongNameClick((ProblemWithPersonDialog) this.target, view);
                return;
            case 4:
                NoSelectedPersonDialog.onOpenClick((NoSelectedPersonDialog) this.target, view);
                return;
            // Catches every selector outside 0 to 4, negatives included, so no click is dropped.
            default:
                StartGameView.forwardChangeMode((StartGameView) this.target, view);
                return;
        }
    }
}
