/*
 * Keeps the user's set of allowed anime titles as Gson JSON under one device preference key. When
 * the key is missing, get first stores every title from GameDatabase, so an unset filter allows
 * all anime. save overwrites the stored set.
 */
package com.zalvitec.animedate.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvitec.animedate.domain.device.GetStringFromDevice;
import com.zalvitec.animedate.domain.device.SaveStringToDevice;
import com.zalvitec.animedate.utils.CheckSharedPreferenceFromDevice;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

public class FilterManager {
    private static FilterManager instance;

    private static final String USER_FILTER_PREF_KEY = "USER_FILTER";

    /**
     * Titles come from GameDatabase. Before init that list is empty, so an empty set is stored,
     * and it stays because the key now exists.
     */
    private void fillUserFilter(Context context) {
        save(context, new HashSet<>(GameDatabase.getInstance().getAnimeTitleList()));
    }

    private boolean isUserFilterExist(Context context) {
        return CheckSharedPreferenceFromDevice.check(context, USER_FILTER_PREF_KEY);
    }

    /**
     * Created on first call without locking; the instance holds no state of its own.
     */
    public static FilterManager getInstance() {
        if (instance == null) instance = new FilterManager();
        return instance;
    }

    public Set<String> get(Context context) {
        if (!isUserFilterExist(context)) fillUserFilter(context);
        Gson gson = new Gson();
        Type filterType = new TypeToken<Set<String>>() {}.getType();
        // The empty-set default applies only if the key is still missing after seeding.
        String json = GetStringFromDevice.get(context, USER_FILTER_PREF_KEY, gson.toJson(new HashSet<>(), filterType));
        return gson.fromJson(json, filterType);
    }

    public void save(Context context, Set<String> filter) {
        Gson gson = new Gson();
        Type filterType = new TypeToken<Set<String>>() {}.getType();
        String json = gson.toJson(filter, filterType);
        SaveStringToDevice.save(context, USER_FILTER_PREF_KEY, json);
    }
}
