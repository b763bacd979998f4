/*
 * Empty concrete TtsPreferences subclass; DialogPresenter uses an instance as packageResolver.
 */
package app.dialog;

import app.tts3.TtsPreferences;

public final class DialogBase extends TtsPreferences {
}
