package com.zalvitec.animedate.manager;

import com.zalvitec.animedate.view.activity.StartActivity;

/**
 * StartActivity uses selector 3 to start loading once the server parameters are read; it is the
 * only one.
 */
public final class ServerParameterListener implements GetServerParameter.OnInitFinished {

    public final int selector;
    public final Object target;

    public ServerParameterListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onFinished() {
        StartActivity.onLoadRequested((StartActivity) this.target);
    }
}
