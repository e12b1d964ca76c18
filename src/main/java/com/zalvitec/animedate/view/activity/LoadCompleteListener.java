package com.zalvitec.animedate.view.activity;

import com.zalvitec.animedate.manager.GlobalLoader;

/**
 * StartActivity uses selector 0 for the end of loading; it is the only one.
 */
public final class LoadCompleteListener implements GlobalLoader.OnSuccessLoadListener {

    public final int selector;
    public final Object target;

    public LoadCompleteListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onSuccess() {
        StartActivity.onLoaded((StartActivity) this.target);
    }
}
