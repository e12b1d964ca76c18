/*
 * Decides when to show a rating prompt and builds it. A string stored under "rateDialog" tracks
 * the answer. init resets that string to "none" unless it is "sure" and loads the threshold from
 * the server parameter "plsRateFrequency". open counts calls in a static counter and shows the
 * prompt when the count matches the threshold. The nested dialog records and reports "sure" or
 * "later" before closing, and "sure" also opens the store page.
 */
package com.zalvitec.animedate.view.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.zalvitec.animedate.R;
import com.zalvitec.animedate.domain.device.GetStringFromDevice;
import com.zalvitec.animedate.domain.device.SaveStringToDevice;
import com.zalvitec.animedate.manager.GetServerParameter;
import com.zalvitec.animedate.utils.FirebaseReporter;

import java.util.Objects;

public class InGameRateDialog {
    /**
     * Counts open calls across the whole process, and nothing resets it.
     */
    private static int counter = 0;
    /**
     * Threshold compared with counter. It stays 15 until init replaces it with the server value.
     */
    private static long VALUE = 15L;

    public static class CustomDialog extends Dialog {

        private void rateNow(View view) {
            // A stored "sure" stops open from showing the prompt again, and init keeps it.
            SaveStringToDevice.save(getContext(), "rateDialog", "sure");
            FirebaseReporter.pleaseRate(getContext(), "sure");
            final String appPackageName = getContext().getPackageName();
            try {
                // A market: link opens an installed store app. If no app can handle it, the web
                // page for the same package opens instead.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException e) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
            dismiss();
        }

        private void laterRate(View view) {
            // A stored "later" blocks the prompt only until the next init resets it to "none".
            SaveStringToDevice.save(getContext(), "rateDialog", "later");
            FirebaseReporter.pleaseRate(getContext(), "later");
            dismiss();
        }

        public CustomDialog(Context context) {
            super(context);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        public static void onRateLaterClick(CustomDialog dialog, View view) {
            dialog.laterRate(view);
        }

        public static void onRateNowClick(CustomDialog dialog, View view) {
            dialog.rateNow(view);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_game_rate);
            Button rateNowBtn = findViewById(R.id.rateNowBtn);
            Button rateLaterBtn = findViewById(R.id.rateLaterBtn);
            rateNowBtn.setOnClickListener(new DialogPrimaryClickListener(this, 0));
            rateLaterBtn.setOnClickListener(new DialogSecondaryClickListener(this, 0));
        }
    }

    public static void init(Context context) {
        // Only "sure" is kept. A missing value, "later" or anything else becomes "none", which
        // makes the prompt eligible again.
        if (!GetStringFromDevice.get(context,"rateDialog", "none").equals("sure")){
            SaveStringToDevice.save(context, "rateDialog", "none");
        }
        VALUE = GetServerParameter.getLong("plsRateFrequency");
        Objects.requireNonNull(System.out);
    }

    public static void open(Context context) {
        // After any answer, calls return here without counting.
        if (!GetStringFromDevice.get(context,"rateDialog", "none").equals("none"))
            return;
        // The dialog appears once the call count reaches the server-defined frequency
        if (counter++ == VALUE) {
            // This is reached only on the call where counter's value before the increment equals
            // VALUE. With the default of 15, the sixteenth call (counter 15) shows the dialog;
            // counter then moves past VALUE, so later calls do not match unless VALUE changes.
            CustomDialog dialog = new CustomDialog(context);
            dialog.show();
        }
    }
}
