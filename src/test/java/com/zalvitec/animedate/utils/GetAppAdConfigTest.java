/*
 * Waits for the ad config to load asynchronously. getValueWithLocale must choose a value by the
 * language of the default locale, de from de_AT. For a language with no value of its own, such as
 * fr, it must fall back to English, and plain keys must come back unchanged.
 */
package com.zalvitec.animedate.utils;

import static org.junit.Assert.assertEquals;

import com.zalvitec.animedate.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class GetAppAdConfigTest {

    @Test
    public void localeValueTakesLanguagePartFallsBackToEnglishAndKeepsPlainValues() {
        boolean[] loaded = {false};
        // The one-element array lets the callback lambda set a flag that the wait loop polls.
        GetAppAdConfig.execute(() -> loaded[0] = true);
        AppTestSupport.waitFor(() -> loaded[0]);
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("de", "AT"));
            assertEquals("Rätselgarten", GetAppAdConfig.getValueWithLocale("name", 0));
            assertEquals("Kostenlos spielen", GetAppAdConfig.getValueWithLocale("bottom", 0));
            assertEquals("1", GetAppAdConfig.getValueWithLocale("visible", 0));
            Locale.setDefault(Locale.FRANCE);
            assertEquals("Puzzle Garden", GetAppAdConfig.getValueWithLocale("name", 0));
            // link has no localized form, so it equals getValue for the same key and slot.
            assertEquals(GetAppAdConfig.getValue("link", 0), GetAppAdConfig.getValueWithLocale("link", 0));
        } finally {
            // The default locale is global to the JVM and must be restored for other tests.
            Locale.setDefault(saved);
        }
    }
}
