/*
 * Sends named analytics events through FirebaseAnalytics. Each public method builds an optional
 * Bundle of parameters and hands it to one private log method, which is the only place that
 * touches the analytics instance. Every method is static and the class keeps no state of its own,
 * so the methods can be called in any order from any screen that has a Context.
 */
package com.zalvitec.animedate.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Analytics events. Reporting never throws, so a failed report cannot break the caller's flow.
 */
public class FirebaseReporter {

    /**
     * All events, with or without parameters, end up here; any Exception from getInstance or
     * logEvent is printed and stops at this method.
     */
    private static void log(Context context, String event, Bundle bundle) {
        try {
            FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Events without parameters still pass an empty Bundle, so logEvent always receives a bundle
     * object rather than null.
     */
    private static void log(Context context, String event) {
        log(context, event, new Bundle());
    }

    public static void adClickBanner(Context context) {
        log(context, "ad_click_banner");
    }

    public static void adConfigLoadError(Context context) {
        log(context, "ad_config_load_error");
    }

    public static void adVideoLoadError(Context context) {
        log(context, "ad_video_load_error");
    }

    public static void loadAdMediaFileError(Context context, Exception e) {
        Bundle bundle = new Bundle();
        // String.valueOf stores the text "null" for a null exception instead of throwing;
        // otherwise it stores the exception's toString, its class name followed by the message.
        bundle.putString("error", String.valueOf(e));
        log(context, "load_ad_media_file_error", bundle);
    }

    public static void pleaseRate(Context context, String answer) {
        Bundle bundle = new Bundle();
        // The answer is stored exactly as given; a null answer becomes a null string value in the
        // bundle.
        bundle.putString("answer", answer);
        log(context, "please_rate", bundle);
    }

    public static void selectedPersonError(Context context) {
        log(context, "selected_person_error");
    }

    public static void userCloseIntAd(Context context) {
        log(context, "user_close_int_ad");
    }

    public static void userCompleteLoadIntAd(Context context) {
        log(context, "user_complete_load_int_ad");
    }

    public static void userStartLoadIntAd(Context context) {
        log(context, "user_start_load_int_ad");
    }

    public static void userGetAdError(Context context, String message, int code) {
        Bundle bundle = new Bundle();
        // Message and code are separate parameters, so the code keeps its int type in the event.
        bundle.putString("message", message);
        bundle.putInt("code", code);
        log(context, "user_get_ad_error", bundle);
    }

    public static void userGetAuthError(Context context) {
        log(context, "user_get_auth_error");
    }

    public static void userGetLoadingError(Context context, String place, String error) {
        Bundle bundle = new Bundle();
        // Both strings go in unchanged, letting one event name cover failures from different
        // places.
        bundle.putString("place", place);
        bundle.putString("error", error);
        log(context, "user_get_loading_error", bundle);
    }

    public static void userLoadMatchInfo(Context context) {
        log(context, "user_load_match_info");
    }

    public static void userMakeDecision(Context context, String decision) {
        Bundle bundle = new Bundle();
        // The decision text is passed as given, with no check against a fixed set of values.
        bundle.putString("decision", decision);
        log(context, "user_make_decision", bundle);
    }

    public static void userMakeRewind(Context context) {
        log(context, "user_make_rewind");
    }

    public static void userSetCharacter(Context context) {
        log(context, "user_set_character");
    }
}
