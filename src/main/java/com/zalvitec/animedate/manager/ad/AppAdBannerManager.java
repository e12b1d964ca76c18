/*
 * Links a banner view to the app ad config request. load starts that request with a callback
 * adapter built on this manager, and showBanner makes the banner show itself.
 */
package com.zalvitec.animedate.manager.ad;

import com.zalvitec.animedate.utils.GetAppAdConfig;
import com.zalvitec.animedate.view.ad.AppAdBannerView;

public class AppAdBannerManager {
    private final AppAdBannerView banner;


    public AppAdBannerManager(AppAdBannerView banner) {this.banner = banner;}

    // Called from the config callback to show the banner.
    public static void showBanner(AppAdBannerManager manager) {
        manager.show();
    }

    private void show() {
        banner.show();
    }

    public void load() {
        GetAppAdConfig.execute(new CallbackAdapter(this));
    }
}
