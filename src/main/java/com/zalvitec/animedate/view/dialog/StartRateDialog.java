/*
 * Offers to open the app's store page, with a yes button and a later button. Both answers set a
 * flag and close the dialog, and openWith shows the dialog only for a value of 5 or more while
 * that flag is unset. The flag is only an instance field and is not saved, so a new instance can
 * show the prompt again.
 */
package com.zalvitec.animedate.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.zalvitec.animedate.R;
import com.zalvitec.animedate.view.activity.DialogClickListener;

public class StartRateDialog extends Dialog {
    /**
     * Once true, openWith never shows this instance again.
     */
    private boolean isRateMessageHide = false;

    private void openStoreAndHide(View view) {
        final String appPackageName = getContext().getPackageName();
        try {
            // Tries the store app through a market: link and falls back to the web page when no
            // app handles it. The flag is set after either path.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
        isRateMessageHide = true;
        dismiss();
    }

    private void hideRateMessage(View view) {
        // Choosing later also hides the prompt for the rest of this instance's life.
        isRateMessageHide = true;
        dismiss();
    }

    public StartRateDialog(Activity context) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static void onRateYesClick(StartRateDialog dialog, View view) {
        dialog.openStoreAndHide(view);
    }

    public static void onRateLaterClick(StartRateDialog dialog, View view) {
        dialog.hideRateMessage(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_start_rate);
        Button yesBtn = findViewById(R.id.ratingYesBtn);
        Button laterBtn = findViewById(R.id.ratingLaterBtn);
        yesBtn.setOnClickListener(new DialogClickListener(this, 2));
        // The later button reaches onRateLaterClick through DialogPrimaryClickListener's default
        // branch.
        laterBtn.setOnClickListener(new DialogPrimaryClickListener(this, 2));
    }

    /**
     * Worked example: 4.9 keeps the dialog hidden, and 5.0 shows it on the first call; after
     * either button is pressed, the same 5.0 call shows nothing.
     */
    public void openWith(float onStart) {
        // Shown only for a rating of at least 5 that has not been answered yet
        if (!(onStart < 5f) && !isRateMessageHide)
            show();
    }
}
