package com.zalvitec.animedate.utils;

import com.zalvitec.animedate.domain.network.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;

import java.util.HashMap;
import java.util.Locale;

/**
 * Static cache of the "ad" node's children. Keys are lower-cased child keys and values are turned
 * into strings.
 */
public class GetAppAdConfig {
	
	private static HashMap<String, String> parameters;
	
	/**
	 * Loads only once, and later calls get the callback at once. The listener runs only after a
	 * successful load, never on cancel or on an exception.
	 */
	public static void execute(OnSuccessListener onSuccessListener) { 
		if (parameters != null) {
			onSuccessListener.onSuccess();
			return;
		}
		
		FirebaseDatabase.getInstance().getReference().child("ad")
		.addListenerForSingleValueEvent(new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot snapshot) {
					try {
						// The map is assigned before it is filled, so isLoaded() reports true from
						// here on even if a later entry throws.
						parameters = new HashMap<>();
						
						for (NamedNode entry : snapshot.node) {
							DataSnapshot stringStringSimpleImmutableEntry = new DataSnapshot(
							snapshot.query.child(entry.name.key), IndexedNode.from(entry.node));
						
							// Keys are lower-cased so lowercase lookups such as "appvisible"+index
							// match. String.valueOf turns non-string values into text.
							parameters.put(stringStringSimpleImmutableEntry.getKey().toLowerCase(), 
							String.valueOf(stringStringSimpleImmutableEntry.getValue()));
						}
						onSuccessListener.onSuccess();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onCancelled(DatabaseError error) {
					error.toException().printStackTrace();
				}
		});
	}
	
	// Values may hold translations as "lang:text|lang:text"; falls back to English
	private static String getLocaleValue(String language, String baseKey, int index) {
		String longValue = getValue(baseKey, index);
		
		if (!longValue.contains(":")) {
			return longValue;
		}
		// Example: "en:Hi|de:Hallo" with language "de" gives "Hallo". A value with no ":" is
		// returned whole.
		for (String stringStringMap : longValue.split("\\|")) {
		
			String lang = stringStringMap.split(":")[0].trim().toLowerCase();
			if (lang.equals(language)) {
				// Split at the first ':' only, so "en:" gives "" and colons inside the text stay.
				String text = stringStringMap.split(":", 2)[1].trim();
				return text;
			}
		}
		// When no part matches the language, the lookup is repeated with "en"; when no part matches
		// "en" either, the value is returned whole.
		return language.equals("en") ? longValue : getLocaleValue("en", baseKey, index);
	}
	
	/**
	 * The key is "app" + baseKey + index, so "title" and 2 give "apptitle2". baseKey must be
	 * lower-case to match the stored keys. The map is null until loaded.
	 */
	public static String getValue(String baseKey, int index) {
		return parameters.get("app" + baseKey + index);
	}
	
	public static String getValueWithLocale(String baseKey, int index) {
		return getLocaleValue(Locale.getDefault().getLanguage().toLowerCase(), baseKey, index);
	}
	
	/**
	 * True only when the stored value is exactly "1"; a slot with no stored value is not visible.
	 */
	public static boolean isAdVisible(int index) {
		return "1".equals(parameters.get("appvisible" + index));
	}

	public static boolean isLoaded() {
		return parameters != null;
	}
}
