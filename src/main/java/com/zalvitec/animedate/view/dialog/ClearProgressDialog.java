/*
 * Offers a confirm button that runs a caller-supplied listener and then closes, and a cancel
 * button that only closes. openWith posts a ListenerRunnable of kind 1 holding that listener and
 * then shows the dialog. applyConfirmListener and onCancelClick are the static entry points that
 * reach the private handlers.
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
import android.widget.Button;

import com.zalvitec.animedate.R;
import com.zalvitec.animedate.view.activity.FilterEmptyDialogClickListener;

public class ClearProgressDialog extends Dialog {
    /**
     * Assigned in onCreate, so it is null until the dialog is first shown.
     */
    private Button yes;

    private void dismissDialog(View view) {
        dismiss();
    }

    private void invokeAndDismiss(View.OnClickListener listener, View view) {
        // The caller's action runs before the dialog closes. If the action throws, dismiss is
        // never reached and the dialog stays open.
        listener.onClick(view);
        dismiss();
    }

    private void setConfirmListener(View.OnClickListener listener) {
        // This replaces any earlier confirm listener, because a view holds only one click
        // listener.
        yes.setOnClickListener(view -> invokeAndDismiss(listener, view));
    }

    public ClearProgressDialog(Activity context) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static void applyConfirmListener(ClearProgressDialog dialog, View.OnClickListener listener) {
        dialog.setConfirmListener(listener);
    }

    public static void onCancelClick(ClearProgressDialog dialog, View view) {
        dialog.dismissDialog(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_clear_progress);
        yes = findViewById(R.id.clearConfirmBtn);
        Button cancel = findViewById(R.id.clearCancelBtn);
        cancel.setOnClickListener(new FilterEmptyDialogClickListener(this, 1));
    }

    public void openWith(View.OnClickListener listener) {
        // Posting delays the runnable until after show() has run onCreate and found the buttons.
        new Handler().post(new ListenerRunnable(this, listener, 1));
        show();
    }
}
