package com.zalvitec.animedate.domain.network;

import b7.a_2;
import b7.b_2;
import b7.e;
import b7.h_2;
import b7.p_2;

import com.zalvitec.animedate.model.Person;

public class SendComplaintAboutPerson
{
    /**
     * Returns false without sending when either argument is null. true only means the request was
     * started.
     */
    public static boolean execute(Person selectedPerson, String type)
    {
        if(selectedPerson == null || type == null) return false;

        sendComplaint(selectedPerson, type);

        return true;
    }

    private static void sendComplaint(Person selectedPerson, String type)
    {
        e complaintRef = h_2.a()
                .b().b("complaint").b(type).b(selectedPerson.getGender()).b(selectedPerson.getId() + "");

        complaintRef.a(new p_2()
        {
            @Override
            public void onDataChange(a_2 dataSnapshot)
            {
                try
                {
                    Long currentValue = (Long) dataSnapshot.c();

                    // With no stored count yet, the first complaint stores 1.
                    if(currentValue == null)
                        currentValue = 0L;

                    complaintRef.d(currentValue + 1);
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
