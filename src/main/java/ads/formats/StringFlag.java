/*
 * A String-valued flag that reads from JSON, SharedPreferences or a Bundle, and falls back to the
 * default given at construction.
 */
package ads.formats;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class StringFlag extends FlagBase {
  @Override
  public final Object readFromJson(JSONObject jsonObject) {
    return jsonObject.optString(this.key, (String)this.defaultValue);
  }
  
  @Override
  public final Object readFromPreferences(SharedPreferences sharedPreferences) {
    return sharedPreferences.getString(this.key, (String)this.defaultValue);
  }
  
  @Override
  public final Object readFromBundle(Bundle bundle) {
    // Only the bundle uses the prefixed key. Because the check is on the key's presence, a key
    // stored with a null value returns null, not the default.
    return bundle.containsKey("com.google.android.gms.ads.flag.".concat(this.key)) ? bundle.getString("com.google.android.gms.ads.flag.".concat(this.key)) : (String)this.defaultValue;
  }
  
  public StringFlag(String key, String defaultValue) {
    super(1, key, defaultValue);
  }
}
