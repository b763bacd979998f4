/*
 * Bundles the phrase keys with the store that gives each key's sound file and the store that takes
 * its measured length.
 */
package app.tts2;

import app.cache.SettingsStore;
import app.cache.SoundPathStore;

/** The phrases a TTS task checks or measures, with the stores of their sound files and settings. */
public final class PhraseSet {
    public final String[] keys;
    public final SoundPathStore soundPaths;
    public final SettingsStore settings;

    public PhraseSet(String[] keys, SoundPathStore soundPaths, SettingsStore settings) {
        this.keys = keys;
        this.soundPaths = soundPaths;
        this.settings = settings;
    }
}
