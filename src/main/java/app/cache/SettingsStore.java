/*
 * Lazily created singleton that serves workout settings as ints from the preferences named "aad",
 * which is the same name SoundPathStore returns. Each getter maps to one fixed short key and reads
 * it through readIntPref, so every value is rounded the same way and a missing key reads as 0.
 */
package app.cache;

import android.content.Context;

import app.settings2.PreferenceStore;
import app.update.PrefKeys;
import app.workout.model.WorkoutElement;

public final class SettingsStore extends PreferenceStore {

  public static SettingsStore instance;

  /**
   * The first caller's context builds the instance; contexts passed on later calls are ignored.
   */
  public static SettingsStore getInstance(Context context) {
    if (instance == null) {
      instance = new SettingsStore(context, PrefKeys.settingKeys);
    }
    return instance;
  }

  public SettingsStore(Context context, String[] preferences) {
    super(context, preferences);
  }

  @Override
  public final String getPrefsName() {
    return "aad";
  }

  @Override
  public final int getCount() {
    return readIntPref("aa");
  }

  @Override
  public final int getIndex() {
    return readIntPref("gg");
  }

  @Override
  public final int getMax() {
    return readIntPref("p");
  }

  @Override
  public final int getMin() {
    return readIntPref("n");
  }

  @Override
  public final int getValueAt(int k) {
    // Only k from 1 to 6 map to keys; any other k returns 0 without reading preferences.
    switch (k) {
      case 1:
        return readIntPref("h");
      case 2:
        return readIntPref("i");
      case 3:
        return readIntPref("j");
      case 4:
        return readIntPref("k");
      case 5:
        return readIntPref("l");
      case 6:
        return readIntPref("m");
    }
    return 0;
  }

  @Override
  public final int getDefault() {
    return readIntPref("g");
  }

  @Override
  public final int getKeyAt(int index) {
    // Only indexes 1 to 3 are mapped; any other index returns 0.
    switch (index) {
      case 1:
        return readIntPref("r");
      case 2:
        return readIntPref("s");
      case 3:
        return readIntPref("t");
    }
    return 0;
  }

  @Override
  public final int getVersion() {
    return readIntPref("f");
  }

  @Override
  public final int getSize() {
    return readIntPref("aao");
  }

  @Override
  public final int getFlags() {
    return readIntPref("abw");
  }

  @Override
  public final int getStoredValue(String prefKey) {
    return readIntPref(prefKey);
  }

  /**
   * A missing key yields 0. The stored int goes through WorkoutElement.roundToHalfSecond and is
   * cast back to int.
   */
  public final int readIntPref(String prefsName) {
    return (int) WorkoutElement.roundToHalfSecond(preferences.getInt(prefsName, 0));
  }
}
