package app.settings2;

import android.content.Context;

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

}
