/*
 * Records one like or dislike about the selectedPerson argument in the shared answers entry that
 * pairs that person with GameDatabase's selected person. It then passes the updated entry to
 * onResult and writes it back. The entry holds one map per person id, each with an answer count
 * and a power total, and a missing entry is created with both sides at zero. Only the side keyed
 * by the selectedPerson argument's id changes.
 */
package com.zalvitec.animedate.domain.network;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.zalvitec.animedate.manager.GameDatabase;
import com.zalvitec.animedate.manager.value.Decision;
import com.zalvitec.animedate.model.Match;
import com.zalvitec.animedate.model.Person;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendUserDecision
{
    public static void execute(Decision decision, Person selectedPerson, OnResultMatchListener onResult)
    {
        // The other side of the pair comes from GameDatabase's selected person, not from the
        // arguments.
        Person loginPerson = GameDatabase.getInstance().getSelectedPerson();

        List<Integer> ids = Arrays.asList(selectedPerson.getId(), loginPerson.getId());
        Collections.sort(ids);

        String answerKey = ids.get(0) + "-" + ids.get(1);

        DatabaseReference answerRef = FirebaseDatabase.getInstance()
                .getReference().child("answers").child(answerKey);

        answerRef.addListenerForSingleValueEvent(new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                try
                {
                    // getValue gives null when nothing is stored, and the check below then
                    // replaces it with a new map.
                    Map match = (Map) dataSnapshot.getValue();

                    if(!dataSnapshot.exists())
                    {
                        match = new HashMap<>();

                        for(Integer id : ids)
                        {
                            HashMap<String, Long> map = new HashMap<>();
                            map.put(CloudstoreKeys.ANSWERS_AMOUNT, 0L);
                            map.put(CloudstoreKeys.ANSWERS_POWER, 0L);

                            // Keys are id strings, matching the lookup below, which appends an
                            // empty string to the id.
                            match.put(id.toString(), map);
                        }
                    }

                    // A stored entry without this person's side gives null here, and the update
                    // stops in the catch.
                    Map<String, Long> selectedPersonSideMapToChange = (Map<String, Long>) match.get(selectedPerson.getId() + "");
                    Long amount = selectedPersonSideMapToChange.get(CloudstoreKeys.ANSWERS_AMOUNT) + 1L;
                    // LOVE adds 1 to power and any other decision subtracts 1. Example: amount 2
                    // and power 1 become 3 and 2 after LOVE, or 3 and 0 otherwise.
                    Long power = selectedPersonSideMapToChange.get(CloudstoreKeys.ANSWERS_POWER) + (decision == Decision.LOVE ? 1 : -1);

                    selectedPersonSideMapToChange.put(CloudstoreKeys.ANSWERS_AMOUNT, amount);
                    selectedPersonSideMapToChange.put(CloudstoreKeys.ANSWERS_POWER, power);

                    // onResult is called before setValue, so the listener sees the new counts
                    // before they are sent.
                    onResult.onResult(new Match(match));

                    answerRef.setValue(match);
                }
                catch(Exception e)
                {
                    // A failure is only printed; if it happens before onResult, nothing is
                    // reported or written.
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError)
            {

            }
        });
    }
}
