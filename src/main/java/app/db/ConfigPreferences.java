/*
 * Singleton PreferenceStore over the preferences file "aaw" whose int getters each read one stored
 * key, pass it through WorkoutElement.roundToHalfSecond and narrow the result to int. A missing
 * key reads as 0 before rounding. The store is built with SoundKeyHolder.Keys.values as its key
 * list. SettingsProvider uses the same file name, so both classes read and write the same stored
 * entries.
 */
package app.db;

import android.content.Context;

import app.settings2.PreferenceStore;
import app.update.SoundKeyHolder;
import app.workout.model.WorkoutElement;

public final class ConfigPreferences extends PreferenceStore {

    /**
     * Shared instance, created on the first getInstance call.
     */
    public static ConfigPreferences instance;

    public ConfigPreferences(Context context, String[] preferences) {
        super(context, preferences);
    }

    /**
     * Lazily creates the instance without locking; later calls ignore their context and return the
     * first instance.
     */
    public static ConfigPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigPreferences(context, SoundKeyHolder.Keys.values);
        }
        return instance;
    }

    @Override
    public final String getPrefsName() {
        return "aaw";
    }

    @Override
    public final int getMin() {
        return (int) WorkoutElement.roundToHalfSecond(preferences.getInt("abg", 0));
    }

    @Override
    public final int getMax() {
        return (int) WorkoutElement.roundToHalfSecond(preferences.getInt("abd", 0));
    }

    @Override
    public final int getDefault() {
        return (int) WorkoutElement.roundToHalfSecond(preferences.getInt("abe", 0));
    }

    @Override
    public final int getCount() {
        return (int) WorkoutElement.roundToHalfSecond(preferences.getInt("abf", 0));
    }

    @Override
    public final int getIndex() {
        // Reads the same key as getMin, so both return the same value.
        return (int) WorkoutElement.roundToHalfSecond(preferences.getInt("abg", 0));
    }

    @Override
    public final int getSize() {
        return (int) WorkoutElement.roundToHalfSecond(preferences.getInt("aba", 0));
    }

    @Override
    public final int getFlags() {
        return (int) WorkoutElement.roundToHalfSecond(preferences.getInt("aby", 0));
    }

    @Override
    public final int getVersion() {
        return (int) WorkoutElement.roundToHalfSecond(preferences.getInt("abi", 0));
    }

    @Override
    public final int getKeyAt(int pos) {
        return (int) WorkoutElement.roundToHalfSecond(preferences.getInt("abc", 0));
    }

    @Override
    public final int getValueAt(int v) {
        // Reads the same key as getSize, whatever v is.
        return (int) WorkoutElement.roundToHalfSecond(preferences.getInt("aba", 0));
    }

    @Override
    public final int getStoredValue(String key) {
        // Returns 0 for every key without reading the preferences.
        return 0;
    }
}
