package com.zalvitec.animedate.manager.ad;

import android.content.Context;

/**
 * Forwards the initialization status to AdManager along with the captured context.
 */
public final class AdManagerCallback implements p3.b_2 {
    public final AdManager adManager;
    public final Context context;

    public AdManagerCallback(AdManager adManager, Context context) {
        this.adManager = adManager;
        this.context = context;
    }

    @Override
    public final void a(p3.a_2 status) {
        AdManager.forwardInitCallback(adManager, context, status);
    }
}
