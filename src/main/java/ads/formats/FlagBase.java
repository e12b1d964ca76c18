package ads.formats;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * A named flag with a default value. Each subclass reads its own value type from the three
 * sources a flag can come from.
 */
public abstract class FlagBase {
    public final String key;
    public final Object defaultValue;

    public FlagBase(int source, String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public abstract Object readFromJson(JSONObject jsonObject);

    public abstract Object readFromPreferences(SharedPreferences sharedPreferences);

    public abstract Object readFromBundle(Bundle bundle);
}
