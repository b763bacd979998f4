/*
 * Receives TTS check results and escalates over five failed checks. The first two failures retry
 * with the stored locale and voice. The third replaces the failed phrases with English strings in
 * the default preferences and speaks them in English, and the fourth retries English. The fifth
 * shows a final dialog and resets the counter. resetTtsState later shows the list of replaced
 * phrases, if any, and clears the state.
 */
package app.cache;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.activity.AppHelper;
import androidx.appcompat.app.y_2;
import androidx.appcompat.widget.MultiUseHolder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dialog.StringPrefs;
import app.dialog2.MessageDialog2;
import app.dialog2.TitledMessageFragment;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.prefs3.SettingsHelper;
import app.prefs3.SoundSetup;
import app.settings.TtsEngineFragment;
import app.speech.SpeechData;
import app.tts3.TtsDefaults;
import app.ttscallback.TtsCheckListener;
import app.ttscallback.TtsSpeaker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public final class TtsErrorHandler implements TtsCheckListener {

  public final TtsSpeaker ttsCallback;
  /**
   * Holds the failed phrase count of each attempt in one cycle, indexed 0 to 4 by the attempt
   * number before it is incremented.
   */
  public final int[] failureCounts;
  public final FragmentActivity activity;
  public final Fragment fragment;

  /**
   * Number of consecutive failed checks in the current cycle; it is set back to 0 after the fifth
   * failure and by resetTtsState.
   */
  public int errorCount;
  public boolean englishRetry;
  /**
   * Collects one line per replaced phrase, in the form old text, a dash, then the English text;
   * only the third-failure branch fills it.
   */
  public String errorMessage;

  public TtsErrorHandler(TtsSpeaker ttsCallback, Fragment fragment) {
    this.ttsCallback = ttsCallback;
    this.fragment = fragment;
    this.activity = fragment.getActivity();
    failureCounts = new int[5];
  }

  @Override
  public final void resetTtsState() {
    FragmentActivity activity = this.activity;
    // The message is non-empty only after English substitution has happened, so the dialog appears
    // only then.
    if (!TextUtils.isEmpty(errorMessage)) {
      try {
        MessageDialog2
            .newMessage(AppUtils.getString(StringIds2.tk_hdbGmoemlspfh_cgszjsiuijySbtwvfhteuWquhWlquzhxf, activity).replace("{0}",
                Integer.toString(errorCount)).replace("{1}", errorMessage)).show(activity.getSupportFragmentManager(), "ap");
      } catch (IllegalStateException ignored) {
      }
      errorMessage = "";
    }
    errorCount = 0;
    englishRetry = false;
  }

  @Override
  public final void onDataChecked(MultiUseHolder checkTtsData) {
    // Captures the count before incrementing it for use as the array index. Example: on the first
    // failure the count is 0, so failureCounts[0] is written and the field becomes 1.
    int errorCount = this.errorCount;

    int failCount = 0;
    // Counts the true entries of second across the length of first.
    for (int index = 0; index < ((String[]) checkTtsData.first).length; index++) {
      if (((boolean[]) checkTtsData.second)[index]) {
        failCount++;
      }
    }
    // The index stays within 0 to 4 because the count is reset to 0 after the fifth failure.
    failureCounts[errorCount] = failCount;
    this.errorCount++;
    String[] keyArray = checkTtsData.getFailedKeys();
    // Only the failed keys are reloaded, so each retry speaks just the phrases that failed.
    String[] valueArray = new StringPrefs(activity).getValues(activity, keyArray);
    SpeechData ttsData = new SpeechData(keyArray, valueArray, SoundPathStore.getInstance(activity), SettingsStore.getInstance(activity));

    TtsSpeaker ttsCallback = this.ttsCallback;
    FragmentActivity activity = this.activity;

    // Reloads the incremented count, which selects the branch: 1 or 2 retry, 3 switches to
    // English, 4 retries English, and 5 or more ends the cycle.
    errorCount = this.errorCount;
    if (errorCount == 1 || errorCount == 2) { //repeat speech
      AppHelper.logLine("Tts preparation failed - retry");
      englishRetry = false;
      ttsCallback.speakWithDefaultLocale(ttsData);

    } else if (errorCount == 3) { //third failure - switch the texts to English
      AppHelper.logLine("Tts preparation failed - use English texts");
      SharedPreferences.Editor defaults = PreferenceManager.getDefaultSharedPreferences(activity).edit();
      // Despite its name, this holds the current phrase texts, read before they are overwritten,
      // so the message can show what was replaced.
      String[] oldKeys = new StringPrefs(activity).getValues(activity, checkTtsData.getFailedKeys());
      String[] phrases = checkTtsData.getFailedKeys();
      HashMap soundStrings = SoundSetup.buildStringMap(activity);
      int count = phrases.length;
      String[] prefPhrases = new String[count];
      for (int i = 0; i < count; i++) {
        // A key with no English string gives null here; that phrase is skipped below and keeps its
        // current text.
        prefPhrases[i] = (String) soundStrings.get(phrases[i]);
      }
      String[] keys = checkTtsData.getFailedKeys();
      errorMessage = "";
      for (int index = 0; index < count; index++) {
        if (!TextUtils.isEmpty(prefPhrases[index])) {
          errorMessage = y_2.k(new StringBuilder().append(errorMessage).append(oldKeys[index]).append(" - "),
              prefPhrases[index], "\n");
          String key = keys[index];
          defaults.putString(key, prefPhrases[index]);
        }
      }
      // The commit must finish before the values are read again below, or the new speech data
      // would still carry the old texts.
      defaults.commit();
      keyArray = checkTtsData.getFailedKeys();
      valueArray = new StringPrefs(activity).getValues(activity, keyArray);
      ttsData = new SpeechData(keyArray, valueArray, SoundPathStore.getInstance(activity), SettingsStore.getInstance(activity));
      englishRetry = true;
      // speak passes an empty voice name, so only the English locale is set.
      ttsCallback.speak(ttsData, new Locale("en"));
    } else if (errorCount == 4) { //retry with English
      AppHelper.logLine("English tts preparation failed - retry");
      englishRetry = true;
      ttsCallback.speak(ttsData, new Locale("en"));
    } else {
      try {
        int[] fc = failureCounts;
        // If all five attempts failed on the same number of phrases, a separate message is shown
        // and SettingsHelper.setFlag is called instead of listing the phrases.
        if (fc[0] == fc[1] && fc[1] == fc[2] && fc[2] == fc[3] && fc[3] == fc[4]) { //all attempts failed with same number of phrases
          MessageDialog2.newMessage(
                  AppUtils.getString(StringIds2.tk_hdbSmmexehve_AcezslbbjoiFzpcyuTdGowfzbtzTszAouvdFsufaChvyfluTfBtszb, activity))
              .show(activity.getSupportFragmentManager(), "bl");
          SettingsHelper.setFlag(activity);
        } else {
          // Otherwise the current texts of the failed phrases go into a titled dialog that has
          // only a positive button.
          String message = AppUtils.getString(StringIds2.tk_hdbGmoemlspfh_cgszjsiuijyFhzfvq, activity).replace("{0}",
              Integer.toString(this.errorCount));
          TtsDefaults defaultsProvider = new StringPrefs(activity);
          ArrayList<String> stringsList = new ArrayList<>(Arrays.asList(checkTtsData.getFailedKeys()));
          String[] strings = new String[stringsList.size()];
          stringsList.toArray(strings);
          String[] defaultStrings = defaultsProvider.getValues(activity, strings);
          StringBuilder stringBuilder = new StringBuilder();
          for (int i = 0; i < defaultStrings.length; i++) {
            stringBuilder.append(defaultStrings[i]);
            stringBuilder.append("\n");
          }
          message = message.replace("{1}", stringBuilder.toString());
          TitledMessageFragment dialogFragment = TitledMessageFragment.newTitleAndMessage(
              AppUtils.getString(StringIds2.tk_hdbGmoemlspfh_qxovxhGfnzczazieFpwvne, activity),
              message);
          dialogFragment.showNegativeButton = false;
          Bundle arguments = dialogFragment.getArguments();
          arguments.putBoolean("KEY_ShowNegativeButton", false);
          dialogFragment.setArguments(arguments);
          dialogFragment.positiveText = AppUtils.getString(StringIds2.tk_pecuwo_xwnzv, activity);
          dialogFragment.show(activity.getSupportFragmentManager(), "ak");
        }
        // Lets a TtsEngineFragment's progress layout close the run once the attempts are over.
        if (fragment instanceof TtsEngineFragment) {
          TtsEngineFragment TtsEngineFragment = (TtsEngineFragment) fragment;
          if (TtsEngineFragment.progressLayout != null) {
            TtsEngineFragment.progressLayout.onFinished(TtsEngineFragment);
          }
        }
      } catch (IllegalStateException ignored) {
      }
      // Resetting here starts the next cycle at 1; failureCounts is not cleared, but each cycle
      // rewrites slots 0 to 4 before the fifth-failure comparison reads them.
      englishRetry = false; //reset
      this.errorCount = 0;
    }
  }
}
