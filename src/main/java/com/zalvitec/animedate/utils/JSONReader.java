/*
 * Parses JSON text with Gson into a person list or a nested match map. Each anonymous TypeToken
 * carries the full generic type, so Gson builds the declared element and key types instead of
 * untyped maps.
 */
package com.zalvitec.animedate.utils;

import com.zalvitec.animedate.manager.value.Decision;
import com.zalvitec.animedate.model.Person;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class JSONReader {
	public static List<Person> read(String data) {
		Type type = new TypeToken<List<Person>>() {}.getType();
		return new Gson().fromJson(data, type);
	}
	
	public static HashMap<Integer, HashMap<Decision, Set<Integer>>> readMatchMap(String data) {
		Type type = new TypeToken<HashMap<Integer, HashMap<Decision, Set<Integer>>>>(){}.getType();
		return new Gson().fromJson(data, type);
	}
}
