/*
 * Holds the in-memory catalogue of persons loaded by init, plus the id of the person the user
 * plays as, saved under SELECTED_PERSON_ID. init rebuilds the master list, the id lookup map, the
 * ordered set of English titles and a newline-joined title string. Getters return copies of the
 * lists. getPersonListForGame and its count combine this data with MatchManager's answered ids and
 * FilterManager's title filter to choose game candidates.
 */
package com.zalvitec.animedate.manager;

import android.content.Context;

import com.zalvitec.animedate.domain.device.GetStringFromDevice;
import com.zalvitec.animedate.domain.device.SaveStringToDevice;
import com.zalvitec.animedate.manager.value.Gender;
import com.zalvitec.animedate.model.Match;
import com.zalvitec.animedate.model.Person;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GameDatabase {
    private static final GameDatabase ourInstance = new GameDatabase();

    /**
     * Insertion order keeps titles in the order they first appear in the person list.
     */
    private final LinkedHashSet<String> MASTER_ENG_TITLE_LIST = new LinkedHashSet<>();
    private final List<Person> MASTER_PERSON_LIST = new ArrayList<>();

    private HashMap<Integer, Person> personByIdMap = new HashMap<>();
    private HashMap<String, List<Person>> personByEngTitleMap = new HashMap<>();
    private String animeListStr = "";
    /**
     * 0 means none selected. getSelectedPerson then returns null unless some person has id 0.
     */
    private Integer selectedPersonId;

    private String createAnimeList() {
        StringBuilder animeList = new StringBuilder();
        for (String s : MASTER_ENG_TITLE_LIST) animeList.append(s).append("\n");
        return animeList.toString();
    }

    public static synchronized GameDatabase getInstance() {
        return ourInstance;
    }

    public void clearSelectedPerson(Context context) {
        selectedPersonId = 0;
        SaveStringToDevice.save(context, "SELECTED_PERSON_ID", selectedPersonId);
    }

    public String getAnimeListString() {
        return animeListStr;
    }

    public List<String> getAnimeTitleList() {
        return new ArrayList<>(MASTER_ENG_TITLE_LIST);
    }

    /**
     * Needs a selected person; otherwise getId is called on null and throws.
     */
    public Person getAnotherPerson(Match match) {
        return getPersonById(match.getAnswersPersonId(GameDatabase.getInstance().getSelectedPerson().getId()));
    }

    public Person getPersonById(Integer id) {
        return personByIdMap.get(id);
    }

    public ArrayList<Person> getPersonList() {
        return new ArrayList<>(MASTER_PERSON_LIST);
    }

    /**
     * Picks candidates one per anime per round. Example: A1, A2, B1 all eligible, filter {A, B},
     * totalCount 3, threshold 1.5. A1 is taken; A2 is skipped because A is taken. B1 is reached
     * with 1 remaining, below 1.5, so the round restarts and B1 is taken. A2 is then taken in the
     * next round. Result: A1, B1, A2.
     */
    public List<Person> getPersonListForGame(Context context, Gender mode) {
        int totalCount = getPersonListForGameCount(context, mode);

        ArrayList<Person> personListForGame = new ArrayList<>();
        Set<String> addedAnime = new HashSet<>();
        List<Person> listPerson = new ArrayList<>(MASTER_PERSON_LIST);
        Set<Integer> matchesIdList = MatchManager.getInstance().getAllAnswers(context);
        Set<String> userFilter = FilterManager.getInstance().get(context);

        int next;
        // i moves forward only past persons skipped for an already-taken anime. Every other person
        // is removed from the working copy, and next-- makes the loop read the same index again,
        // or index 0 after a restart.
        for (int i = 0; i < listPerson.size(); i = next + 1) {
            Person person = listPerson.get(i);
            int listSize = listPerson.size() - i;

            // Start over from the head once every filtered anime is taken or the rest of the list is short
            if ((addedAnime.size() == userFilter.size()) || (listSize < totalCount / 2.0f)) {
                addedAnime.clear();
                next = 0;
            } else {
                next = i;
            }

            // A skipped person stays in the working list and can be picked in a later round.
            if (addedAnime.contains(person.getEngAnimeTitle())) continue;

            boolean isSelect = person.equals(GameDatabase.getInstance().getSelectedPerson());
            boolean isMode = person.isModeCompatible(mode);
            // True when the selected person has not yet answered this person with LOVE or HATE.
            boolean isMatched = !matchesIdList.contains(person.getId());
            boolean isFilter = userFilter.contains(person.getEngAnimeTitle());

            if ((isMode && isMatched && isFilter) && !isSelect) {
                personListForGame.add(person);
                addedAnime.add(person.getEngAnimeTitle());
            }

            listPerson.remove(i);
            next--;
        }

        return personListForGame;
    }

    /**
     * Uses the same eligibility test as getPersonListForGame but without rounds.
     * getPersonListForGame uses half of this count as its restart threshold.
     */
    public Integer getPersonListForGameCount(Context context, Gender mode) {
        Integer personListForGame = 0;
        Set<Integer> matchesIdList = MatchManager.getInstance().getAllAnswers(context);
        Set<String> userFilter = FilterManager.getInstance().get(context);

        for (int i = 0; i < MASTER_PERSON_LIST.size(); i++) {

            Person person = MASTER_PERSON_LIST.get(i);
            boolean isSelect = person.equals(GameDatabase.getInstance().getSelectedPerson());
            boolean isMode = person.isModeCompatible(mode);
            boolean isMatched = !matchesIdList.contains(person.getId());
            boolean isFilter = userFilter.contains(person.getEngAnimeTitle());

            if ((isMode && isMatched && isFilter) && !isSelect) personListForGame++;
        }

        return personListForGame;
    }

    /**
     * Keeps the first person for each raw anime title, in master order.
     */
    public List<Person> getPopularPersons() {
        HashSet<String> addedAnime = new HashSet<>();
        ArrayList<Person> list = new ArrayList<>();

        for (Person p : MASTER_PERSON_LIST) {
            if (addedAnime.contains(p.getAnimeTitle())) continue;
            list.add(p);
            addedAnime.add(p.getAnimeTitle());
        }

        // At most 100 persons. The result is a view of the local list.
        return list.subList(0, Math.min(100, list.size()));
    }

    public Person getSelectedPerson() {
        return personByIdMap.get(selectedPersonId);
    }

    /**
     * Replaces all state. addAll puts the given elements into this class's own list, so later
     * changes to the argument list don't affect it. The selected id is read back from the device
     * and may name an id that is absent from the new list; getSelectedPerson then returns null.
     */
    public void init(Context context, List<Person> list) {
        MASTER_PERSON_LIST.clear();
        MASTER_ENG_TITLE_LIST.clear();
        personByIdMap.clear();
        personByEngTitleMap.clear();

        MASTER_PERSON_LIST.addAll(list);

        selectedPersonId = GetStringFromDevice.get(context, "SELECTED_PERSON_ID", 0);

        for (Person person : MASTER_PERSON_LIST) {
            personByIdMap.put(person.getId(), person);

            MASTER_ENG_TITLE_LIST.add(person.getEngAnimeTitle());

            if (!personByEngTitleMap.containsKey(person.getEngAnimeTitle()))
                personByEngTitleMap.put(person.getEngAnimeTitle(), new ArrayList<>());
            personByEngTitleMap.get(person.getEngAnimeTitle()).add(person);
        }

        animeListStr = createAnimeList();
    }

    private GameDatabase() {}

    public boolean isLoaded() {
        return !MASTER_PERSON_LIST.isEmpty();
    }

    /**
     * Case-insensitive substring match on the person's name or raw anime title. A null query
     * throws on toLowerCase.
     */
    public List<Person> searchInPersonList(String query) {
        query = query.toLowerCase().trim();

        List<Person> list = new ArrayList<>();

        for (Person person : GameDatabase.getInstance().getPersonList()) {
            boolean mathByPerson = person.getName().toLowerCase().contains(query);
            boolean matchByAnime = person.getAnimeTitle().toLowerCase().contains(query);
            if (mathByPerson || matchByAnime) {
                list.add(person);
            }
        }

        return list;
    }

    /**
     * Saved at once, so the next init restores this choice.
     */
    public void selectPerson(Context context, Person person) {
        selectedPersonId = person.getId();
        SaveStringToDevice.save(context, "SELECTED_PERSON_ID", selectedPersonId);
    }
}
