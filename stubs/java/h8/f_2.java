// Stand-in for Firebase Remote Config's ConfigContainer: the config values (b).
package h8;

import org.json.JSONObject;

public class f_2 {
    public final JSONObject b;

    f_2(JSONObject configs) {
        this.b = configs;
    }
}
