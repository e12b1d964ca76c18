package com.zalvitec.animedate.domain.device;

import android.content.Context;

/**
 * Numbers are stored as text, so GetStringFromDevice reads every key as a String.
 */
public class SaveStringToDevice {
    public static void save(Context context, String key, String value) {
        GetStringFromDevice.preferences(context).edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, Integer value) {
        save(context, key, String.valueOf(value));
    }

    public static void save(Context context, String key, Long value) {
        save(context, key, String.valueOf(value));
    }
}
