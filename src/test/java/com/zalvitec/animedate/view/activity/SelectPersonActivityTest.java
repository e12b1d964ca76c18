/*
 * Robolectric tests of the character picker, opened from a fully loaded start screen. Tapping a
 * row stores the selected id on the device, adds one to that person's statistic in the database
 * and fills the big panel. It also shows a confirm header whose button closes the screen. A
 * reopened screen shows the stored person, and picking that person again neither counts again nor
 * shows the header. Typing in the search field rebuilds the list and its counters on each change.
 */
package com.zalvitec.animedate.view.activity;

import static com.zalvitec.animedate.AppTestSupport.readDatabase;
import static com.zalvitec.animedate.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvitec.animedate.AppTestSupport;
import com.zalvitec.animedate.R;
import com.zalvitec.animedate.domain.device.GetStringFromDevice;
import com.zalvitec.animedate.manager.GameDatabase;
import com.zalvitec.animedate.model.Person;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class SelectPersonActivityTest {

    /** The start screen with the whole load done, then its character button. */
    static SelectPersonActivity open() {
        // The screen is launched from a loaded start screen, so GameDatabase already holds every
        // person when the list is built.
        return AppTestSupport.open(AppTestSupport.startLoaded(), R.id.openSelectPersonBtn, SelectPersonActivity.class);
    }

    static View row(SelectPersonActivity a, int position) {
        return AppTestSupport.row(a.findViewById(R.id.personRV), position);
    }

    @Test
    public void pickStoresPersonCountsStatisticAndConfirmCloses() {
        SelectPersonActivity a = open();
        // The opening list holds 100 rows, and the counter reports 140 more, which makes 240
        // people in all.
        assertEquals(100, ((RecyclerView) a.findViewById(R.id.personRV)).getAdapter().getItemCount());
        assertEquals("140 more characters, refine your search query", text(a, R.id.toManySearchResultTV));
        Person p = GameDatabase.getInstance().getPersonById(2);
        // Row 1 is the person with id 2, as row 0 is id 1 in the next test.
        assertEquals("Nuzan Kanuren", text(row(a, 1), R.id.personNameTV));
        assertEquals("Hidden Circuit", text(row(a, 1), R.id.personTitleTV));
        row(a, 1).performClick();

        // The statistic counter is stored under the person's id and read back as a Long, so one
        // tap gives 1L.
        assertEquals(1L, readDatabase("statistic/2"));
        // The selected id is kept in device storage under SELECTED_PERSON_ID, with 0 as the
        // default read here.
        assertEquals(p.getId(), GetStringFromDevice.get(a, "SELECTED_PERSON_ID", 0));
        View big = a.findViewById(R.id.personBigPanelRootView);
        assertEquals(p.takeName(), text(big, R.id.personNameTV));
        assertEquals(p.getAnimeTitle(), text(big, R.id.personTitleTV));
        // The unknown-person stub is hidden once a real person fills the big panel.
        assertEquals(View.GONE, big.findViewById(R.id.unknownPersonStubIV).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.actionHeaderRootView).getVisibility());
        a.findViewById(R.id.actionHeaderBtn).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void reopenShowsStoredPersonAndRepickingItChangesNothing() {
        SelectPersonActivity first = open();
        row(first, 0).performClick();
        Person p = GameDatabase.getInstance().getPersonById(1);

        // This second screen is built directly, not from the start screen, so the name it shows
        // can only come from the id stored by the first tap.
        SelectPersonActivity a = Robolectric.buildActivity(SelectPersonActivity.class).setup().get();
        assertEquals(p.takeName(), text(a.findViewById(R.id.personSmallPanelRootView), R.id.personNameTV));
        assertEquals(p.takeName(), text(a.findViewById(R.id.personBigPanelRootView), R.id.personNameTV));
        row(a, 0).performClick();
        // The count stays at 1 and the confirm header stays hidden, because the tapped person is
        // already the stored one.
        assertEquals(1L, readDatabase("statistic/1"));
        assertEquals(View.GONE, a.findViewById(R.id.actionHeaderRootView).getVisibility());
    }

    @Test
    public void searchShowsAtMostThirtyWithCounters() {
        SelectPersonActivity a = open();
        EditText search = a.findViewById(R.id.personET);
        RecyclerView rv = a.findViewById(R.id.personRV);

        // A one-letter query is rejected: the list empties, the overflow counter goes INVISIBLE
        // but keeps its space, and only the small panel stays visible.
        search.setText("a");
        assertEquals("Search query too short", text(a, R.id.searchResultTV));
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.toManySearchResultTV).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.personBigPanelRootView).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.personSmallPanelRootView).getVisibility());

        // Thirty rows shown plus 45 more reported means this query matches 75 people, and the list
        // is capped at 30.
        search.setText("RI ");
        assertEquals("30 characters shown", text(a, R.id.searchResultTV));
        assertEquals(30, rv.getAdapter().getItemCount());
        assertEquals("45 more characters, refine your search query", text(a, R.id.toManySearchResultTV));
        assertEquals(View.VISIBLE, a.findViewById(R.id.toManySearchResultTV).getVisibility());

        // The lower-case query finds the capitalised name, so matching ignores case. All 5 results
        // fit, so the overflow counter hides again.
        search.setText("pelves");
        assertEquals("5 characters found", text(a, R.id.searchResultTV));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.toManySearchResultTV).getVisibility());
        assertEquals("Pelves", text(row(a, 0), R.id.personNameTV).split(" ")[0]);
    }
}
