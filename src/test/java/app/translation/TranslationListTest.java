/*
 * Checks TranslationList.findByLocale, which matches a locale's language and lets an entry for its
 * exact country win over the first entry of that language.
 */
package app.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The translation offered for a locale: its language's first entry, or one of its exact country. */
@RunWith(RobolectricTestRunner.class)
public class TranslationListTest {

    @Test
    public void findByLocalePrefersTheExactCountryOverTheFirstLanguageMatch() {
        TranslationList list = new TranslationList();
        list.addTranslation(new Translation("Deutsch", "de", 100, "de"));
        list.addTranslation(new Translation("Português", "pt", 60, "pt"));
        list.addTranslation(new Translation("Português (Brasil)", "pt-rBR", 95, "pt-BR"));

        // Portuguese in Brazil finds the Brazilian entry although the plain "pt" entry comes
        // first.
        assertEquals("pt-rBR", list.findByLocale(new Locale("pt", "BR")).getLocaleCode());
        // No entry for Angola, so the first Portuguese entry is taken.
        assertEquals("pt", list.findByLocale(new Locale("pt", "AO")).getLocaleCode());
        // A language match is enough even when the country differs.
        assertEquals("de", list.findByLocale(new Locale("de", "AT")).getLocaleCode());
        // No French entry, so the lookup gives null.
        assertNull(list.findByLocale(Locale.FRANCE));
    }
}
