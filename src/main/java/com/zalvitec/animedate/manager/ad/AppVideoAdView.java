/*
 * Shows a full-screen in-app promotion: a video followed by a still image, driven by a settings
 * map read from the remote config key "app_ad". Construction hides the view. Unless the user
 * already tapped the ad on this device, it also fetches remote config, parses the map and fetches
 * both media files into the cache dir. isReady turns true only once both file callbacks have
 * delivered a file. Callers check isEnable, isReady and notShownEnough before show, which plays
 * the video, counts the showing and starts background threads that post the countdown and title
 * changes to the UI thread. Tapping the click area opens the advertised app's store page and
 * persists a flag that stops later instances from loading.
 */
package com.zalvitec.animedate.manager.ad;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.SetConfigSettingsCallable;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.FetchContinuation;
import com.google.firebase.remoteconfig.internal.FirebaseRemoteConfigValueImpl;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvitec.animedate.R;
import com.zalvitec.animedate.domain.device.GetStringFromDevice;
import com.zalvitec.animedate.domain.device.SaveStringToDevice;
import com.zalvitec.animedate.manager.GetServerParameter;
import com.zalvitec.animedate.utils.FirebaseReporter;
import com.zalvitec.animedate.view.activity.ActivityCallbackAdapter;
import com.zalvitec.animedate.view.adapter.SharedCallbacks;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class AppVideoAdView {
    private VideoView videoView;
    private ImageView imageView;
    private View rootView;
    private TextView adTitleTextView;
    private TextView adTimerTextView;
    private View closeView;
    private View closeViewImageView;
    private View clickableView;
    /**
     * Counts show() calls on this instance only; compared with the "repeat" setting in
     * notShownEnough and never persisted.
     */
    private int adShownCounter = 0;
    /**
     * True once the user tapped the ad, either in this instance or, through the device-stored
     * flag, in an earlier one.
     */
    private boolean isUserClickOnAppAdAlready;

    private File videoFile;
    private File imageFile;

    /**
     * Parsed "app_ad" settings; null until the remote config fetch succeeds, so the getters below
     * throw a NullPointerException if called earlier.
     */
    private Map<String, String> appAdSettingsMap = null;
    /**
     * Only read in the constructor; while true, the device-stored click flag decides whether the
     * ad loads at all.
     */
    private boolean isAppAdNotOverride = true;

    /**
     * Receives the cached or downloaded file, or null when the download failed.
     */
    public interface MediaLoadedListener {
        void onLoad(File file);
    }

    /**
     * Delivers the media file called name from the cache dir, downloading it from storage path
     * <_ad>/<type>/<name> when no non-empty copy is cached. For example, ad_video "3" gives
     * ad_3.mp4, so raising the version in remote config leads to a fresh download under a new
     * name. A cache hit calls the listener synchronously; a download calls it later from the
     * task's listeners.
     */
    private void createAdMediaFile(String type, String name, MediaLoadedListener listener) throws IOException {
        File file = new File(getContext().getCacheDir(), name);

        // A zero-length file counts as absent and is fetched again.
        if (file.exists() && file.length() != 0) {
            listener.onLoad(file);
        } else {
            // The download is written to a side file and renamed when complete, so one cut short
            // never leaves a partial file under the final name.
            File partFile = new File(getContext().getCacheDir(), name + ".part");
            partFile.createNewFile();
            // The bucket comes from the "_root" server parameter and the top folder from "_ad".
            StorageReference storageRef = FirebaseStorage.getInstance(GetServerParameter.get("_root"))
                    .getReference()
                    .child(GetServerParameter.get("_ad"))
                    .child(type)
                    .child(name);
            Uri localFile = Uri.fromFile(partFile);
            FileDownloadTask downloadTask = new FileDownloadTask(storageRef, localFile);
            // Queue the download so that it starts
            if (downloadTask.tryChangeState(2)) {
                downloadTask.schedule();
            }
            downloadTask.successManager.addListener(null, null, (OnSuccessListener<FileDownloadTask.TaskSnapshot>) snapshot -> {
                partFile.renameTo(file);
                listener.onLoad(file);
            });
            downloadTask.failureManager.addListener(null, null, (OnFailureListener) exception -> {
                // Drops the partial data and hands null to the listener, which sets the matching
                // field in loadAdMediaFiles to null so isReady stays false.
                partFile.delete();
                listener.onLoad(null);
                exception.printStackTrace();
                FirebaseReporter.adVideoLoadError(getContext());
            });
        }
    }

    /**
     * Fetches remote config with a one-hour minimum fetch interval and, on success, reads "app_ad"
     * and starts the media downloads. Every settings getter relies on the map set here.
     */
    private void load() {
        FirebaseRemoteConfig remoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault();
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // One hour is 3600 seconds, which passes the non-negative check below.
        long longValue = TimeUnit.HOURS.toSeconds(1);
        if (longValue < 0) {
            StringBuilder sb = new StringBuilder(72);
            sb.append("Minimum interval between fetches has to be a non-negative number. ");
            sb.append(longValue);
            sb.append(" is an invalid argument");
            throw new IllegalArgumentException(sb.toString());
        }
        builder.minimumFetchInterval = longValue;
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(builder);
        // Applies the settings on the remote config executor; the returned task is not waited on.
        Tasks.call(remoteConfig.executor, new SetConfigSettingsCallable(remoteConfig, settings));
        ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
        // Reads the interval currently stored in the fetch metadata, or the library default when
        // none is stored, and hands it to FetchContinuation.
        long minimumFetchInterval = fetchHandler.frcMetadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds",
                ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        // Chain: cached fetched configs, then FetchContinuation, then the two success steps, then
        // the completion listener. The listener is bound to the Activity, so it is dropped if the
        // activity stops first, and rootView's context must be an Activity or the cast throws
        // ClassCastException.
        fetchHandler.fetchedConfigsCache.get()
                .continueWithTask(fetchHandler.executor, new FetchContinuation(fetchHandler, minimumFetchInterval))
                .onSuccessTask(SharedCallbacks.INSTANCE_E)
                .onSuccessTask(remoteConfig.executor, new ActivityCallbackAdapter(remoteConfig))
                .addOnCompleteListener((Activity) getContext(), task -> {
                    if (task.isSuccessful()) {
                        Type type = new TypeToken<Map<String, String>>(){}.getType();
                        Gson gson = new Gson();
                        ConfigGetParameterHandler getHandler = remoteConfig.getHandler;
                        // Collect all values; active ones take precedence over defaults
                        HashSet<String> keys = new HashSet<>();
                        // A key found in both caches appears once because keys is a set.
                        keys.addAll(ConfigGetParameterHandler.getKeysFromCache(getHandler.activatedConfigsCache));
                        keys.addAll(ConfigGetParameterHandler.getKeysFromCache(getHandler.defaultConfigsCache));
                        HashMap<String, FirebaseRemoteConfigValue> values = new HashMap<>();
                        for (String key : keys) {
                            // For each key, a key missing from the activated JSON makes getString
                            // throw, and the lookup falls through to the defaults.
                            ConfigContainer activeConfigs = ConfigGetParameterHandler.getConfigsFromCache(getHandler.activatedConfigsCache);
                            String activeValue;
                            if (activeConfigs != null) {
                                try {
                                    activeValue = activeConfigs.configsJson.getString(key);
                                } catch (JSONException e) {
                                    activeValue = null;
                                }
                            } else {
                                activeValue = null;
                            }
                            FirebaseRemoteConfigValueImpl value;
                            if (activeValue != null) {
                                ConfigContainer configs = ConfigGetParameterHandler.getConfigsFromCache(getHandler.activatedConfigsCache);
                                if (configs != null) {
                                    // Each registered listener is told about the activated value
                                    // on the handler's executor, with the list's lock held while
                                    // iterating.
                                    synchronized (getHandler.listeners) {
                                        for (BiConsumer<String, ConfigContainer> listener : getHandler.listeners) {
                                            getHandler.executor.execute(() -> listener.accept(key, configs));
                                        }
                                    }
                                }
                                // The second argument records the source: 2 for an activated
                                // value, 1 for a default and 0 for neither.
                                value = new FirebaseRemoteConfigValueImpl(activeValue, 2);
                            } else {
                                ConfigContainer defaultConfigs = ConfigGetParameterHandler.getConfigsFromCache(getHandler.defaultConfigsCache);
                                String defaultValue = null;
                                if (defaultConfigs != null) {
                                    try {
                                        defaultValue = defaultConfigs.configsJson.getString(key);
                                    } catch (JSONException e) {
                                    }
                                }
                                if (defaultValue != null) {
                                    value = new FirebaseRemoteConfigValueImpl(defaultValue, 1);
                                } else {
                                    Log.w("FirebaseRemoteConfig",
                                            String.format("No value of type '%s' exists for parameter key '%s'.",
                                                    "FirebaseRemoteConfigValue", key));
                                    // A key with no value anywhere still gets an entry holding the
                                    // empty string.
                                    value = new FirebaseRemoteConfigValueImpl("", 0);
                                }
                            }
                            values.put(key, value);
                        }
                        // The keys read later are package, ad_title_0 to ad_title_3, repeat,
                        // ad_video, ad_image and skip_delay_seconds. A missing or unreadable
                        // "app_ad" is reported like a media failure.
                        try {
                            // The map is assigned before the downloads start, so a failure there
                            // leaves it set and notShownEnough can still return true.
                            appAdSettingsMap = gson.fromJson(values.get("app_ad").asString(), type);
                            loadAdMediaFiles();
                        } catch (Exception e) {
                            FirebaseReporter.loadAdMediaFileError(getContext(), e);
                        }
                    } else {
                        // The fetch chain failed, so no settings map is set and notShownEnough
                        // stays false.
                        FirebaseReporter.adConfigLoadError(getContext());
                    }
                });
    }

    /**
     * Starts both fetches; each callback stores its file or null, and both must be non-null for
     * isReady.
     */
    private void loadAdMediaFiles() throws IOException {
        createAdMediaFile("video", "ad_" + getAdVideoVersion() + ".mp4", file -> videoFile = file);
        createAdMediaFile("image", "ad_" + getAdImageVersion() + ".png", file -> imageFile = file);
    }

    /**
     * Binds the ad's child views, which rootView must already contain, and leaves the ad hidden.
     */
    public AppVideoAdView(View rootView) {
        this.rootView = rootView;
        videoView = rootView.findViewById(R.id.adVideoView);
        imageView = rootView.findViewById(R.id.adImageView);
        adTitleTextView = rootView.findViewById(R.id.adTitleTextView);
        closeView = rootView.findViewById(R.id.closeView);
        closeViewImageView = rootView.findViewById(R.id.closeViewImageView);
        clickableView = rootView.findViewById(R.id.clickableView);
        adTimerTextView = rootView.findViewById(R.id.adTimerTextView);
        closeView.setOnClickListener(view -> close());

        // Reads the device-stored flag, defaulting to "0"; only "1" counts as already clicked.
        isUserClickOnAppAdAlready = isAppAdNotOverride && GetStringFromDevice.get(
                getContext(),
                "isUserClickOnAppAdAlready",
                "0"
        ).equals("1");

        // After a click the ad never loads again on this device, so notShownEnough stays false.
        if (!isUserClickOnAppAdAlready) {
            load();
        }

        // Hidden until show() is called.
        close();
    }

    /**
     * The static methods below give MultiRunnable, TaskRunnable, NavigationClickListener and
     * MultiClickListener, each with kind 0, a way to reach this view's private members.
     */
    public static void showSecondTitle(AppVideoAdView adView) {
        adView.adTitleTextView.setText(adView.getAdTitle(2));
    }

    public static void runAdTimeline(AppVideoAdView adView) {
        adView.runTitleTimeline();
    }

    public static void onCloseClicked(AppVideoAdView adView, View view) {
        adView.close();
    }

    public static void onInstallClicked(AppVideoAdView adView, View view) {
        adView.openAppInStore();
    }

    public boolean isEnable() {
        // Only a server value of exactly 1 enables the ad.
        return GetServerParameter.getLong("appAdEnable") == 1L;
    }

    public boolean isReady() {
        return videoFile != null && imageFile != null;
    }

    public boolean notShownEnough() {
        // Example: repeat "2" allows the ad while adShownCounter is 0 or 1; after the second
        // show() it returns false.
        return !isUserClickOnAppAdAlready && appAdSettingsMap != null && getAdRepeat() > adShownCounter;
    }

    /**
     * Expects isReady() to be true, since both files are dereferenced. The close and click areas
     * start disabled and are enabled later by the countdown and title timeline threads.
     */
    public void show() {
        closeView.setEnabled(false);
        clickableView.setEnabled(false);
        rootView.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        closeViewImageView.setVisibility(View.GONE);
        adTimerTextView.setVisibility(View.VISIBLE);
        textViewTimerStart();
        adShownCounter++;

        // Replaces the constructor's close listener with one that goes through onCloseClicked to
        // close().
        closeView.setOnClickListener(new NavigationClickListener(this, 0));

        videoView.setVideoPath(videoFile.getPath());
        videoView.start();
        // When the video ends, the cached image takes its place and the last title is shown.
        videoView.setOnCompletionListener(mp -> {
            videoView.setVisibility(View.GONE);
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(bitmap);
            textViewSetLast();
        });

        // Taps go to onInstallClicked, which opens the store; the area stays disabled during the
        // first second.
        clickableView.setOnClickListener(new MultiClickListener(this, 0));
    }

    /**
     * Persists the click before leaving, so later instances skip loading. The market: scheme is
     * tried first; if no activity handles it, the web store page is opened instead.
     */
    private void openAppInStore() {
        isUserClickOnAppAdAlready = true;
        SaveStringToDevice.save(getContext(), "isUserClickOnAppAdAlready", "1");
        final String appPackage = getAppPackage();
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)));
        } catch (ActivityNotFoundException anfe) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
        }
        close();
    }

    private void close() {
        rootView.setVisibility(View.GONE);
    }

    private void textViewSetLast() {
        adTitleTextView.setText(getAdTitle(3));
    }

    /**
     * Runs the skip countdown with one thread per second. With skip_delay_seconds 5, the threads
     * wait 0 to 5 seconds: those at 0 to 4 s show 5, 4, 3, 2 and 1, and the one at 5 s hides the
     * timer, shows the close icon and enables closing. Each UI change is posted to the UI thread,
     * so the context must be an Activity.
     */
    private void textViewTimerStart() {
        adTitleTextView.setText(getAdTitle(0));
        adTimerTextView.setText(getSkipDelaySeconds() + "");
        for (int i = 0; i < getSkipDelaySeconds() + 1; i++) {
            int finalI = i;
            new Thread(() -> {
                try {
                    int delta = 1000;
                    Thread.sleep(finalI * delta);
                    ((Activity)getContext()).runOnUiThread(() -> {
                        if (finalI == getSkipDelaySeconds()) {
                            adTimerTextView.setVisibility(View.GONE);
                            closeViewImageView.setVisibility(View.VISIBLE);
                            closeView.setEnabled(true);
                        } else {
                            adTimerTextView.setText((getSkipDelaySeconds() - finalI) + "");
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
        }

        // The title timeline sleeps, so it runs on its own background thread.
        new Thread(new TaskRunnable(this, 0)).start();
    }

    // Enables the click area, then switches the title texts one after another
    private void runTitleTimeline() {
        // Timing from when this method starts: the click area is enabled at 1 s, title 1 appears
        // at 5.5 s and title 2 at 9 s from a nested thread. It must run off the UI thread because
        // of the sleeps.
        try {
            int delta = 1000;
            Thread.sleep(delta);
            ((Activity)getContext()).runOnUiThread(() -> clickableView.setEnabled(true));
            Thread.sleep(delta * 4 + 500);
            ((Activity)getContext()).runOnUiThread(() -> {
                adTitleTextView.setText(getAdTitle(1));
            });
            new Thread(() -> {
                try {
                    Thread.sleep(delta * 3 + 500);
                    ((Activity)getContext()).runOnUiThread(new MultiRunnable(this, 0));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private String getAppPackage() {
        return appAdSettingsMap.get("package");
    }

    /**
     * Returns null for a missing key; titles 0 to 3 are used.
     */
    private String getAdTitle(int i) {
        return appAdSettingsMap.get("ad_title_" + i);
    }

    /**
     * Parsing throws NumberFormatException for a missing or non-numeric value, and so do the
     * numeric getters below.
     */
    private long getAdRepeat() {
        return Long.parseLong(appAdSettingsMap.get("repeat"));
    }

    private long getAdVideoVersion() {
        return Long.parseLong(appAdSettingsMap.get("ad_video"));
    }

    private long getAdImageVersion() {
        return Long.parseLong(appAdSettingsMap.get("ad_image"));
    }

    private int getSkipDelaySeconds() {
        return Integer.parseInt(appAdSettingsMap.get("skip_delay_seconds"));
    }

    private Context getContext() {
        return rootView.getContext();
    }
}
