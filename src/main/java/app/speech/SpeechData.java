/*
 * Groups what a speech job needs: the phrase keys and texts, plus the stores that receive each
 * generated file's path and length.
 */
package app.speech;

import app.cache.SettingsStore;
import app.sound.SoundPrefsWriter;

/**
 * Phrases to speak into sound files: their keys and texts, the store of the files' paths and the
 * store of their lengths.
 */
public final class SpeechData {
    public final String[] keys;
    public final CharSequence[] texts;
    public final SoundPrefsWriter soundStore;
    public final SettingsStore settings;

    public SpeechData(String[] keys, CharSequence[] texts, SoundPrefsWriter soundStore, SettingsStore settings) {
        this.keys = keys;
        this.texts = texts;
        this.soundStore = soundStore;
        this.settings = settings;
    }
}
