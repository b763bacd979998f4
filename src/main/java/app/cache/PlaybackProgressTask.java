/*
 * Checks that the stored TTS phrases are ready before playback, using a progress dialog with its
 * own drawable. The constructor starts with failed set to true, holds the activity and listener
 * only through weak references, and clears the shared suspended flag. It builds the phrase set
 * from the setting keys and the two singleton stores.
 */
package app.cache;

import android.media.MediaPlayer;

import androidx.fragment.app.FragmentActivity;
import app.tts2.PhraseSet;

import app.ids.DrawableIds;
import app.tts2.CheckTtsTask;
import app.tts2.ProgressAsyncTask;
import app.ttscallback.TtsCheckListener;
import app.update.PrefKeys;

import java.lang.ref.WeakReference;

public final class PlaybackProgressTask extends CheckTtsTask {

  public PlaybackProgressTask(MediaPlayer mediaPlayer, TtsCheckListener resultListener, FragmentActivity activity) {
    failed = true;
    activityRef = new WeakReference<>(activity);
    resultListenerRef = new WeakReference<>(resultListener);
    this.mediaPlayer = mediaPlayer;
    // The suspended flag is static and shared by every ProgressAsyncTask, so it is cleared here to
    // stop a suspension left by an earlier task from carrying over.
    ProgressAsyncTask.suspended = false;
    checkData = new PhraseSet(PrefKeys.settingKeys, SoundPathStore.getInstance(activityRef.get()),
        SettingsStore.getInstance(activityRef.get()));
  }

  @Override
  public final void createProgressDialog() {
    // super must run first because it creates progressDialog, which the next line then changes.
    super.createProgressDialog();
    progressDialog.setProgressDrawable(activityRef.get().getResources().getDrawable(DrawableIds.r6l_bne_qrjrqljm_udfsipvuag));
  }
}
