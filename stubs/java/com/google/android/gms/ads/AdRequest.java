// Stand-in for the Mobile Ads SDK's AdRequest and its Builder (the extras bundle is the AdMob adapter's).
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder addNetworkExtrasBundle(Bundle extras) {
            return this;
        }
    }
}
