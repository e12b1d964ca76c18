package com.zalvitec.animedate.view.activity;

import com.zalvitec.animedate.domain.network.OnFailureListener;

/**
 * StartActivity uses selector 2 for a failed server-parameter read; it is the only one.
 */
public final class ServerErrorListener implements OnFailureListener {

    public final int selector;
    public final Object target;

    public ServerErrorListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception e) {
        StartActivity.onServerParameterError((StartActivity) this.target, e);
    }
}
