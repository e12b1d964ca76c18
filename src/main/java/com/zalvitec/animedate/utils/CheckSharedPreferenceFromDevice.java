package com.zalvitec.animedate.utils;

import android.content.Context;

import com.zalvitec.animedate.domain.device.GetStringFromDevice;

public class CheckSharedPreferenceFromDevice {
    /**
     * True when the key has been stored.
     */
    public static boolean check(Context context, String key) {
        return GetStringFromDevice.preferences(context).contains(key);
    }
}
