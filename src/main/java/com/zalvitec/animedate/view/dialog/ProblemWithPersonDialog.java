/*
 * Lets the user close the dialog, report a wrong gender or report a wrong name, and passes the
 * choice to a listener supplied in open. Each path calls onClose first, with null, "gender" or
 * "name", and then dismisses. The cancel listener also reports null. The public static handlers
 * give the click listener classes access to the private close methods.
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
import android.widget.Button;

import com.zalvitec.animedate.R;
import com.zalvitec.animedate.manager.ad.MultiClickListener;
import com.zalvitec.animedate.view.activity.ActivityDispatchingClickListener;
import com.zalvitec.animedate.view.activity.FilterEmptyDialogClickListener;

public class ProblemWithPersonDialog extends Dialog {
    /**
     * Set only by open, and every close path calls it, so the dialog must be opened through open
     * rather than show.
     */
    private OnCloseListener listener;

    private void closeWithoutReason(View view) {
        // A null reason means the dialog closed without a report.
        listener.onClose(null);
        dismiss();
    }

    private void closeWithGender(View view) {
        listener.onClose("gender");
        dismiss();
    }

    private void closeWithName(View view) {
        listener.onClose("name");
        dismiss();
    }

    private void closeOnCancel(DialogInterface dialogInterface) {
        // Pressing back reports the same null reason as the close button.
        listener.onClose(null);
        dismiss();
    }

    public ProblemWithPersonDialog(Context context) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static void onCloseClick(ProblemWithPersonDialog dialog, View view) {
        dialog.closeWithoutReason(view);
    }

    public static void onWrongNameClick(ProblemWithPersonDialog dialog, View view) {
        dialog.closeWithName(view);
    }

    public static void onWrongGenderClick(ProblemWithPersonDialog dialog, View view) {
        dialog.closeWithGender(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_problem_with_person);
        Button close = findViewById(R.id.closeBtn);
        Button wrongGender = findViewById(R.id.wrongGenderBtn);
        Button wrongName = findViewById(R.id.wrongNameBtn);
        close.setOnClickListener(new MultiClickListener(this, 1));
        wrongGender.setOnClickListener(new FilterEmptyDialogClickListener(this, 2));
        wrongName.setOnClickListener(new ActivityDispatchingClickListener(this, 3));
        setOnCancelListener(dialogInterface -> closeOnCancel(dialogInterface));
    }

    public void open(OnCloseListener listener) {
        // Assigned before show, so it is ready for the first click; a later open replaces it.
        this.listener = listener;
        show();
    }

    public interface OnCloseListener {
        /**
         * reason is "gender", "name", or null when nothing was reported.
         */
        void onClose(String reason);
    }
}
