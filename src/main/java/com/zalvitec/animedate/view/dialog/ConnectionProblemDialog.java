/*
 * Runs a five-second timer on the main looper. startWaiting first calls close, which clears any
 * earlier timer and dismisses the dialog, and then posts an ArgDispatchRunnable of kind 2 holding
 * the activity. handleWaitingTimeout is the public entry to the timeout handler, which passes a
 * UiThreadRunnable of kind 1 to the activity unless that activity is finishing.
 */
package com.zalvitec.animedate.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.zalvitec.animedate.R;
import com.zalvitec.animedate.manager.ArgDispatchRunnable;
import com.zalvitec.animedate.manager.UiThreadRunnable;

public class ConnectionProblemDialog extends Dialog {
    /**
     * Delay in milliseconds before the timeout runs.
     */
    private final int DELAY = 5000;

    /**
     * Null until the first startWaiting, and replaced on each later call.
     */
    private Handler workingHandler;

    private void onWaitingTimeout(Activity context) {
        // A finishing activity is skipped, so no UI work is queued for a screen that is going
        // away.
        if (!context.isFinishing())
            context.runOnUiThread(new UiThreadRunnable(this, 1));
    }

    public void close() {
        if (workingHandler != null) {
            // A null token removes every pending callback and message on this handler, including a
            // pending timeout.
            workingHandler.removeCallbacksAndMessages(null);
        }
        dismiss();
    }

    public ConnectionProblemDialog(Context context) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static void handleWaitingTimeout(ConnectionProblemDialog dialog, Activity context) {
        dialog.onWaitingTimeout(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_connection_problem);
        // Touches outside the dialog do not close it, but the back key still can.
        setCanceledOnTouchOutside(false);
    }

    public void startWaiting(Activity context) {
        // Clearing first means repeated calls leave only one pending timeout, and each call
        // restarts the full five seconds.
        close();
        workingHandler = new Handler(Looper.getMainLooper());
        workingHandler.postDelayed(new ArgDispatchRunnable(this, context, 2), DELAY);
    }
}
