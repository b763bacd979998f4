/*
 * Holds a preferences file, its keys and loaded items as open fields; subclasses supply only the
 * file name.
 */
package app.preferences;

import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * A store kept in its own preferences file, named by getPrefsName, over the given keys.
 */
public abstract class PreferenceModel {
    public String[] keys;
    public ArrayList items;
    public SharedPreferences preferences;

    public abstract String getPrefsName();
}
