/*
 * Speaks a set of phrases by starting a ProgressUpdateTask on the connected TTS engine. The
 * language and voice are set first, and short or numbered phrases get TtsSpans so that their
 * digits are read as numbers. If no engine exists yet, it starts connecting and reports a stop to
 * the callback at once. speechListener is passed to each task, so it must be assigned before a
 * call for progress to be reported.
 */
package app.cache;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TtsSpan;

import androidx.fragment.app.FragmentActivity;

import app.dialog.DialogBase;
import app.dialog.DialogPresenter;
import speech.TtsEngineImpl;
import app.layout.StringIds;
import app.progress.ProgressReporter;
import app.sound.SoundPrefsWriter;
import app.speech.SpeechData;
import app.tts2.ProgressAsyncTask;
import app.tts3.TtsPreferences;
import app.tts3.TtsVoiceHolder;
import app.ttscallback.TtsResultListener;
import app.ttscallback.TtsSpeaker;

import java.lang.ref.WeakReference;
import java.util.Locale;

public final class TtsSpeechRequester implements TtsSpeaker {

  public final DialogPresenter engineHolder;
  public final TtsResultListener callback;
  public ProgressReporter speechListener;
  public final FragmentActivity context;

  public TtsSpeechRequester(DialogPresenter engineHolder, TtsResultListener callback, FragmentActivity context) {
    this.engineHolder = engineHolder;
    this.callback = callback;
    this.context = context;
  }

  public final void onConnectionFailed() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void speakWithDefaultLocale(SpeechData ttsData) {
    // The locale and voice come from the stored preferences read through a DialogBase.
    TtsPreferences preferences = new DialogBase();
    FragmentActivity context = this.context;
    speakInternal(ttsData, preferences.getLocale(context), preferences.getVoice(engineHolder.tts, context));
  }

  @Override
  public final void speak(SpeechData ttsData, Locale locale) {
    // An empty voice name means only the given locale is set.
    speakInternal(ttsData, locale, "");
  }

  public final void speakInternal(SpeechData ttsData, Locale locale, String voiceName) {
    DialogPresenter engineHolder = this.engineHolder;
    // With no engine yet, no task runs; the callback is told the speech stopped and the caller has
    // to try again after connecting.
    if (engineHolder.tts == null) {
      engineHolder.startConnecting();
      callback.onSpeechStop();
      return;
    }
    TtsEngineImpl engine = engineHolder.tts;
    TtsResultListener callback = this.callback;
    Context ctx = this.context;
    //perform speech iterating through phrases
    ProgressUpdateTask progressUpdateTask = new ProgressUpdateTask();
    progressUpdateTask.activityRef = new WeakReference<>(ctx);
    progressUpdateTask.resultListenerRef = new WeakReference<>(callback);
    progressUpdateTask.ttsEngine = engine;
    progressUpdateTask.unavailableMessage = ctx.getString(StringIds.cx_ttsGeneration_lostConnectionWithTtsService);
    // The static suspended flag is shared by all ProgressAsyncTask instances, so it is cleared
    // before the new task runs.
    ProgressAsyncTask.suspended = false;
    //set selected language and voice
    TtsVoiceHolder ttsVoiceHolder = new TtsVoiceHolder(engine);
    // The language is set before the voice, each through its own holder on the same engine.
    ttsVoiceHolder.setTtsLanguage2(locale);
    ttsVoiceHolder = new TtsVoiceHolder(engine);
    ttsVoiceHolder.setTtsVoice2(voiceName);
    //mark leading numbers so that they are spoken as numbers
    String[] keys = ttsData.keys;
    CharSequence[] values = ttsData.texts;
    CharSequence[] spannables = new CharSequence[values.length];
    for (int i = 0; i < values.length; i++) {
      String phrase = values[i].toString();
      Spannable spannable = new SpannableString(phrase);
      try {
        // A phrase of up to three characters is parsed as a whole number. Example: "45" gives 45,
        // the length becomes 2 and the span covers characters 0 to 2. A phrase like "go" fails to
        // parse and is left plain.
        if (phrase.length() <= 3) {
          int number = Integer.parseInt(phrase);
          TtsSpan span = new TtsSpan.DecimalBuilder().setIntegerPart(number).build();
          int decimal = 1;
          if (number >= 10) {
            decimal = 2;
          }
          if (number >= 100) {
            decimal = 3;
          }
          if (number >= 1000) {
            decimal = 4;
          }
          spannable.setSpan(span, 0, decimal, Spanned.SPAN_POINT_POINT);
        } else if (phrase.startsWith("1.") || phrase.startsWith("2.")
            || phrase.startsWith("3.") || phrase.startsWith("4.")
            || phrase.startsWith("5.") || phrase.startsWith("6.")
            || phrase.startsWith("7.") || phrase.startsWith("8.")) {
          int number = Integer.parseInt(phrase.substring(0, 1));
          TtsSpan span = new TtsSpan.DecimalBuilder().setIntegerPart(number).build();
          spannable.setSpan(span, 0, 1, Spanned.SPAN_POINT_POINT);
        }
      } catch (NumberFormatException ignored) {
      }
      spannables[i] = spannable;
    }
    SoundPrefsWriter soundPaths = ttsData.soundStore;
    // The settings always come from the SettingsStore singleton, not from ttsData; only the sound
    // paths are carried over.
    SettingsStore settings = SettingsStore.getInstance(context);
    progressUpdateTask.data = new SpeechData(keys, spannables, soundPaths, settings);
    // There is one completion slot per phrase, sized to match totalCount.
    progressUpdateTask.completed = new boolean[spannables.length];
    progressUpdateTask.totalCount = spannables.length;
    progressUpdateTask.progressListener = speechListener;
    progressUpdateTask.execute();
  }
}
