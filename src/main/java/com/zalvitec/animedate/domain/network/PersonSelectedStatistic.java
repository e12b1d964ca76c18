package com.zalvitec.animedate.domain.network;

import b7.a_2;
import b7.b_2;
import b7.e;
import b7.h_2;
import b7.p_2;

import com.zalvitec.animedate.model.Person;

public class PersonSelectedStatistic
{
    /**
     * Adds one to a counter kept under the person's id string. A null person is ignored.
     */
    public static void execute(Person selectedPerson)
    {
        if(selectedPerson == null) return;

        e statisticRef = h_2.a()
                .b().b("statistic").b(selectedPerson.idStr());

        statisticRef.a(new p_2()
        {
            @Override
            public void onDataChange(a_2 dataSnapshot)
            {
                try
                {
                    Long currentValue = (Long) dataSnapshot.c();

                    // A missing counter starts from 0, so the first selection stores 1.
                    if(currentValue == null) currentValue = 0L;

                    statisticRef.d(currentValue + 1L);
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
