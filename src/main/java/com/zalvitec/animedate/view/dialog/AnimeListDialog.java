/*
 * Shows a title-less dialog with a transparent window background, a text view and a close button.
 * openWith shows the dialog and posts a DialogTaskRunnable of kind 0, which writes the text into
 * the view through applyListText.
 */
package com.zalvitec.animedate.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalvitec.animedate.R;
import com.zalvitec.animedate.view.activity.MultiTargetClickListener;

import java.io.PrintStream;
import java.util.Objects;

public class AnimeListDialog extends Dialog {
    private TextView animeListTV;

    private void dismissDialog(View view) {
        dismiss();
    }

    private void setListText(String animeListString) {
        animeListTV.setText(animeListString);
    }

    public AnimeListDialog(Activity context) {
        super(context);
        // With a transparent window background, only what the layout itself draws is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * These static wrappers let listener and runnable classes in other files reach the private
     * handlers.
     */
    public static void applyListText(AnimeListDialog dialog, String text) {
        dialog.setListText(text);
    }

    public static void onCloseClick(AnimeListDialog dialog, View view) {
        dialog.dismissDialog(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because the platform rejects window feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_anime_list);
        findViewById(R.id.animeListCloseBtn).setOnClickListener(new MultiTargetClickListener(this, 4));
        // animeListTV stays null until this runs on the first show, so setListText must not run
        // before then.
        animeListTV = findViewById(R.id.animeListTV);
    }

    public void openWith(String text) {
        PrintStream out = System.out;
        // A null text throws NullPointerException here, before anything is posted or shown.
        text.length();
        Objects.requireNonNull(out);
        // Posting defers the text update until the current message finishes. By then show() below
        // has run onCreate and assigned animeListTV; setting the text directly here would hit a
        // null view on the first open.
        new Handler().post(new DialogTaskRunnable(this, text, 0));
        show();
    }
}
