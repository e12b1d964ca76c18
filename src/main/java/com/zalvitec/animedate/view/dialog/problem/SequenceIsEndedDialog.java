/*
 * Shows a titleless dialog on a transparent window with two buttons, and each button is wired to
 * its own callback supplied by the caller. onFilterOpen and onCharacterSelect return this, so both
 * can be chained after construction. Each must be set before its button is used, because the
 * matching ...AndDismiss method calls the stored listener without a null check and then dismisses
 * the dialog.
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
import com.zalvitec.animedate.view.activity.DialogClickListener;
import com.zalvitec.animedate.view.activity.MultiTargetClickListener;

public class SequenceIsEndedDialog extends Dialog {

    /**
     * Each field stays null until its setter is called. The two are independent, so one button's
     * callback can be set while the other's is still unset.
     */
    private View.OnClickListener
            onFilterOpenClickListener,
            onCharacterSelectClickListener;

    public SequenceIsEndedDialog(Activity activity) {
        super(activity);

        // A transparent window background drops the default dialog frame, so only the layout's own
        // drawing shows.
        getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT)
        );
    }

    // Called by the open filter button's click listener
    public static void onFilterOpenClick(SequenceIsEndedDialog dialog, View view) {
        dialog.filterOpenAndDismiss(view);
    }

    // Called by the change character button's click listener
    public static void onCharacterSelectClick(SequenceIsEndedDialog dialog, View view) {
        dialog.characterSelectAndDismiss(view);
    }

    public SequenceIsEndedDialog onFilterOpen(View.OnClickListener onFilterOpenClickListener) {
        this.onFilterOpenClickListener = onFilterOpenClickListener;

        return this;
    }

    public SequenceIsEndedDialog onCharacterSelect(View.OnClickListener onCharacterSelectClickListener) {
        this.onCharacterSelectClickListener = onCharacterSelectClickListener;

        return this;
    }

    private void filterOpenAndDismiss(View view) {
        // The callback runs first and dismiss runs after it, so an exception in the callback
        // leaves the dialog open.
        onFilterOpenClickListener.onClick(view);
        dismiss();
    }

    private void characterSelectAndDismiss(View view) {
        // This follows the same order as filterOpenAndDismiss: the callback runs, then the dialog
        // is dismissed.
        onCharacterSelectClickListener.onClick(view);
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView; otherwise the window rejects the
        // feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sequence_is_ended);

        // The two buttons get listener objects of different classes, and each of them is bound to
        // this dialog.
        findViewById(R.id.openFilterBtn)
                .setOnClickListener(new MultiTargetClickListener(this, 5));

        findViewById(R.id.changeCharacterBtn)
                .setOnClickListener(new DialogClickListener(this, 3));
    }

}
