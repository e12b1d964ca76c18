/*
 * A float-valued flag that reads its value from a Bundle, a JSON object or SharedPreferences, and
 * falls back to the Float default given at construction.
 */
package ads.formats;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class FloatFlag extends FlagBase {

    @Override // ads.formats.FlagBase
    public final Object readFromBundle(Bundle bundle) {
        // Bundle keys carry the "com.google.android.gms.ads.flag." prefix, while the JSON and
        // preference reads use the bare key.
        if (bundle.containsKey("com.google.android.gms.ads.flag.".concat(this.key))) {
            return Float.valueOf(bundle.getFloat("com.google.android.gms.ads.flag.".concat(this.key)));
        }
        return (Float) this.defaultValue;
    }

    @Override // ads.formats.FlagBase
    public final Object readFromJson(JSONObject jSONObject) {
        // JSON holds doubles, so the default is widened for optDouble and the result is narrowed
        // back to float.
        return Float.valueOf((float) jSONObject.optDouble(this.key, ((Float) this.defaultValue).floatValue()));
    }

    @Override // ads.formats.FlagBase
    public final Object readFromPreferences(SharedPreferences sharedPreferences) {
        return Float.valueOf(sharedPreferences.getFloat(this.key, ((Float) this.defaultValue).floatValue()));
    }

    public FloatFlag(String key, Float defaultValue) {
        super(1, key, defaultValue);
    }
}
