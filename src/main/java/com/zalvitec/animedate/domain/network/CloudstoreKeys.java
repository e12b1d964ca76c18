/*
 * Field names written into each person's side of a shared answers entry.
 */
package com.zalvitec.animedate.domain.network;

public class CloudstoreKeys
{
    public static final String ANSWERS_AMOUNT = "answersAmount";
    public static final String ANSWERS_POWER = "answersPower";
}
