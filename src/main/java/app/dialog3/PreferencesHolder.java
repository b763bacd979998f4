package app.dialog3;

import settings.PreferenceStore;

/**
 * Plain holder for a preference store; the field stays null until assigned.
 */
public final class PreferencesHolder {
   public PreferenceStore preferences;
}
