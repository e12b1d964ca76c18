/*
 * Writes a match's data to the shared answers entry of two persons, but only when nothing is
 * stored there yet. The entry key is built from both ids in ascending order, so either argument
 * order reaches the same entry. The check and the write are two separate steps: one read, then a
 * setValue from inside that read's callback.
 */
package com.zalvitec.animedate.domain.network;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.zalvitec.animedate.model.Match;
import com.zalvitec.animedate.model.Person;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CreateMatch
{
    public static void execute(Person p1, Person p2, Match match)
    {
        List<Integer> ids = Arrays.asList(p1.getId(), p2.getId());
        // Sorting makes the key independent of argument order: ids 7 and 3 both give the key 3-7.
        Collections.sort(ids);

        String answerKey = ids.get(0) + "-" + ids.get(1);

        DatabaseReference answerRef = FirebaseDatabase.getInstance().getReference().child("answers").child(answerKey);

        answerRef.addListenerForSingleValueEvent(new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                try
                {
                    // An existing entry is left as it is; match.getData() goes to answerRef only
                    // when dataSnapshot.exists() is false.
                    if(dataSnapshot.exists()) return;
                    answerRef.setValue(match.getData());
                }
                catch(Exception e)
                {
                    // Failures from getData or setValue are only printed; execute returns void, so
                    // the caller is not told.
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
