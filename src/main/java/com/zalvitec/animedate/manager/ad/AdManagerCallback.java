/*
 * Passes the ads SDK's initialization-complete event and its status to the static
 * AdManager.onInitializationComplete, together with the manager and context captured when this
 * callback was built.
 */
package com.zalvitec.animedate.manager.ad;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdManagerCallback implements OnInitializationCompleteListener {
    public final AdManager adManager;
    public final Context context;

    public AdManagerCallback(AdManager adManager, Context context) {
        this.adManager = adManager;
        this.context = context;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        AdManager.onInitializationComplete(adManager, context, status);
    }
}
