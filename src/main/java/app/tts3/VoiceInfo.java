/*
 * Wraps a platform Voice with flags read from its feature strings: installed, male, female and
 * legacy set-language.
 */
package app.tts3;

import android.annotation.TargetApi;
import android.speech.tts.Voice;

@TargetApi(21)
public final class VoiceInfo {
    public Voice voice;
    public boolean installed;
    public boolean male;
    public boolean female;
    public boolean legacySetLanguage;
}
