/*
 * Synthesizes the phrases one by one on a background thread, waiting on a semaphore for the
 * engine's callback before sending the next. Each phrase's utterance id is its index, so the
 * callback can mark completed. The loop stops on suspension, cancellation, a refused phrase or a
 * phrase that outlasts the timeout. ttsEngine, data, completed, totalCount and unavailableMessage
 * must be set before execution.
 */
package app.tts2;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.widget.Toast;

import androidx.lifecycle.SpokenPhrases;

import java.io.File;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import app.layout.StringIds;
import app.speech.SpeechData;
import app.ttscallback.TtsResultListener;
import speech.TtsEngineImpl;

/**
 * Speaks each phrase of data into the file its sound store names, one after another, and then
 * hands the keys to the result listener, whose check of the files finds any that failed.
 */
public class GenerateTtsTask extends ProgressAsyncTask<TtsResultListener> {
    /** The longest wait for one phrase. */
    public static final long PHRASE_TIMEOUT_SECONDS = 30;
    public TtsEngineImpl ttsEngine;
    public SpeechData data;
    /** Which phrases the engine reported done. */
    public boolean[] completed;
    public int totalCount;
    /** Shown when the engine stops taking phrases. */
    public String unavailableMessage;
    public boolean engineLost;

    @Override
    public final String getMessage() {
        Context context = activityRef.get();
        return context == null ? "" : context.getString(StringIds.cx_ttsGeneration_dialogMessage);
    }

    @Override
    public final int getCount() {
        return totalCount;
    }

    @Override
    public final Void doInBackground(Void... args) {
        // It starts with no permits: each onDone or onError releases one, and the loop takes it
        // before the next phrase, so the engine holds only one phrase at a time.
        final Semaphore done = new Semaphore(0);
        // The progress listener is set before the first phrase is sent, so no callback is missed.
        ttsEngine.textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                // The id is the index as text, so "4" marks completed[4]; completed must have at
                // least totalCount slots.
                completed[Integer.parseInt(utteranceId)] = true;
                done.release();
            }

            @Override
            public void onError(String utteranceId) {
                // An error frees the loop without marking the phrase; the later file check finds
                // the missing file.
                done.release();
            }
        });
        for (int i = 0; i < totalCount && !suspended && !isCancelled(); i++) {
            publishProgress(i + 1);
            File file = new File(data.soundStore.getSoundPath(data.keys[i]));
            // The folder is made for the engine to write into, and an old file is deleted so it
            // cannot pass the check if this phrase fails.
            file.getParentFile().mkdirs();
            file.delete();
            // A phrase the engine will not take marks the engine as lost and ends the run.
            if (ttsEngine.textToSpeech.synthesizeToFile(data.texts[i], null, file, Integer.toString(i)) != TextToSpeech.SUCCESS) {
                engineLost = true;
                break;
            }
            try {
                // A phrase with no callback within the timeout ends the whole run, not only that
                // phrase.
                if (!done.tryAcquire(PHRASE_TIMEOUT_SECONDS, TimeUnit.SECONDS))
                    break;
            } catch (InterruptedException e) {
                break;
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        hideProgress();
        Context context = activityRef.get();
        if (engineLost && context != null)
            Toast.makeText(context, unavailableMessage, Toast.LENGTH_LONG).show();
        TtsResultListener listener = resultListenerRef.get();
        // The listener gets every key even when the run stopped early, since the file check sorts
        // out which were spoken.
        if (listener != null && !suspended) {
            SpokenPhrases spoken = new SpokenPhrases();
            spoken.keys = data.keys;
            listener.onVoicesLoaded(spoken);
        }
    }
}
