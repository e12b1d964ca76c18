package ads.formats;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ConditionVariable;

import org.json.JSONObject;

/**
 * The stored flag values. SettingsLoader fills it; every change of the preferences reloads them.
 */
public final class FlagStore implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Object lock = new Object();
    public final ConditionVariable ready = new ConditionVariable();
    public volatile boolean initialized;
    public boolean initializing;
    public Context context;
    public Bundle metaData;
    public SharedPreferences preferences;
    public JSONObject values = new JSONObject();

    // All stored values are copied at once, so a reader sees one consistent set.
    public final void reload() {
        values = new JSONObject(preferences.getAll());
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        reload();
    }
}
