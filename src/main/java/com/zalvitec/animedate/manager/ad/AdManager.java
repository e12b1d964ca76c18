/*
 * Manages interstitial ads as a lazily created singleton. init(Context) reads the ad frequencies
 * from server parameters and starts the mobile ads SDK. The initialization callback then leads to
 * initForm, which settles user consent and calls init(Context, boolean). That call stores the
 * personalization choice and loads an interstitial. show counts calls and, once a threshold is
 * reached, plays either the app video ad or the loaded interstitial. Each dismissal or show
 * failure clears the held ad and starts a new load.
 */
package com.zalvitec.animedate.manager.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.zalvitec.animedate.R;
import com.zalvitec.animedate.manager.GetServerParameter;
import com.zalvitec.animedate.utils.FirebaseReporter;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.net.MalformedURLException;
import java.net.URL;

import ads.formats.AdFlags;
import ads.formats.AdapterCreator;
import ads.formats.InitializationManager;
import ads.formats.InitializationNotifier;
import ads.formats.MainThreadHandler;
import ads.formats.SharedFlagReader;
import adsdk.InitializationStatusReport;
import adsdk.StartupStep;
import adsdk.UnavailableInitializationStatus;
import util.Logger;

public class AdManager {
    private static AdManager instance = null;
    private InterstitialAd mInterstitialAd;

    // FIELDS
    private final long FIRST_AD_FREQUENCY = 9999;
    private final long AD_FREQUENCY = 15;
    /**
     * Defaults hold until init(Context) replaces both with server values. firstAdFrequency becomes
     * Long.MAX_VALUE after the first ad, so only adFrequency paces later ads.
     */
    private long firstAdFrequency = FIRST_AD_FREQUENCY;
    private long adFrequency = AD_FREQUENCY;
    /**
     * Counts show calls since the last ad was shown, and is reset to 0 only when an ad is actually
     * shown.
     */
    private long adCounter = 0;
    private boolean isPersonalized = true;
    private ConsentForm form;
    private String adUnitId = null;


