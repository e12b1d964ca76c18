/*
 * Fetches, for each given person id, the shared answers entry that pairs that person with the
 * currently selected person, and passes every existing entry to onResult as a Match. All reads
 * start at once and are counted down in a static counter. onFinish fires when a callback brings
 * the counter to zero, whether that read found data, found nothing or was cancelled.
 */
package com.zalvitec.animedate.domain.network;

import android.content.Context;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.zalvitec.animedate.manager.GameDatabase;
import com.zalvitec.animedate.model.Match;
import com.zalvitec.animedate.model.Person;
import com.zalvitec.animedate.utils.FirebaseReporter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GetMatchInformation
{
    /**
     * Number of reads not yet answered; it is static, so every call to execute shares it.
     */
    private static int progressCount;

    public static void execute(final Context context, Set<Integer> answerPersonIds, final OnResultMatchListener onResult, final OnFinishListener onFinish)
    {
        final Person selectedPerson = GameDatabase.getInstance().getSelectedPerson();

        // Set before any read starts, so an early callback cannot reach zero too soon. An empty
        // set starts no reads, so onFinish is not called at all.
        progressCount = answerPersonIds.size();

        for(Integer answerPersonId : answerPersonIds)
        {
            // The id is read back from the person that GameDatabase returns for answerPersonId.
            int p1 = GameDatabase.getInstance().getPersonById(answerPersonId).getId();
            int p2 = selectedPerson.getId();

            List<Integer> ids = Arrays.asList(p1, p2);

            Collections.sort(ids);

            // Same ascending key as CreateMatch and SendUserDecision: ids 12 and 5 give 5-12.
            String answerKey = ids.get(0) + "-" + ids.get(1);

            FirebaseDatabase.getInstance().getReference().child("answers").child(answerKey).addListenerForSingleValueEvent(new ValueEventListener()
            {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot)
                {
                    try
                    {
                        // Each answered read counts once, whether or not an entry exists at its
                        // key.
                        progressCount--;

                        if(dataSnapshot.exists())
                        {
                            Map answers = (Map) dataSnapshot.getValue();
                            Match match = new Match(answers);
                            onResult.onResult(match);
                            FirebaseReporter.userLoadMatchInfo(context);
                        }

                        // Example: with three ids, whichever read answers third brings the count
                        // from 1 to 0 and fires onFinish.
                        if(progressCount == 0)
                        {
                            onFinish.onFinish();
                        }
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError)
                {
                    // A cancelled read still counts toward finishing.
                    if(--progressCount == 0) onFinish.onFinish();
                }
            });
        }
    }

    public interface OnFinishListener
    {
        void onFinish();
    }
}
