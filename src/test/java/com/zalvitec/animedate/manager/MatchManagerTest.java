/*
 * Checks that the match manager stores answers per selected person and saves them in the device
 * string store under MATCH_DATABASE, keyed by the selected person's quoted id. It also checks that
 * single answers can be rewound and that clearAll wipes the answers of every selected person.
 */
package com.zalvitec.animedate.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalvitec.animedate.domain.device.GetStringFromDevice;
import com.zalvitec.animedate.manager.value.Decision;
import com.zalvitec.animedate.model.Person;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MatchManagerTest {

    @Test
    public void answersAreSavedPerSelectedPersonRewoundAndCleared() {
        Context context = RuntimeEnvironment.getApplication();
        MatchManager mm = MatchManager.getInstance();
        List<Person> p = GameDatabaseTest.load(context);
        assertTrue(mm.getAllAnswers(context).isEmpty());

        GameDatabase.getInstance().selectPerson(context, p.get(0));
        mm.save(context, Decision.LOVE, p.get(1));
        mm.save(context, Decision.HATE, p.get(2));
        // Saving 902 a second time does not duplicate it, so the answer set is {902, 903, 904}.
        mm.save(context, Decision.LOVE, p.get(1));
        mm.save(context, Decision.LOVE, p.get(3));
        assertEquals(new HashSet<>(Arrays.asList(902, 903, 904)), mm.getAllAnswers(context));
        // Matches are the LOVE answers only: 902 and 904. The HATE answer 903 is left out.
        assertEquals(new HashSet<>(Arrays.asList(902, 904)), mm.getMatches(context));
        assertTrue(GetStringFromDevice.get(context, "MATCH_DATABASE", "").contains("\"901\""));

        GameDatabase.getInstance().selectPerson(context, p.get(4));
        // Each selected person has their own answer set, so selecting 905 starts empty while the
        // answers of 901 stay stored.
        assertTrue(mm.getAllAnswers(context).isEmpty());
        mm.save(context, Decision.HATE, p.get(0));
        GameDatabase.getInstance().selectPerson(context, p.get(0));

        mm.rewind(context, p.get(1));
        mm.rewind(context, p.get(2));
        // After 901 is selected again, rewinding 902 and 903 removes only those two answers and
        // leaves 904.
        assertEquals(new HashSet<>(Arrays.asList(904)), mm.getAllAnswers(context));

        mm.clearAll(context);
        assertTrue(mm.getAllAnswers(context).isEmpty());
        GameDatabase.getInstance().selectPerson(context, p.get(4));
        // clearAll also empties the set of 905, which held a HATE answer on 901.
        assertTrue(mm.getAllAnswers(context).isEmpty());
    }
}
