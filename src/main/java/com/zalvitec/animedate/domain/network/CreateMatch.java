package com.zalvitec.animedate.domain.network;

import b7.a_2;
import b7.b_2;
import b7.e;
import b7.h_2;
import b7.p_2;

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
        // Sorting makes the key independent of argument order: ids 7 and 3 give "3-7" whichever
        // person comes first.
        Collections.sort(ids);

        String answerKey = ids.get(0) + "-" + ids.get(1);

        e answerRef = h_2.a().b().b("answers").b(answerKey);

        answerRef.a(new p_2()
        {
            @Override
            public void onDataChange(a_2 dataSnapshot)
            {
                try
                {
                    // An existing entry is left as it is; match.getData() goes to answerRef only
                    // when dataSnapshot.a() is false.
                    if(dataSnapshot.a()) return;
                    answerRef.d(match.getData());
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancelled(b_2 databaseError)
            {

            }
        });
    }
}
