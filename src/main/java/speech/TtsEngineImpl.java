/*
 * Wraps one TextToSpeech instance and turns the locales it offers into tag strings through
 * LanguageTag.
 */
package speech;

import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import locale.LanguageTag;

/**
 * The app's speech engine: one bound android.speech.tts.TextToSpeech.
 */
public final class TtsEngineImpl {
    public final TextToSpeech textToSpeech;

    public TtsEngineImpl(TextToSpeech textToSpeech) {
        this.textToSpeech = textToSpeech;
    }

    /** Tags such as "eng-USA" of the languages the engine offers; empty when it lists none. */
    public final ArrayList<String> getLocaleTags() {
        ArrayList<String> tags = new ArrayList<>();
        Set<Locale> locales = textToSpeech.getAvailableLanguages();
        // The platform call may return null; the list then stays empty instead of throwing.
        if (locales != null) {
            // Tags follow the iteration order of the returned Set, which is unspecified.
            for (Locale locale : locales)
                tags.add(new LanguageTag(locale).toTag());
        }
        return tags;
    }
}
