/*
 * Groups several unrelated callbacks around one untyped target whose runtime type each method
 * assumes. That type is a MeasurementService for logging events, the settings File for reading
 * cached settings, a Context for the one-time flag store setup in call, and a TokenRequest for
 * token results and failures. The constructor used decides what target holds, so calling a method
 * on an instance built for another purpose fails with ClassCastException.
 */
package ads.formats;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.crashlytics.internal.persistence.FileStore;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

import auth.TokenCallback;
import auth.TokenReceiver;
import auth.TokenRequest;
import auth.TokenResult;
import common.SharedDefaults;
import diagnostics.ErrorLogger;
import measurement.EventLogger;
import measurement.LogEventTask;
import measurement.MeasurementMonitor;
import measurement.MeasurementService;
import status.StatusMapper;
import tasks.PendingWork;

public final class SettingsLoader implements DeferredTask, InitializationStatus, TokenCallback, EventLogger {
    /**
     * Each method casts this to the type it needs; the constructors decide which type it holds.
     */
    public Object target;

    public SettingsLoader(int kind) {
        // Kind 6 stores a main-looper Handler, kind 7 the SharedDefaults singleton, and any other
        // value a new PendingWork; for example, kind 3 gives PendingWork.
        if (kind != 6) {
            if (kind != 7) {
                target = new PendingWork();
                return;
            }
            target = SharedDefaults.INSTANCE;
            return;
        }
        target = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void logEvent(String appId, Bundle bundle) {
        // A null or empty appId drops the event; an error entry is logged only when a monitor
        // exists.
        if (TextUtils.isEmpty(appId)) {
            MeasurementMonitor monitor = ((MeasurementService) this.target).monitor;
            if (monitor != null) {
                monitor.getLog().errors.log("AppId not known when logging event", "_err");
            }
            return;
        }
        ((MeasurementService) this.target).getScheduler().post(new LogEventTask(this, appId, bundle));
    }

    /**
     * Returns the parsed settings, or null when the file is missing, unreadable or not valid JSON;
     * failures are logged, not thrown, and closing happens in finally.
     */
    public final JSONObject readCachedSettings() {
        JSONObject result = null;
        FileInputStream fileInputStream = null;
        boolean logDebug = Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        if (logDebug) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        try {
            File settingsFile = (File) this.target;
            if (settingsFile.exists()) {
                fileInputStream = new FileInputStream(settingsFile);
                result = new JSONObject(CommonUtils.streamToString(fileInputStream));
            } else {
                boolean verbose = Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
                if (verbose) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            CommonUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
        }
        return result;
    }

    @Override
    public final Object call() {
        Context baseContext = (Context) this.target;
        FlagStore flagStore = FlagServices.INSTANCE.flagStore;
        // Double-checked setup: the unlocked check skips the lock once setup is done, and the
        // locked recheck stops two threads from both running it.
        if (!flagStore.initialized) {
            synchronized (flagStore.lock) {
                if (!flagStore.initialized) {
                    if (!flagStore.initializing) {
                        flagStore.initializing = true;
                    }
                    Context context;
                    // Uses the application context when there is one, else the given context.
                    if (baseContext.getApplicationContext() == null) {
                        context = baseContext;
                    } else {
                        context = baseContext.getApplicationContext();
                    }
                    flagStore.context = context;
                    try {
                        // If the application info cannot be found, or a null is hit, metaData
                        // stays unset and setup continues.
                        flagStore.metaData = Wrappers.packageManager(context).getApplicationInfo(flagStore.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                    } catch (PackageManager.NameNotFoundException | NullPointerException e) {
                        // metadata stays unset when the application info cannot be read
                    }
                    try {
                        Context gmsContext = null;
                        try {
                            // Preferences come from the Play services context, otherwise the
                            // application context, otherwise the original context.
                            gmsContext = baseContext.createPackageContext("com.google.android.gms", Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
                        } catch (PackageManager.NameNotFoundException e) {
                            // falls back to the application context below
                        }
                        // If the Play services context is null, the assignment inside the
                        // condition tries the application context; baseContext stays unchanged
                        // only when both are null.
                        if (gmsContext != null || (gmsContext = baseContext.getApplicationContext()) != null) {
                            baseContext = gmsContext;
                        }
                        FlagRegistry registry = FlagServices.INSTANCE.registry;
                        SharedPreferences sharedPreferences = baseContext.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
                        flagStore.preferences = sharedPreferences;
                        if (sharedPreferences != null) {
                            // Registering the store as a listener lets it react to later
                            // preference changes.
                            sharedPreferences.registerOnSharedPreferenceChangeListener(flagStore);
                        }
                        FlagStoreReader reader = new FlagStoreReader(flagStore);
                        FlagReaderHolder.reader.set(reader);
                        // initialized becomes true only after reload returns; if anything here
                        // throws, it stays false and the next call retries setup.
                        flagStore.reload();
                        flagStore.initialized = true;
                    } finally {
                        // This runs even on failure, so anything blocked on ready is released
                        // whether or not setup succeeded.
                        flagStore.initializing = false;
                        flagStore.ready.open();
                    }
                }
            }
        }
        // The method always returns null; its work is the side effect on the shared flag store.
        return null;
    }

    public SettingsLoader(Object target) {
        this.target = target;
    }

    public SettingsLoader(TokenRequest request) {
        this.target = request;
    }

    public SettingsLoader(FileStore fileStore) {
        // Stores the File returned for the settings name, which readCachedSettings reads later.
        this.target = fileStore.getCommonFile("com.crashlytics.settings.json");
    }

    @Override
    public final void onTokenResult(Object result) {
        // The token goes to the request's receiver; a RemoteException from that call is logged
        // through the request's logger instead of being rethrown.
        TokenResult token = (TokenResult) result;
        TokenRequest request = (TokenRequest) this.target;
        try {
            ((TokenReceiver) request.receiver).onToken(token);
        } catch (RemoteException e) {
            ((ErrorLogger) request.logger).log("RemoteException when sending token result.", e);
        }
    }

    @Override
    public final void onFailure(String message) {
        // The failure message is mapped to a Status before the request is failed.
        Status status = StatusMapper.fromMessage(message);
        ((TokenRequest) this.target).fail(status);
    }
}
