package com.zalvitec.animedate.manager.ad;

import android.content.Context;

/**
 * Forwards the initialization status to AdManager along with the captured context.
 */
public final class AdManagerCallback implements initialization.InitializationListener {
    public final AdManager adManager;
    public final Context context;

    public AdManagerCallback(AdManager adManager, Context context) {
        this.adManager = adManager;
        this.context = context;
    }

    @Override
    public final void onInitialized(initialization.InitializationState status) {
        AdManager.onInitializationComplete(adManager, context, status);
    }
}
