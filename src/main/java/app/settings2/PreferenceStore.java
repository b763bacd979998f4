package app.settings2;

import android.content.Context;
import android.content.SharedPreferences;

import app.countdown.CountdownTimesProvider;
import app.preferences.PreferenceModel;

import java.util.ArrayList;

public abstract class PreferenceStore extends PreferenceModel implements CountdownTimesProvider
{
    /**
     * getPrefsName() runs before subclass fields are initialized, so it must not depend on
     * them. Mode 0 is private mode, opened on the application context.
     */
    public PreferenceStore(Context context, String[] keys) {
        this.keys = keys;
        this.items = new ArrayList();
        this.preferences = context.getApplicationContext().getSharedPreferences(getPrefsName(), 0);
    }

    /** Lengths are kept as ints under the cue key, where the getters read them. */
    @Override
    public final void saveDuration(int millis, String key) {
        preferences.edit().putInt(key, millis).commit();
    }

    public abstract int getCount();

    public abstract int getIndex();

    public abstract int getMax();

    public abstract int getMin();

    public abstract int getValueAt(int index);

    public abstract int getDefault();

    public abstract int getKeyAt(int index);

    public abstract int getVersion();

    public abstract int getSize();

    public abstract int getFlags();

    public abstract int getStoredValue(String key);

    /** The value stored under key, 0 when there is none. */
    public final int getValue(String key) {
        return preferences.getInt(key, 0);
    }

    /**
     * Removes the values of this store's keys, so the lengths are measured again. Other keys of
     * the same file (SoundPathStore shares SettingsStore's) stay.
     */
    public final void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }

    public final void reset() {
        clear();
    }

    /** Waits until the values written with saveDuration have reached the file. */
    public final void apply() {
        preferences.edit().commit();
    }
}
