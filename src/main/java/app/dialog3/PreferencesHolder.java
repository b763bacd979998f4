package app.dialog3;

import app.update.UpdateNotifier;

/**
 * Plain holder for the main activity's update notifier; the field stays null until assigned.
 */
public final class PreferencesHolder {
   public UpdateNotifier preferences;
}
