/*
 * Shows a tutorial whose visibility is kept in the stored string "TUTORIAL_VISIBLE". tryOpen shows
 * it only while that value is "true", which is also the default when nothing is stored, and every
 * dismissal writes "false". The select button goes through DialogSecondaryClickListener kind 1 to
 * onSelectCharacterClick, which runs the caller's listener before closing.
 */
package com.zalvitec.animedate.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.zalvitec.animedate.R;
import com.zalvitec.animedate.domain.device.GetStringFromDevice;
import com.zalvitec.animedate.domain.device.SaveStringToDevice;

public class TutorialDialog extends Dialog {
    /**
     * Supplied through the constructor and run when the select button is clicked, before the
     * dialog closes.
     */
    private final View.OnClickListener onDismissClickListener;

    private void dismissWithListener(View view) {
        onDismissClickListener.onClick(view);
        dismiss();
    }

    private void saveVisibleFlag(DialogInterface dialogInterface) {
        // This runs on every dismissal, including after a back press, so later tryOpen calls keep
        // the tutorial hidden.
        SaveStringToDevice.save(getContext(), "TUTORIAL_VISIBLE", "false");
    }

    public TutorialDialog(Activity context, View.OnClickListener onDismissClickListener) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.onDismissClickListener = onDismissClickListener;
    }

    public static void onSelectCharacterClick(TutorialDialog dialog, View view) {
        dialog.dismissWithListener(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tutorial);
        findViewById(R.id.selectCharacterBtn).setOnClickListener(new DialogSecondaryClickListener(this, 1));
        setOnDismissListener(dialogInterface -> saveVisibleFlag(dialogInterface));
    }

    public void open() {
        // open shows the tutorial regardless of the stored flag; tryOpen is the path that checks
        // it.
        show();
    }

    public void tryOpen() {
        if (GetStringFromDevice.get(getContext(), "TUTORIAL_VISIBLE", "true").equals("true"))
            open();
    }
}
