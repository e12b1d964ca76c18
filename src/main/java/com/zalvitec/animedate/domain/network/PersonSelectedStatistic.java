/*
 * Increments a per-person counter under the statistic node by reading the current value once and
 * writing it back plus one. A null person does nothing, and a missing counter starts from 0.
 */
package com.zalvitec.animedate.domain.network;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.zalvitec.animedate.model.Person;

public class PersonSelectedStatistic
{
    public static void execute(Person selectedPerson)
    {
        if(selectedPerson == null) return;

        DatabaseReference statisticRef = FirebaseDatabase.getInstance()
                .getReference().child("statistic").child(selectedPerson.idStr());

        statisticRef.addListenerForSingleValueEvent(new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                try
                {
                    // The stored value must be a whole number; anything else fails the cast and is
                    // only printed, leaving the counter unchanged.
                    Long currentValue = (Long) dataSnapshot.getValue();

                    // Example: with no entry yet 1 is written, and a stored 4 becomes 5.
                    if(currentValue == null) currentValue = 0L;

                    statisticRef.setValue(currentValue + 1L);
                }
                catch(Exception e)
                {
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
