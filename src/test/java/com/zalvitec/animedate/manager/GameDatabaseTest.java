/*
 * Tests the singleton game database against a fixed six-person roster. The tests cover how a round
 * is built, how search works and how the popular list is chosen. Answers saved through the match
 * manager and the title set held by the filter manager both decide which persons a round returns.
 * The static load helper turns comma-separated rows into JSON, parses it and calls init. After
 * load no person is selected and every title is in the filter. MatchManagerTest reuses load to get
 * the same roster.
 */
package com.zalvitec.animedate.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.zalvitec.animedate.manager.value.Decision;
import com.zalvitec.animedate.manager.value.Gender;
import com.zalvitec.animedate.model.Person;
import com.zalvitec.animedate.utils.JSONReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameDatabaseTest {
    /**
     * The database is a process-wide singleton, so each test calls load or init first to put known
     * data in place.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final GameDatabase db = GameDatabase.getInstance();

    /** Six persons over three titles (Star, Moon, Sun), ids 901..906, loaded with no selection. */
    static List<Person> load(Context context) {
        String[] rows = {"Aya Mori,Hoshi,Star,girl", "Ben Kato,Hoshi,Star,boy", "Cora Lin,Tsuki,Moon,girl",
                "Dan Ito,Tsuki,Moon,boy", "Eri Sato,Taiyou,Sun,girl", "Fumi Oda,Taiyou,Sun,girl"};
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < rows.length; i++) {
            String[] f = rows[i].split(",");
            // Keys and values use single quotes, and every object is followed by a comma. Row i
            // gets id 901 + i, so row 0, Aya Mori, becomes 901.
            json.append(String.format("{'id':%d,'name':'%s','animeTitle':'%s','engAnimeTitle':'%s','gender':'%s','imageUrl':''},",
                    901 + i, f[0], f[1], f[2], f[3]));
        }
        // Replaces the final trailing comma with the closing bracket, turning six comma-terminated
        // objects into a valid JSON array before it is parsed.
        List<Person> persons = JSONReader.read(json.replace(json.length() - 1, json.length(), "]").toString());
        GameDatabase.getInstance().init(context, persons);
        return persons;
    }

    private List<Integer> round(Gender mode) {
        List<Integer> ids = new ArrayList<>();
        for (Person p : db.getPersonListForGame(context, mode)) ids.add(p.getId());
        // The count method must agree with the length of the list built for the same mode.
        assertEquals((int) db.getPersonListForGameCount(context, mode), ids.size());
        return ids;
    }

    @Test
    public void roundTakesOnePersonPerTitlePerPassWithinModeFilterAndAnswers() {
        List<Person> p = load(context);
        assertNull(db.getSelectedPerson());
        assertEquals(new HashSet<>(Arrays.asList("Star", "Moon", "Sun")), FilterManager.getInstance().get(context));

        // Each pass takes at most one person per title in title order. The first pass takes the
        // first person of Star, Moon and Sun (901, 903, 905), and the second pass takes the rest
        // (902, 904, 906).
        assertEquals(Arrays.asList(901, 903, 905, 902, 904, 906), round(Gender.BOTH));
        // In the second pass only 906 is a girl, because 902 and 904 are boys.
        assertEquals(Arrays.asList(901, 903, 905, 906), round(Gender.GIRL));
        assertEquals(Arrays.asList(902, 904), round(Gender.BOY));

        db.selectPerson(context, p.get(0));
        MatchManager.getInstance().save(context, Decision.LOVE, p.get(2));
        MatchManager.getInstance().save(context, Decision.HATE, p.get(1));
        // With 901 selected, 902 and 903 answered, and 901 itself left out, the first pass finds
        // nothing for Star and yields 904 and 905. The second pass adds 906.
        assertEquals(Arrays.asList(904, 905, 906), round(Gender.BOTH));

        FilterManager.getInstance().save(context, new HashSet<>(Arrays.asList("Sun")));
        // Only the Sun title remains, so 905 and 906 are left. Both are girls, so the BOY round is
        // empty.
        assertEquals(Arrays.asList(905, 906), round(Gender.BOTH));
        assertEquals(Arrays.asList(), round(Gender.BOY));
    }

    @Test
    public void searchMatchesNameOrTitleIgnoringCaseAndSpaces() {
        load(context);
        List<Integer> ids = new ArrayList<>();
        // The query is trimmed and compared without case against the romanised title, so it
        // matches Tsuki (903, 904). The query sato then matches the name Eri Sato (905).
        for (Person p : db.searchInPersonList("  tsUKI ")) ids.add(p.getId());
        for (Person p : db.searchInPersonList("sato")) ids.add(p.getId());
        assertEquals(Arrays.asList(903, 904, 905), ids);
        // The English title field is not searched, so Moon finds nothing.
        assertEquals(0, db.searchInPersonList("Moon").size());
        // A blank query matches every person.
        assertEquals(6, db.searchInPersonList(" ").size());
    }

    @Test
    public void popularPersonsAreTheFirstOfEachTitleAtMostHundred() {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < 206; i++)
            json.append(String.format("{'id':%d,'name':'N%d','animeTitle':'T%d','engAnimeTitle':'E','gender':'boy'},", 1001 + i, i, i / 2));
        db.init(context, JSONReader.read(json.replace(json.length() - 1, json.length(), "]").toString()));
        List<Person> popular = db.getPopularPersons();
        assertEquals(100, popular.size());
        // The first person of each title is kept (1001, 1003, …), and the list is cut at 100 even
        // though there are 103 titles.
        for (int i = 0; i < 100; i++) assertEquals(1001 + 2 * i, popular.get(i).getId());

        load(context);
        List<Integer> ids = new ArrayList<>();
        for (Person p : db.getPopularPersons()) ids.add(p.getId());
        // After reloading the small roster, the popular list is the first person of each of its
        // three titles.
        assertEquals(Arrays.asList(901, 903, 905), ids);
    }
}
