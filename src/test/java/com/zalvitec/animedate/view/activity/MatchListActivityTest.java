/*
 * Robolectric tests of the match list screen, built on a fully loaded start screen where one
 * person is selected and others get LOVE decisions through MatchManager. The start helper builds
 * that state and open presses the match button to launch the list. The row helper returns one
 * RecyclerView row, and shown returns a view's visibility. The first test covers the best-match
 * header, rows sorted with their percentages, expanding one row at a time, the adapter placing a
 * new Match, and the back button. The second test covers the empty stub. Both tests share the
 * GameDatabase and MatchManager singletons.
 */
package com.zalvitec.animedate.view.activity;

import static com.zalvitec.animedate.AppTestSupport.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.zalvitec.animedate.AppTestSupport;
import com.zalvitec.animedate.R;
import com.zalvitec.animedate.manager.GameDatabase;
import com.zalvitec.animedate.manager.MatchManager;
import com.zalvitec.animedate.manager.value.Decision;
import com.zalvitec.animedate.model.Match;
import com.zalvitec.animedate.view.adapter.MatchListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class MatchListActivityTest {

    /** The start screen with the whole load done, the given person selected and these persons loved. */
    static StartActivity start(int selected, int... loved) {
        // The load has to finish before the lookups below, because getPersonById reads the person
        // list that this load fills.
        StartActivity start = AppTestSupport.startLoaded();
        GameDatabase db = GameDatabase.getInstance();
        db.selectPerson(start, db.getPersonById(selected));
        // Each id is saved as a LOVE decision against the start screen's context, in the order
        // given.
        for (int id : loved) MatchManager.getInstance().save(start, Decision.LOVE, db.getPersonById(id));
        return start;
    }

    static MatchListActivity open(StartActivity start) {
        // Presses openMatchBtn on the start screen and returns the activity of the given class
        // that AppTestSupport.open reports as launched.
        return AppTestSupport.open(start, R.id.openMatchBtn, MatchListActivity.class);
    }

    /**
     * Positions follow adapter order, so position 0 is the top and best-rated row.
     */
    static View row(MatchListActivity a, int position) {
        return AppTestSupport.row(a.findViewById(R.id.matchRV), position);
    }

    /**
     * Returns VISIBLE, INVISIBLE or GONE; it throws a NullPointerException if root has no view
     * with this id.
     */
    static int shown(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void sortedRowsExpandBestMatchShowsAndALaterMatchIsInserted() {
        // Person 3 is selected and 1, 2, 4 and 7 are loved, yet only three rows appear below, so
        // one of the four loves produces no row.
        MatchListActivity a = open(start(3, 1, 2, 4, 7));
        View best = a.findViewById(R.id.rootView);
        // The best-match label appears asynchronously, so the header is read only after it becomes
        // visible.
        AppTestSupport.waitFor(() -> best.findViewById(R.id.bestMathLabelRootView).getVisibility() == View.VISIBLE);
        // The header joins the selected person's first name and the top match's first name with "
        // + ".
        assertEquals("Tasto + Nuzan", text(best, R.id.personsNamesTV));
        assertEquals(View.VISIBLE, shown(a.getWindow().getDecorView(), R.id.mainContainer));
        assertEquals(View.GONE, shown(a.getWindow().getDecorView(), R.id.emptyListStubView));

        RecyclerView rv = a.findViewById(R.id.matchRV);
        assertEquals(3, rv.getAdapter().getItemCount());
        // Each row holds the full name, master percent, slave percent, overall percent and people
        // count. Overall values drop from 100 to 81 to 73, which shows the rows are sorted by it
        // in descending order.
        String[][] rows = {{"Nuzan Kanuren", "100%", "100%", "100%", "7"},
                {"Pelves Pelfenvex", "83%", "80%", "81%", "11"}, {"Fenpel Vexdraquo", "75%", "71%", "73%", "11"}};
        for (int i = 0; i < 3; i++) {
            View r = row(a, i);
            assertEquals(rows[i][0], text(r, R.id.personNameTV));
            assertEquals(rows[i][1], text(r, R.id.masterPercentTV));
            assertEquals(rows[i][2], text(r, R.id.slavePercentTV));
            assertEquals(rows[i][3], text(r, R.id.allPercentTV));
            assertEquals(rows[i][4], text(r, R.id.allPeopleAmountTV));
            // Only the top row carries the heart, and every row starts collapsed.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, shown(r, R.id.heartIconIV));
            assertEquals(View.GONE, shown(r, R.id.informationView));
        }
        // The master line puts the selected person first and the slave line reverses the pair.
        assertEquals("Tasto likes Pelves", text(row(a, 1), R.id.masterTV));
        assertEquals("Pelves likes Tasto", text(row(a, 1), R.id.slaveTV));

        // The first tap expands row 1 and hides its small divider while row 0 stays collapsed. The
        // second tap collapses row 1 again. Both changes are awaited because they do not land at
        // once.
        row(a, 1).findViewById(R.id.mainView).performClick();
        AppTestSupport.waitFor(() -> shown(row(a, 1), R.id.informationView) == View.VISIBLE);
        assertEquals(View.GONE, shown(row(a, 1), R.id.smallDividerView));
        assertEquals(View.GONE, shown(row(a, 0), R.id.informationView));
        row(a, 1).findViewById(R.id.mainView).performClick();
        AppTestSupport.waitFor(() -> shown(row(a, 1), R.id.informationView) == View.GONE);

        ((MatchListAdapter) rv.getAdapter()).addToMatchList(new Match(new Gson().fromJson(
                "{'3':{'answersAmount':2,'answersPower':2},'5':{'answersAmount':2,'answersPower':2}}", Map.class)));
        // The new Match for persons 3 and 5 lands at position 1 and pushes Fenpel Vexdraquo from 2
        // to 3, so addToMatchList inserts in rating order rather than appending.
        assertEquals(GameDatabase.getInstance().getPersonById(5).takeName(), text(row(a, 1), R.id.personNameTV));
        assertEquals("Fenpel Vexdraquo", text(row(a, 3), R.id.personNameTV));
        // The back button finishes the list screen.
        a.findViewById(R.id.backBtn).performClick();
        assertEquals(true, a.isFinishing());
    }

    @Test
    public void stubWithoutLovesAndWithoutAnswers() {
        // With person 11 selected and nothing loved, the stub shows and the list container is
        // gone.
        StartActivity start = start(11);
        MatchListActivity a = open(start);
        assertEquals(View.VISIBLE, shown(a.getWindow().getDecorView(), R.id.emptyListStubView));
        assertEquals(View.GONE, shown(a.getWindow().getDecorView(), R.id.mainContainer));

        // Saving a love for person 12 and opening a new list still ends on the stub, so a saved
        // love alone does not create a row.
        MatchManager.getInstance().save(start, Decision.LOVE, GameDatabase.getInstance().getPersonById(12));
        MatchListActivity b = open(start);
        AppTestSupport.waitFor(() -> shown(b.getWindow().getDecorView(), R.id.emptyListStubView) == View.VISIBLE);
        assertEquals(View.GONE, shown(b.getWindow().getDecorView(), R.id.mainContainer));
    }
}
