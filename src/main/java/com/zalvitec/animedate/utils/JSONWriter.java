/*
 * Serialises any object to JSON text with a new Gson instance.
 */
package com.zalvitec.animedate.utils;

import com.google.gson.Gson;

public class JSONWriter {
	public static String write(Object data) {
		return new Gson().toJson(data);
	}
}
