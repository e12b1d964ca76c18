package com.zalvitec.animedate.domain.device;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every value is kept as text in one preferences file, shared with SaveStringToDevice and
 * CheckSharedPreferenceFromDevice.
 */
public class GetStringFromDevice {
    private static final String PREFERENCES_NAME = "animedate";

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String get(Context context, String key, String def) {
        return preferences(context).getString(key, def);
    }

    public static int get(Context context, String key, int def) {
        return Integer.parseInt(get(context, key, String.valueOf(def)));
    }
}
