/*
 * Builds match records between persons from GameDatabase and submits each one through CreateMatch.
 * Each score comes from the persons' positions in their per-anime lists plus random noise. create
 * groups persons by anime title and pairs persons within each anime on the calling thread. It then
 * starts a kind-0 DispatchRunnable, which pairs persons from different anime on a background
 * thread, pausing between outer steps.
 */
package com.zalvitec.animedate.manager;

import com.zalvitec.animedate.domain.network.CreateMatch;
import com.zalvitec.animedate.model.Match;
import com.zalvitec.animedate.model.Person;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class CreateFakeMatches {

    /**
     * Called by DispatchRunnable. If the thread is interrupted during a pause, the cross-anime
     * pass ends early: the stack trace is printed and nothing is rethrown.
     */
    public static void createGlobalSafely(LinkedHashMap map) {
        try {
            createGlobal(map);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both persons get the same position and size inputs but separate random draws, so their
     * amounts and powers usually differ. The map is keyed by idStr of each person.
     */
    private static void crateMatch(Person p1, Person p2, int listPosition1, int listPosition2, int listSize) {
        HashMap<String, Map<String, Long>> map = new HashMap<>();

        map.put(p1.idStr(), new HashMap<>());
        map.get(p1.idStr()).put("answersAmount", getRandomAmount(listPosition1, listPosition2, listSize));
        map.get(p1.idStr()).put("answersPower", getRandomPower(listPosition1, listPosition2, listSize));

        map.put(p2.idStr(), new HashMap<>());
        map.get(p2.idStr()).put("answersAmount", getRandomAmount(listPosition1, listPosition2, listSize));
        map.get(p2.idStr()).put("answersPower", getRandomPower(listPosition1, listPosition2, listSize));
        CreateMatch.execute(p1, p2, new Match(map));
    }

    /**
     * The LinkedHashMap keeps titles in first-seen order, and each list keeps database order. That
     * order gives the positions used for scoring.
     */
    private static void create() {
        List<Person> listPersons = GameDatabase.getInstance().getPersonList();
        LinkedHashMap<String, List<Person>> personByAnime = new LinkedHashMap<>();

        for (Person p : listPersons) {
            if (!personByAnime.containsKey(p.getAnimeTitle()))
                personByAnime.put(p.getAnimeTitle(), new ArrayList<>());
            personByAnime.get(p.getAnimeTitle()).add(p);
        }

        createLocal(personByAnime);

        new Thread(new DispatchRunnable(personByAnime, 0)).start();
    }

    /**
     * The flag is ignored.
     */
    public static void create(boolean flag) {
        create();
    }

    private static void createGlobal(LinkedHashMap<String, List<Person>> animes) throws InterruptedException {
        List<Person> listPersons = GameDatabase.getInstance().getPersonList();

        int limit = 1000;

        // At most 1000 outer steps, because limit drops once per person. Each step pairs its
        // person with at most 200 later persons, and only pairs that pass the checks below count
        // toward the 200. There is a 100 ms pause after each step.
        for (int i = 0; i < listPersons.size(); i++) {
            int MAX_MATCHES = 200;
            for (int j = i + 1; j < listPersons.size(); j++) {
                Person p1 = listPersons.get(i);
                Person p2 = listPersons.get(j);

                if (p1.equals(p2)) continue;
                // Only opposite-gender pairs from different anime are handled here; createLocal
                // covers pairs from the same anime.
                if (p1.getGender().equals(p2.getGender()) || p1.getAnimeTitle().equals(p2.getAnimeTitle())) continue;

                int s1 = animes.get(p1.getAnimeTitle()).size();
                int s2 = animes.get(p2.getAnimeTitle()).size();

                // Average of the two anime group sizes by integer division: groups of 6 and 3 give
                // 4.
                int size = ((s1 + s2) / 2);

                // The person's index in its anime list plus a random 0 to 9, so the scores differ
                // between runs.
                int listPosition1 = animes.get(p1.getAnimeTitle()).indexOf(p1) + new Random().nextInt(10);
                int listPosition2 = animes.get(p2.getAnimeTitle()).indexOf(p2) + new Random().nextInt(10);

                crateMatch(p1, p2, listPosition1, listPosition2, size);

                MAX_MATCHES--;
                if (MAX_MATCHES == 0) break;
            }
            limit--;

            Thread.sleep(100);
            if (limit == 0) break;
        }
    }

    private static void createLocal(LinkedHashMap<String, List<Person>> animes) {
        for (Map.Entry<String, List<Person>> entry : animes.entrySet()) {
            List<Person> items = entry.getValue();

            for (int i = 0; i < items.size(); i++) {
                Person p1 = items.get(i);

                for (int j = i + 1; j < items.size(); j++) {
                    Person p2 = items.get(j);

                    // Scores use the indices i and j in this anime list and the list's own size.
                    if (!p1.getGender().equals(p2.getGender())) crateMatch(p1, p2, i, j, items.size());
                }
            }
        }
    }

    /**
     * Earlier positions give larger amounts. With size 8 and positions 1 and 2, _s is 2, and the
     * result is 16 - 3 plus 0 or 1, so 13 or 14. _s is held at 1 or more because nextInt needs a
     * positive bound. Large positions can make the result negative.
     */
    private static long getRandomAmount(int listPosition1, int listPosition2, int size) {
        int _s = size / 4;
        if (_s <= 0) _s = 1;
        Random random = new Random();
        return (size * 2) - (listPosition1 + listPosition2) + random.nextInt(_s);
    }

    /**
     * The value is centred on size minus both positions, with noise from -_s up to _s - 1. With
     * size 8 and positions 1 and 2, the centre is 5 and the noise is -2 to 1, giving 3 to 6.
     */
    private static long getRandomPower(int listPosition1, int listPosition2, int size) {
        int _s = size / 4;
        if (_s <= 0) _s = 1;
        Random random = new Random();
        return size - (listPosition1 + listPosition2) + (random.nextInt(_s * 2) - _s);
    }
}
