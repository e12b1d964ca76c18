package com.zalvitec.animedate.view.activity;

import com.zalvitec.animedate.domain.network.OnFailureListener;

/**
 * StartActivity uses selector 2 for a failed server-parameter read; it is the only one.
 */
public final class ServerErrorListener implements OnFailureListener {

    public final int selector;
    public final Object target;

    public ServerErrorListener(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void onFailure(Exception e) {
        StartActivity.onServerParameterError((StartActivity) this.target, e);
    }
}
