/*
 * Checks that LoadTask fills the TranslationManager's list from the cached JSON file when it is
 * under a week old and there is no network. The cache helper writes the file under
 * TranslationList.NAME in the cache folder, backdates it by the given age and removes the active
 * network, so only the cache or the bundled list can be read. LoadTask is run directly on the test
 * thread, so its result is in manager.translations once run returns.
 */
package app.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The translations list is read through JsonLoader, from a week's offline cache before the network. */
@RunWith(RobolectricTestRunner.class)
public class TranslationManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * An unreachable host with a US locale; with no network the URL is never fetched in these
     * tests.
     */
    private final TranslationManager manager = new TranslationManager("https://translations.invalid/", Locale.US);

    private void cache(long ageMillis) throws IOException {
        File file = new File(context.getCacheDir(), TranslationList.NAME + ".json");
        try (FileWriter out = new FileWriter(file)) {
            // One Polish entry and a date of 5, which the first test reads back.
            out.write("{\"date\":5,\"translations\":[{\"localeName\":\"Polski\",\"localeCode\":\"pl\",\"progress\":80,\"url\":\"pl.html\"}]}");
        }
        // Backdating the modified time gives the file the age the test asks for.
        file.setLastModified(System.currentTimeMillis() - ageMillis);
        // No active network, so the list must come from the cache or the bundled copy.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void cachedListIsReadIntoItsClasses() throws IOException {
        cache(0);
        // run is called directly, so loading finishes before the assertions; the third argument is
        // null.
        new LoadTask(manager, context, null).run();
        assertEquals(5, manager.translations.getDate());
        // A Polish locale of Poland finds the "pl" entry by language, with its progress of 80.
        assertEquals(80.0, manager.translations.findByLocale(new Locale("pl", "PL")).getProgress(), 0);
    }

    @Test
    public void listOlderThanAWeekIsNotUsedOffline() throws IOException {
        // Eight days old, a day past the week in which the cache is used offline.
        cache(8 * 86400000L);
        new LoadTask(manager, context, null).run();
        // The bundled list (empty) is read instead
        assertTrue(manager.translations.isEmpty());
    }
}
