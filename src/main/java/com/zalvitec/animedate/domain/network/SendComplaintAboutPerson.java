/*
 * Counts complaints of a given type against a person, stored under complaint, then the type, then
 * the person's gender, then the id. execute returns false for a null person or type. Otherwise it
 * starts the update and returns true at once, before the count has been written.
 */
package com.zalvitec.animedate.domain.network;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.zalvitec.animedate.model.Person;

public class SendComplaintAboutPerson
{
    public static boolean execute(Person selectedPerson, String type)
    {
        if(selectedPerson == null || type == null) return false;

        sendComplaint(selectedPerson, type);

        return true;
    }

    private static void sendComplaint(Person selectedPerson, String type)
    {
        // Example: type spam for a person with gender f and id 12 updates complaint/spam/f/12.
        DatabaseReference complaintRef = FirebaseDatabase.getInstance()
                .getReference().child("complaint").child(type).child(selectedPerson.getGender()).child(selectedPerson.getId() + "");

        complaintRef.addListenerForSingleValueEvent(new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                try
                {
                    Long currentValue = (Long) dataSnapshot.getValue();

                    if(currentValue == null)
                        currentValue = 0L;

                    // currentValue + 1 stays a Long, so a stored 3 is replaced by 4 and a missing
                    // entry by 1.
                    complaintRef.setValue(currentValue + 1);
                }
                catch(Exception e)
                {
                    // A stored value that is not a Long fails the cast and is only printed,
                    // leaving the count as it was.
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
