/*
 * Saves the selected person's LOVE and HATE answers as JSON under the device key MATCH_DATABASE,
 * keyed first by the selected person's id, then by decision. Each method reads the whole map from
 * the device, and each change writes the whole map back. There is no in-memory cache, so each call
 * sees the latest stored state. GameDatabase uses getAllAnswers to leave already-answered persons
 * out of the game.
 */
package com.zalvitec.animedate.manager;

import android.content.Context;

import com.zalvitec.animedate.domain.device.GetStringFromDevice;
import com.zalvitec.animedate.domain.device.SaveStringToDevice;
import com.zalvitec.animedate.manager.value.Decision;
import com.zalvitec.animedate.model.Person;
import com.zalvitec.animedate.utils.JSONReader;
import com.zalvitec.animedate.utils.JSONWriter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class MatchManager {
    private static final MatchManager ourInstance = new MatchManager();

    public static MatchManager getInstance() {
        return ourInstance;
    }

    private HashMap<Integer, HashMap<Decision, Set<Integer>>> getRawMatches(Context context) {
        // The default "[]" covers the case where nothing is stored yet; clearAll writes the same
        // value.
        return JSONReader.readMatchMap(GetStringFromDevice.get(context, "MATCH_DATABASE", "[]"));
    }

    private void saveRawMatches(Context context, HashMap<Integer, HashMap<Decision, Set<Integer>>> rawMatches) {
        SaveStringToDevice.save(context, "MATCH_DATABASE", JSONWriter.write(rawMatches));
    }

    public void clearAll(Context context) {
        SaveStringToDevice.save(context, "MATCH_DATABASE", "[]");
    }

    /**
     * Returns an empty set when no person is selected or the selected person has no entry.
     * Otherwise returns a new set joining the LOVE and HATE ids. Both decision sets must exist for
     * the entry; save creates both whenever it creates an entry.
     */
    public Set<Integer> getAllAnswers(Context context) {
        Person person = GameDatabase.getInstance().getSelectedPerson();
        if (person == null) return new HashSet<>();

        HashMap<Integer, HashMap<Decision, Set<Integer>>> rawMatches = JSONReader.readMatchMap(GetStringFromDevice.get(context, "MATCH_DATABASE", "[]"));
        if (!rawMatches.containsKey(person.getId())) return new HashSet<>();

        Set<Integer> matchedPersonIdSet = new HashSet<>();
        matchedPersonIdSet.addAll(rawMatches.get(person.getId()).get(Decision.LOVE));
        matchedPersonIdSet.addAll(rawMatches.get(person.getId()).get(Decision.HATE));
        return matchedPersonIdSet;
    }

    /**
     * Unlike getAllAnswers, this needs a selected person. It returns the LOVE set of a freshly
     * parsed map, so changes to it are not written back.
     */
    public Set<Integer> getMatches(Context context) {
        Person person = GameDatabase.getInstance().getSelectedPerson();
        HashMap<Integer, HashMap<Decision, Set<Integer>>> rawMatches = JSONReader.readMatchMap(GetStringFromDevice.get(context, "MATCH_DATABASE", "[]"));
        if (!rawMatches.containsKey(person.getId())) return new HashSet<>();

        return rawMatches.get(person.getId()).get(Decision.LOVE);
    }

    /**
     * Removes the person from both decision sets, whichever holds it, then writes the map back.
     * Needs a selected person that already has an entry; otherwise get returns null and the call
     * throws.
     */
    public void rewind(Context context, Person decisionPerson) {

        HashMap<Integer, HashMap<Decision, Set<Integer>>> rawMatches = getRawMatches(context);

        Person person = GameDatabase.getInstance().getSelectedPerson();

        rawMatches.get(person.getId()).get(Decision.HATE).remove(decisionPerson.getId());
        rawMatches.get(person.getId()).get(Decision.LOVE).remove(decisionPerson.getId());

        saveRawMatches(context, rawMatches);
    }

    /**
     * On the selected person's first answer, creates empty HATE and LOVE sets. Repeating the same
     * decision for a person returns before any write. Giving the other decision adds the id to
     * that set as well, so one id can sit in both sets.
     */
    public void save(Context context, Decision decision, Person decisionPerson) {
        HashMap<Integer, HashMap<Decision, Set<Integer>>> rawMatches = getRawMatches(context);

        Person person = GameDatabase.getInstance().getSelectedPerson();

        if (!rawMatches.containsKey(person.getId())) {
            HashMap<Decision, Set<Integer>> personMatchMap = new HashMap<>();
            personMatchMap.put(Decision.HATE, new HashSet<>());
            personMatchMap.put(Decision.LOVE, new HashSet<>());
            rawMatches.put(person.getId(), personMatchMap);
        }

        if (rawMatches.get(person.getId()).get(decision).contains(decisionPerson.getId())) return;

        rawMatches.get(person.getId()).get(decision).add(decisionPerson.getId());
        saveRawMatches(context, rawMatches);
    }
}
