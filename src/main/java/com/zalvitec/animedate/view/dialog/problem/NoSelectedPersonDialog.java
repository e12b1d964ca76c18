/*
 * Shows a titleless dialog on a transparent window with one button, and runs a callback supplied
 * by the caller when dismissAfterClick is reached. onClose returns this so it can be chained after
 * construction, and it must be called before the button is pressed, because the stored listener is
 * called without a null check.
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
import com.zalvitec.animedate.view.activity.ActivityDispatchingClickListener;

public class NoSelectedPersonDialog extends Dialog {

    /**
     * Set through onClose and null until then.
     */
    private View.OnClickListener onDismissClickListener;

    public NoSelectedPersonDialog(Activity activity) {
        super(activity);

        // A transparent window background drops the default dialog frame, so only the layout's own
        // drawing shows.
        getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT)
        );
    }

    // Called by the open button's click listener
    public static void onOpenClick(NoSelectedPersonDialog dialog, View view) {
        dialog.dismissAfterClick(view);
    }

    public NoSelectedPersonDialog onClose(View.OnClickListener onDismissClickListener) {
        this.onDismissClickListener = onDismissClickListener;

        return this;
    }

    private void dismissAfterClick(View view) {
        // The callback runs first and dismiss runs after it, so an exception in the callback
        // leaves the dialog open.
        onDismissClickListener.onClick(view);
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_no_selected_person);

        findViewById(R.id.openBtn)
                .setOnClickListener(new ActivityDispatchingClickListener(this, 4));
    }

}