    private AdManager() {
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    // Called from the initialization callback once the ads SDK is ready.
    public static void onInitializationComplete(AdManager manager, Context context, InitializationStatus initializationStatus) {
        manager.handleInitializationComplete(context, initializationStatus);
    }

    private void handleInitializationComplete(Context context, InitializationStatus initializationStatus) {
        initForm(context);
    }

    private boolean isLoaded() {
        return mInterstitialAd != null;
    }

    private AdRequest getAdRequest() {
        AdRequest adRequest;
        if (isPersonalized) {
            adRequest = new AdRequest(new AdRequest.Builder());
        } else {
            // REQUEST NON-PERSONALIZED ADS
            Bundle extras = new Bundle();
            // The npa extra set to 1 asks the network for non-personalized ads; personalized
            // requests carry no extras.
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(extras);
            adRequest = new AdRequest(builder);
        }
        return adRequest;
    }

    public void init(Context context) {
        // Both server values replace the field defaults before the SDK starts, so they apply from
        // the first show call.
        adFrequency = GetServerParameter.getLong("adFrequency");
        firstAdFrequency = GetServerParameter.getLong("firstAdFrequency");
        AdManagerCallback callback = new AdManagerCallback(this, context);
        InitializationManager settingManager = InitializationManager.getInstance();
        // The lock makes the three-way choice atomic. A call made while the SDK is starting only
        // queues its callback, and a call after startup reports the stored status at once instead
        // of starting again.
        synchronized (settingManager.lock) {
            if (settingManager.initializing) {
                // initialization already running: wait for it
                InitializationManager.getInstance().listeners.add(callback);
            } else if (settingManager.initialized) {
                // already initialized: report at once
                callback.onInitializationComplete(settingManager.getInitializationStatus());
            } else {
                // Setting initializing before the startup steps sends later calls to the queueing
                // branch instead of starting the SDK a second time.
                settingManager.initializing = true;
                InitializationManager.getInstance().listeners.add(callback);
                if (context == null) {
                    throw new IllegalArgumentException("Context cannot be null.");
                }
                try {
                    if (StartupStep.instance == null) {
                        StartupStep.instance = new StartupStep();
                    }
                    StartupStep.instance.run(context, null);
                    settingManager.connectSettingsManager(context);
                    settingManager.settingsManager.registerInitializationCallback(new InitializationNotifier(settingManager));
                    settingManager.settingsManager.setAdapterCreator(new AdapterCreator());
                    settingManager.settingsManager.initialize();
                    settingManager.settingsManager.setWrappedContext(ObjectWrapper.wrap(null));
                    AdFlags.initialize(context);
                    // When the initialization flag reads false and the version string does not end
                    // in 0, the status is stored as unavailable and a report for this callback is
                    // posted to the main thread. Ad requests stay allowed in that case.
                    if (!SharedFlagReader.INSTANCE.reader.read(AdFlags.INITIALIZATION_ENABLED).booleanValue() && !settingManager.getVersionString().endsWith("0")) {
                        Logger.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.initializationStatus = new UnavailableInitializationStatus(settingManager);
                        MainThreadHandler.handler.post(new InitializationStatusReport(settingManager, callback));
                    }
                } catch (RemoteException e1) {
                    // A RemoteException from any startup step is logged and not rethrown, so init
                    // returns normally.
                    Logger.error("MobileAdsSettingManager initialization failed", e1);
                }
            }
        }
    }

    public void init(Context context, boolean isPersonalized) {
        // Stored first, because getAdRequest reads it when load builds the request.
        this.isPersonalized = isPersonalized;
        adUnitId = "ca-app-pub-0000000000000000/0000000000";

        // CLEAR FREE AD
        mInterstitialAd = null;

        // INIT FREE AD
        load(context);
    }

    /**
     * Records the start of a load, then requests an interstitial with the current ad unit and
     * personalization. The result arrives in the callback below.
     */
    public void load(Context context) {
        FirebaseReporter.userStartLoadIntAd(context);
        InterstitialAd.load(context, adUnitId, getAdRequest(), new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                FirebaseReporter.userCompleteLoadIntAd(context);
                AdManager.this.mInterstitialAd = interstitialAd;
                AdManager.this.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        FirebaseReporter.userGetAdError(context, adError.getMessage(), adError.getCode());
                        // Cleared so isLoaded reports false, and a new load starts as after a
                        // dismissal.
                        AdManager.this.mInterstitialAd = null;
                        AdManager.this.load(context);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        super.onAdDismissedFullScreenContent();
                        FirebaseReporter.userCloseIntAd(context);
                        AdManager.this.mInterstitialAd = null;
                        AdManager.this.load(context);
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A failed load leaves no ad held and starts no retry here, so show skips the
                // interstitial until a later load succeeds.
                AdManager.this.mInterstitialAd = null;
            }
        });
    }

    public void show(Activity activity, AppVideoAdView appVideoAdView) {
        // The first clause compares the counter before the increment with adFrequency, and the
        // second compares the value after it with firstAdFrequency. With adFrequency 15 and
        // firstAdFrequency 3, calls one to three fail both tests, and the fourth shows an ad
        // because 4 > 3. After the reset below, the call that finds the counter at 15, the
        // sixteenth, shows the next one.
        if (adCounter++ >= adFrequency || adCounter > firstAdFrequency) {
            // The app video ad takes priority when it is enabled, under its own show limit and
            // ready; otherwise the interstitial is used.
            if (appVideoAdView.isEnable() && appVideoAdView.notShownEnough() && appVideoAdView.isReady()) {
                appVideoAdView.show();
            } else {
                if (!isLoaded()) {
                    // Returning before the reset keeps the counter past the threshold, so the next
                    // show call tries again.
                    return;
                }
                mInterstitialAd.show(activity);
            }
            adCounter = 0;
            // Long.MAX_VALUE turns off the second clause for good, so only adFrequency paces later
            // ads.
            firstAdFrequency = Long.MAX_VALUE;
        }
    }

    public void showForm(Context context, OnConsentUpdatedListener onConsentUpdatedListener) {
        URL privacyUrl = null;
        try {
            // If the resource string is not a valid URL, the error is printed and the builder gets
            // a null URL.
            privacyUrl = new URL(context.getResources().getString(R.string.privacy_policy));
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // Handle error.
        }
        ConsentForm.Builder builder = new ConsentForm.Builder(context, privacyUrl);

        builder.withListener(new ConsentFormListener() {
            @Override
            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                // Only the two explicit statuses reach the listener; any other status on close
                // calls neither method.
                if (consentStatus == ConsentStatus.PERSONALIZED) {
                    onConsentUpdatedListener.onConsentUpdated(true);
                } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                    onConsentUpdatedListener.onConsentUpdated(false);
                }
            }

            @Override
            public void onConsentFormError(String errorDescription) {
                onConsentUpdatedListener.onConsentError();
            }

            @Override
            public void onConsentFormLoaded() {
                // show the form once it is loaded
                AdManager.this.form.show();
            }

            @Override
            public void onConsentFormOpened() {
            }
        });
        builder.withPersonalizedAdsOption();
        builder.withNonPersonalizedAdsOption();

        // Kept in a field because onConsentFormLoaded shows the form through this reference. It is
        // assigned before load is called, and each showForm call replaces it.
        form = new ConsentForm(builder);

        // START FORM
        form.load();
    }

    public void initForm(Context context) {
        // Запрашиваем текущий статус согласия пользователя
        ConsentInformation.getInstance(context).requestConsentInfoUpdate(new String[]{"pub-0000000000000000"}, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // Consent is asked for only when the request location is in the EEA or unknown;
                // elsewhere ads load personalized with no form.
                boolean isRequestLocationInEeaOrUnknown = ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown();
                if (isRequestLocationInEeaOrUnknown) {
                    //ВОЗМОЖНО ЭТО РЕБЯТА ИЗ ЕС
                    if (consentStatus == ConsentStatus.PERSONALIZED) {
                        // УЖЕ ЕСТЬ СОГЛАСИЕ В ПРЕДЫДУЩЕЙ РАЗ - ЖИВЕМ СПОКОЙНО
                        init(context, true);
                        return;
                    } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                        // УЖЕ ЕСТЬ СОГЛАСИЕ В ПРЕДЫДУЩЕЙ РАЗ - ЖИВЕМ СПОКОЙНО
                        init(context, false);
                        return;
                    } else {
                        // НУ ЧЁ поделаешь - показываем форм у

                        showForm(context, new OnConsentUpdatedListener() {
                            @Override
                            public void onConsentUpdated(boolean isPersonalized) {
                                init(context, isPersonalized);
                            }

                            @Override
                            public void onConsentError() {
                                init(context, false);
                            }
                        });

                        return;
                    }
                } else {
                    // НЕТ - НЕ ЕС - ЖИВЕМ СПОКОЙНО
                    init(context, true);
                    return;
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // АНОМАЛИЯ
                // As after a form error, ads load non-personalized.
                init(context, false);
            }
        });
    }

    public interface OnConsentUpdatedListener {
        void onConsentUpdated(boolean isPersonalized);

        void onConsentError();
    }
}
