/*
 * Routes a click to one of three static handlers, each taking two bound objects plus the clicked
 * view, chosen by the selector. Selector 0 pairs a GameActivity with its CarderView, 1 pairs a
 * Context with a String, and any other value pairs a StartGameView with its click listener.
 */
package com.zalvitec.animedate.view.activity;

import android.content.Context;
import android.view.View;

import com.zalvitec.animedate.view.ad.AppAdBannerView;
import com.zalvitec.animedate.view.wrapper.CarderView;
import com.zalvitec.animedate.view.wrapper.StartGameView;

public final class BoundClickListener implements View.OnClickListener {

    public final Object first;
    public final Object second;
    public final int selector;

    public BoundClickListener(Object first, Object second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                GameActivity.onRewindClick((GameActivity) this.first, (CarderView) this.second, view);
                return;
            case 1:
                // The second object is cast to String, and a null second object passes that cast
                // unchanged.
                AppAdBannerView.handleBannerClick((Context) this.first, (String) this.second, view);
                return;
            default:
                StartGameView.forwardClick((StartGameView) this.first, (StartGameView.OnClickListener) this.second, view);
                return;
        }
    }
}
