/*
 * Static slots that pass a person and a gender mode between screens.
 */
package com.zalvitec.animedate.utils;

import com.zalvitec.animedate.manager.value.Gender;
import com.zalvitec.animedate.model.Person;

public class Temp {
	public static Person person;
	public static Gender mode;
	
}
