/*
 * Shows a titleless dialog on a transparent window with one button, and runs a callback supplied
 * by the caller when dismissAfterClick is reached. onClose must be called before the button is
 * pressed, because dismissAfterClick calls the stored listener without a null check and only then
 * dismisses.
 */
package com.zalvitec.animedate.view.dialog.problem;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.zalvitec.animedate.R;
import com.zalvitec.animedate.view.activity.FilterEmptyDialogClickListener;

public class FilterIsEmptyDialog extends Dialog {

    /**
     * Set through onClose and null until then.
     */
    private View.OnClickListener onDismissClickListener;

    public FilterIsEmptyDialog(Activity activity) {
        super(activity);

        // A transparent window background removes the default dialog frame, so only the inflated
        // layout's own drawing is visible.
        getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT)
        );
    }

    // Called by the open button's click listener
    public static void onOpenClick(FilterIsEmptyDialog dialog, View view) {
        dialog.dismissAfterClick(view);
    }

    public FilterIsEmptyDialog onClose(View.OnClickListener onDismissClickListener) {
        this.onDismissClickListener = onDismissClickListener;

        return this;
    }

    private void dismissAfterClick(View view) {
        // The callback runs while the dialog is still showing, and dismiss follows only if the
        // callback returns normally.
        onDismissClickListener.onClick(view);
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, so these two lines
        // cannot swap places.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_is_empty);

        findViewById(R.id.openBtn)
                .setOnClickListener(new FilterEmptyDialogClickListener(this, 3));
    }

}
