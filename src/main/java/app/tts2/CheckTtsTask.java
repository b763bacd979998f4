/*
 * Runs through the phrase keys of checkData on a background thread, looks up each sound file,
 * prepares it in mediaPlayer and saves its duration in the settings store. Each key's result goes
 * into failedKeys and the combined result into failed. onPostExecute then hands the keys and flags
 * to the listener, or calls resetTtsState when nothing failed. checkData and mediaPlayer must be
 * set before the task is executed.
 */
package app.tts2;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.appcompat.widget.MultiUseHolder;

import java.io.File;
import java.util.Arrays;

import app.layout.StringIds;
import app.ttscallback.TtsCheckListener;

/**
 * Checks that the sound file of each phrase of checkData exists and plays, and stores the length
 * of each one that does. The listener then learns which failed, or that none did.
 */
public class CheckTtsTask extends ProgressAsyncTask<TtsCheckListener> {
    public PhraseSet checkData;
    public MediaPlayer mediaPlayer;
    /** Which phrases failed; all of them until the check has run. */
    public boolean[] failedKeys;
    public boolean failed;

    @Override
    public final String getMessage() {
        Context context = activityRef.get();
        return context == null ? "" : context.getString(StringIds.cx_ttsGeneration_checkingTtsAudioFiles);
    }

    @Override
    public final int getCount() {
        return checkData.keys.length;
    }

    @Override
    public final Void doInBackground(Void... args) {
        String[] keys = checkData.keys;
        // A fresh array each run, filled with true, so keys never reached because the run was
        // suspended or cancelled stay failed.
        failedKeys = new boolean[keys.length];
        Arrays.fill(failedKeys, true);
        for (int i = 0; i < keys.length && !suspended && !isCancelled(); i++) {
            publishProgress(i + 1);
            String path = checkData.soundPaths.getSoundPath(keys[i]);
            if (!new File(path).isFile())
                continue;
            try {
                // The player is reset before every file so it is back in its idle state, where
                // setDataSource is allowed.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
                int duration = mediaPlayer.getDuration();
                // A length of zero or less, which the player gives when it knows none, stores
                // nothing and leaves the key failed.
                if (duration > 0) {
                    checkData.settings.saveDuration(duration, keys[i]);
                    failedKeys[i] = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        failed = false;
        // failed is true when at least one key failed: flags {false, true, false} give true.
        for (boolean keyFailed : failedKeys)
            failed |= keyFailed;
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        hideProgress();
        TtsCheckListener listener = resultListenerRef.get();
        // When the task was suspended or the listener is gone, no result is reported at all.
        if (listener == null || suspended)
            return;
        if (failed) {
            MultiUseHolder checked = new MultiUseHolder();
            checked.first = checkData.keys;
            checked.second = failedKeys;
            listener.onDataChecked(checked);
        } else {
            listener.resetTtsState();
        }
    }
}
