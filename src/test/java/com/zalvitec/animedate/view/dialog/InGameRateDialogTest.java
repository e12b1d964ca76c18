/*
 * Runs InGameRateDialog under Robolectric once the server parameters have loaded. With later
 * stored as the answer, it opens the dialog plsRateFrequency times and expects no dialog, then
 * opens it once more and expects a showing dialog. Clicking the later button must leave later
 * stored, and a later init must keep a stored sure.
 */
package com.zalvitec.animedate.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.zalvitec.animedate.AppTestSupport;
import com.zalvitec.animedate.R;
import com.zalvitec.animedate.domain.device.GetStringFromDevice;
import com.zalvitec.animedate.domain.device.SaveStringToDevice;
import com.zalvitec.animedate.manager.GetServerParameter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InGameRateDialogTest {

    @Test
    public void promptShowsOnceCountReachesServerFrequencyOnlyWhileAnswerIsNone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The one-element array lets the lambda set the flag, and waitFor polls it until the
        // parameters are loaded, since getLong below needs them.
        boolean[] ready = {false};
        GetServerParameter.init(() -> ready[0] = true, e -> {});
        AppTestSupport.waitFor(() -> ready[0]);
        AppTestSupport.resetRateCounter();

        SaveStringToDevice.save(activity, "rateDialog", "later");
        InGameRateDialog.init(activity);
        // With a frequency of 3, the three opens here show nothing and the fourth open brings up
        // the prompt.
        for (int i = 0; i < GetServerParameter.getLong("plsRateFrequency"); i++) InGameRateDialog.open(activity);
        assertNull(ShadowDialog.getLatestDialog());
        InGameRateDialog.open(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rateLaterBtn).performClick();
        assertEquals("later", GetStringFromDevice.get(activity, "rateDialog", ""));

        SaveStringToDevice.save(activity, "rateDialog", "sure");
        InGameRateDialog.init(activity);
        assertEquals("sure", GetStringFromDevice.get(activity, "rateDialog", ""));
    }
}
