/*
 * Stores and reads one sound file path per cue key in a preferences file each subclass names;
 * subclasses also define how their cached data is cleared.
 */
package app.sound;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A store that keeps the path of a sound file for each cue key, in its own preferences file named
 * by getPrefsName. The path goes under the key plus "_path": the length stores that share the file
 * keep the cue's length under the key itself.
 */
public abstract class SoundPrefsWriter {
    public final SharedPreferences preferences;
    /** Set by a subclass once its constructor has written what it stores. */
    public boolean initialized;

    /** getPrefsName() runs before subclass fields are initialized, so it must not depend on them. */
    public SoundPrefsWriter(Context context) {
        // The application context keeps the store from holding an activity; mode 0 is
        // MODE_PRIVATE.
        preferences = context.getApplicationContext().getSharedPreferences(getPrefsName(), 0);
    }

    public abstract String getPrefsName();

    public abstract void clearCache();

    /**
     * The path stored for the key, or "" when none is. The key itself holds the sound's length
     * (PreferenceStore.saveDuration writes the same file), so the path goes under key + "_path".
     */
    public String getSoundPath(String key) {
        // For key "start" the path is read from "start_path".
        return preferences.getString(key + "_path", "");
    }

    public final void storeValue(SharedPreferences.Editor editor, String key, String path) {
        // Only puts into the caller's editor; nothing is saved until the caller commits or applies
        // it.
        editor.putString(key + "_path", path);
    }
}
