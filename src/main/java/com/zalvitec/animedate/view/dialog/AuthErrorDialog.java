/*
 * Shows a title-less error dialog that ends the process when the user confirms it or cancels it.
 * The OK button goes through DialogPrimaryClickListener kind 1 to onOkClick, which cancels the
 * dialog. The cancel listener set in onCreate then calls System.exit(0).
 */
package com.zalvitec.animedate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.zalvitec.animedate.R;

public class AuthErrorDialog extends Dialog {

    private void cancelDialog(View view) {
        // cancel() rather than dismiss() is needed here, because only cancelling fires the cancel
        // listener that exits.
        cancel();
    }

    private static void exitOnCancel(DialogInterface dialogInterface) {
        System.exit(0);
    }

    public AuthErrorDialog(Context context) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static void onOkClick(AuthErrorDialog dialog, View view) {
        dialog.cancelDialog(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_auth_error);
        findViewById(R.id.okBtn).setOnClickListener(new DialogPrimaryClickListener(this, 1));
        // Pressing back also cancels the dialog, so it exits the app too.
        setOnCancelListener(dialogInterface -> exitOnCancel(dialogInterface));
    }
}
