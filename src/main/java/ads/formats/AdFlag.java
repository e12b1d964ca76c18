/*
 * Reads one boolean flag from JSON, shared preferences or a bundle, giving the default whenever
 * the key is absent; the source id handed to FlagBase is 1.
 */
package ads.formats;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * A boolean flag.
 */
public class AdFlag extends FlagBase {
    public AdFlag(String key, Boolean defaultValue) {
        super(1, key, defaultValue);
    }

    @Override
    public final Object readFromJson(JSONObject jsonObject) {
        return Boolean.valueOf(jsonObject.optBoolean(this.key, (Boolean) this.defaultValue));
    }

    @Override
    public final Object readFromPreferences(SharedPreferences sharedPreferences) {
        return Boolean.valueOf(sharedPreferences.getBoolean(this.key, (Boolean) this.defaultValue));
    }

    @Override
    public final Object readFromBundle(Bundle bundle) {
        // Like the other flags, the bundle key carries the flag prefix.
        String key = "com.google.android.gms.ads.flag.".concat(this.key);
        // containsKey is checked first because Bundle.getBoolean gives false for a missing key,
        // which would hide a true default.
        return bundle.containsKey(key) ? Boolean.valueOf(bundle.getBoolean(key)) : (Boolean) this.defaultValue;
    }
}
