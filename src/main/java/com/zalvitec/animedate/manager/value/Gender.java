/*
 * Person.isModeCompatible matches BOY and GIRL to the gender text and accepts any gender for BOTH.
 */
package com.zalvitec.animedate.manager.value;

public enum Gender {
    BOY, GIRL, BOTH
}
