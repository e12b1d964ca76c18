/*
 * Drives the game screen. start selects a person on the loaded start screen, opens the game and
 * waits for the top card. The tests cover a love by button, swipes with a distance threshold
 * followed by rewind, the problem report dialog and opening details, and the empty-list stub with
 * its filter button. They also cover the timing of the connection-problem dialog and how often the
 * rate dialog appears. Local answers are read from the device string MATCH_DATABASE, and remote
 * values come from readDatabase paths.
 */
package com.zalvitec.animedate.view.activity;

import static com.zalvitec.animedate.AppTestSupport.idleFor;
import static com.zalvitec.animedate.AppTestSupport.open;
import static com.zalvitec.animedate.AppTestSupport.readDatabase;
import static com.zalvitec.animedate.AppTestSupport.resetRateCounter;
import static com.zalvitec.animedate.AppTestSupport.text;
import static com.zalvitec.animedate.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvitec.animedate.AppTestSupport;
import com.zalvitec.animedate.R;
import com.zalvitec.animedate.domain.device.GetStringFromDevice;
import com.zalvitec.animedate.manager.FilterManager;
import com.zalvitec.animedate.manager.GameDatabase;
import com.zalvitec.animedate.utils.Temp;
import com.zalvitec.animedate.view.adapter.CardStackAdapter;
import com.zalvitec.animedate.view.dialog.ConnectionProblemDialog;
import com.zalvitec.animedate.view.dialog.InGameRateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private GameActivity game;

    private void start(int selectedId) {
        StartActivity startActivity = AppTestSupport.startLoaded();
        GameDatabase.getInstance().selectPerson(startActivity, GameDatabase.getInstance().getPersonById(selectedId));
        game = open(startActivity, R.id.openGameBtn, GameActivity.class);
        // Cards are bound asynchronously, so the test waits for the first child.
        waitFor(() -> top() != null);
    }

    private RecyclerView cards() {
        return game.findViewById(R.id.carderRootView);
    }

    private View top() {
        RecyclerView cards = cards();
        // The top card is the last child because it is drawn over the others. With no children the
        // stack is empty and null is returned.
        return cards.getChildCount() == 0 ? null : cards.getChildAt(cards.getChildCount() - 1);
    }

    private String saved() {
        return GetStringFromDevice.get(game, "MATCH_DATABASE", "");
    }

    private String topName() {
        return text(top(), R.id.personNameTV);
    }

    private void swipe(float dx) {
        int[] at = new int[2];
        cards().getLocationInWindow(at);
        // The centre of the card stack in window coordinates, where every touch event is placed.
        float x = at[0] + cards().getWidth() / 2f, y = at[1] + cards().getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++)
            game.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], x + dx * Math.min(i, 2) / 2, y, 0));
        // Waits for the swipe animation and the save that follows it.
        idleFor(300);
    }

    private long side(String path, String key) {
        // A side node from readDatabase is a map whose numbers come back as Long.
        return (Long) ((Map<?, ?>) readDatabase(path)).get(key);
    }

    @Test
    public void loveButtonSavesSendsShowsMutualLikeAndNextRound() {
        start(3);
        assertEquals("Pelves Pelfenvex \u2642", topName());
        waitFor(() -> ((ImageView) top().findViewById(R.id.personIV)).getDrawable() != null && top().findViewById(R.id.blurView).getBackground() != null
                && ((ImageView) game.findViewById(R.id.personIV)).getDrawable() != null);
        game.findViewById(R.id.loveBtn).performClick();
        idleFor(300);
        TextView title = game.findViewById(R.id.resultTitleTV);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("Tasto and Pelves like each other.", title.getText().toString());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("user_make_decision") && l.msg.contains("LOVE")));
        // The saved JSON is keyed by the selected id 3. LOVE holds the answered id 1, and HATE is
        // empty.
        assertTrue(saved().startsWith("{\"3\":{") && saved().contains("\"LOVE\":[1]") && saved().contains("\"HATE\":[]"));
        assertEquals("85%", text(game, R.id.masterPercentTV));
        assertEquals("12", text(game, R.id.allPeopleAmountTV));
        assertEquals(7, side("answers/1-3/1", "answersAmount"));
        // The love changes the remote node for the pair 1-3, side 1, to amount 7 and power 5.
        assertEquals(5, side("answers/1-3/1", "answersPower"));
        assertTrue(game.findViewById(R.id.rewindBtn).isEnabled());
        View next = game.findViewById(R.id.nextRoundBtn);
        // The next-round button is enabled only after a delay, and 1600 ms waits past it.
        idleFor(1600);
        assertTrue(next.isEnabled() && next.getVisibility() == View.VISIBLE);
        next.performClick();
        idleFor(6000);
        // After 6000 ms the overlay has faded to alpha 0, and the connection-problem dialog has
        // not appeared.
        assertEquals(0f, game.findViewById(R.id.gameResultViewRootView).getAlpha(), 0f);
        assertEquals(View.GONE, next.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConnectionProblemDialog);
        assertEquals("Nuzan Kanuren \u2642", topName());
    }

    @Test
    public void swipeLeftHatesWithoutOverlayAndRewindUndoesTheLocalSave() {
        start(3);
        swipe(-200);
        // A remote power of 3 shows that the hate reached the server.
        waitFor(() -> side("answers/1-3/1", "answersPower") == 3);
        assertTrue(saved().contains("\"HATE\":[1]"));
        assertEquals("", text(game, R.id.resultTitleTV));
        assertEquals("Nuzan Kanuren \u2642", topName());
        // A swipe shows no result overlay, and the next card is fully opaque.
        assertEquals(1f, top().getAlpha(), 0f);
        // 40 px is under the swipe threshold, so the card stays.
        swipe(40);
        assertEquals("Nuzan Kanuren \u2642", topName());
        swipe(200);
        waitFor(() -> saved().contains("\"LOVE\":[2]"));
        game.findViewById(R.id.rewindBtn).performClick();
        idleFor(300);
        // Rewind removes only the latest answer, the LOVE on 2, and keeps HATE on 1. The button
        // then disables, so only one step can be undone.
        assertFalse(saved().contains("2"));
        assertTrue(saved().contains("\"HATE\":[1]"));
        assertFalse(game.findViewById(R.id.rewindBtn).isEnabled());
        assertEquals("Nuzan Kanuren \u2642", topName());
        CardStackAdapter adapter = (CardStackAdapter) cards().getAdapter();
        CardStackAdapter.ViewHolder recycled = adapter.createViewHolder(cards(), 0);
        // Binding the same holder at position 1 and then 0 checks that alpha is reset when a
        // holder is reused.
        adapter.bindViewHolder(recycled, 1);
        adapter.bindViewHolder(recycled, 0);
        assertEquals(1f, recycled.itemView.getAlpha(), 0f);
        // Starting again with the same selection skips person 1, who was already answered.
        start(3);
        assertEquals("Nuzan Kanuren \u2642", topName());
    }

    @Test
    public void problemReportSendsComplaintAndCardImageOpensDetails() {
        start(3);
        top().findViewById(R.id.openInfoBtn).performClick();
        // Closing the dialog without a choice sends no complaint and shows no toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.closeBtn).performClick();
        idleFor(100);
        assertNull(readDatabase("complaint/gender/boy/1"));
        assertNull(ShadowToast.getTextOfLatestToast());
        View report = top().findViewById(R.id.openInfoBtn);
        report.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wrongGenderBtn).performClick();
        // Wrong gender raises the counter at complaint/gender/boy/1 to 1, shows the toast, hides
        // the report button and dismisses the dialog.
        assertEquals(1L, readDatabase("complaint/gender/boy/1"));
        assertEquals(game.getString(R.string.complaint_sent_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, report.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        top().findViewById(R.id.personIV).performClick();
        Intent details = shadowOf(game).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // Temp.person carries the tapped person to the details screen.
        assertEquals(1, Temp.person.getId());
    }

    @Test
    public void lastCardsShowStubAndFilterButtonThatLeavesTheGame() {
        // Filtering to a single title before the game starts leaves three cards.
        FilterManager.getInstance().save(RuntimeEnvironment.getApplication(), Collections.singleton("Velvet Voyage"));
        start(3);
        View stub = game.findViewById(R.id.gameEmptyListStubRootView), filter = game.findViewById(R.id.openFilterBtn);
        assertEquals(3, cards().getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, stub.getVisibility());
        assertEquals(View.GONE, filter.getVisibility());
        game.findViewById(R.id.hateBtn).performClick();
        idleFor(300);
        game.findViewById(R.id.hateBtn).performClick();
        idleFor(300);
        // After two of the three cards are gone, the stub is visible behind the last card, and the
        // filter button is still hidden.
        assertEquals(View.VISIBLE, stub.getVisibility());
        assertEquals(View.GONE, filter.getVisibility());
        game.findViewById(R.id.hateBtn).performClick();
        idleFor(400);
        assertNull(top());
        assertEquals(View.GONE, game.findViewById(R.id.controlPanelRootView).getVisibility());
        // With no cards left, the control panel is removed and the filter button appears.
        assertEquals(View.VISIBLE, filter.getVisibility());
        filter.performClick();
        assertEquals(FilterActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        game.onResume();
        // Resuming after the filter screen was opened finishes the game.
        assertTrue(game.isFinishing());
    }

    @Test
    public void connectionDialogShowsAfterFiveSilentSecondsOnly() {
        start(3);
        ConnectionProblemDialog dialog = new ConnectionProblemDialog(game);
        dialog.startWaiting(game);
        idleFor(4900);
        // Each startWaiting call restarts the 5 s timer. The second call at 4900 ms pushes the
        // deadline to 9900 ms, so nothing shows at 9800 ms but the dialog shows by 10000 ms.
        dialog.startWaiting(game);
        idleFor(4900);
        assertFalse(dialog.isShowing());
        idleFor(200);
        assertTrue(dialog.isShowing());
        dialog.close();
        assertFalse(dialog.isShowing());
        dialog.startWaiting(game);
        game.finish();
        // A timer started just before the activity finishes must not show the dialog.
        idleFor(5100);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateDialogOpensOnceAfterPlsRateFrequencyDecisions() {
        start(200);
        // Resetting the rate counter makes six decisions reach the rate frequency and open the
        // dialog.
        resetRateCounter();
        for (int i = 0; i < 6; i++) {
            assertFalse(ShadowDialog.getLatestDialog() instanceof InGameRateDialog.CustomDialog);
            game.findViewById(R.id.hateBtn).performClick();
            idleFor(300);
        }
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof InGameRateDialog.CustomDialog && rate.isShowing());
        rate.findViewById(R.id.rateNowBtn).performClick();
        assertFalse(rate.isShowing());
        // Rate now stores sure and opens the store page of this app.
        assertEquals("sure", GetStringFromDevice.get(game, "rateDialog", ""));
        assertEquals("market://details?id=" + game.getPackageName(), shadowOf(game).getNextStartedActivity().getDataString());
        resetRateCounter();
        for (int i = 0; i < 7; i++) {
            game.findViewById(R.id.hateBtn).performClick();
            idleFor(300);
        }
        // After sure is stored, seven more decisions open no new rate dialog, so the latest dialog
        // is the same object.
        assertEquals(rate, ShadowDialog.getLatestDialog());
    }
}
