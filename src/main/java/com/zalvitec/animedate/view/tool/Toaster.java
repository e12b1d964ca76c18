/*
 * Static helpers, each of which shows one long-duration toast in the given context using a fixed
 * string resource. ProblemErrorSent passes the resource id straight to makeText, while the others
 * resolve the string first; both forms display the same text.
 */
package com.zalvitec.animedate.view.tool;

import android.content.Context;
import android.widget.Toast;

import com.zalvitec.animedate.R;

public class Toaster {

    public static void ProblemErrorSent(final Context context) {
        Toast.makeText(
                context,
                R.string.complaint_sent_toast,
                Toast.LENGTH_LONG
        ).show();
    }

    /**
     * The context's resources are read before the toast is built, so a usable context is required.
     */
    public static void SelectedPersonError(Context context) {
        Toast.makeText(
                context,
                context.getResources().getString(R.string.character_not_set),
                Toast.LENGTH_LONG
        ).show();
    }

    public static void ServerError(Context context) {
        Toast.makeText(
                context,
                context.getResources().getString(R.string.splash_server_error),
                Toast.LENGTH_LONG
        ).show();
    }

    public static void StatisticClear(Context context) {
        Toast.makeText(
                context,
                context.getResources().getString(R.string.game_progress_clear),
                Toast.LENGTH_LONG
        ).show();
    }

}
