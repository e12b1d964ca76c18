// Stand-in for the Consent SDK's ConsentForm: never needed outside the EEA, so it neither loads nor shows.
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public class ConsentForm {
    public ConsentForm(Builder builder) {
    }

    public void load() {
    }

    public void show() {
    }

    public static class Builder {
        public Builder(Context context, URL privacyUrl) {
        }

        public Builder withListener(ConsentFormListener listener) {
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }
    }
}
