/*
 * Runs TtsSpeechRequester against Robolectric's TextToSpeech shadow, which writes each phrase's
 * text into its sound file, then runs PlaybackProgressTask over the same keys to confirm each file
 * plays and to record its length. The listener callbacks only set fields, and await polls those
 * fields while idling the main looper so that results posted from background work are delivered.
 * setUp clears the SoundPathStore and SettingsStore singletons, so each test resolves its paths
 * against its own activity.
 */
package app.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import androidx.appcompat.widget.MultiUseHolder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SpokenPhrases;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.dialog.DialogPresenter;
import app.speech.SpeechData;
import app.speech.TtsStateListener;
import app.tts2.PhraseSet;
import app.tts3.TtsEngine;
import app.ttscallback.TtsCheckListener;
import app.ttscallback.TtsResultListener;
import speech.TtsEngineImpl;

/** Voice phrases spoken into their sound files with the TTS engine, then checked and measured. */
@RunWith(RobolectricTestRunner.class)
public class TtsSpeechRequesterTest {
    public FragmentActivity activity;
    public DialogPresenter presenter;
    public SpokenPhrases spoken;
    /**
     * Set by onSpeechStop, the callback the requester uses when it has no engine.
     */
    public boolean engineMissing;
    /**
     * Set when the check reports failed keys; it stays null when every file passes.
     */
    public MultiUseHolder failed;
    public boolean allPlay;

    public final TtsResultListener resultListener = new TtsResultListener() {
        @Override public void onSpeechStop() { engineMissing = true; }
        @Override public void onVoicesLoaded(SpokenPhrases result) { spoken = result; }
    };

    public final TtsCheckListener checkListener = new TtsCheckListener() {
        @Override public void onDataChecked(MultiUseHolder result) { failed = result; }
        @Override public void resetTtsState() { allPlay = true; }
    };

    @Before
    public void setUp() {
        // Clearing the cached instances stops a store from keeping the previous test's context and
        // paths.
        SoundPathStore.instance = null;
        SettingsStore.instance = null;
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The state listener ignores every callback; the presenter is also the init listener for
        // the TextToSpeech built in bindEngine.
        presenter = new DialogPresenter(new TtsStateListener() {
            @Override public void onDataLoaded(TtsEngine engine) {}
            @Override public void onResultReady(TtsEngine engine) {}
            @Override public void refreshVoices() {}
            @Override public void onLanguageMissing() {}
            @Override public void openSettingsScreen() {}
        }, activity);
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds, and then returns without failing, so a
     * timeout shows up as a failed assertion in the caller.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Idling runs callbacks that background work has posted to the main thread, which is
            // how the listener fields get set.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** An engine that reports each phrase done once it is written. */
    public void bindEngine() {
        TextToSpeech tts = new TextToSpeech(activity, presenter);
        // Makes every synthesis to file report success, so each phrase counts as done once it is
        // written.
        shadowOf(tts).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        // A non-null presenter.tts is what lets the requester speak; the last test leaves it
        // unset.
        presenter.tts = new TtsEngineImpl(tts);
    }

    public SpeechData phrases() {
        // Keys and texts pair by index: "abw" is spoken as "Start of workout" and "acc" as "1".
        return new SpeechData(new String[]{"abw", "acc"}, new String[]{"Start of workout", "1"},
                SoundPathStore.getInstance(activity), SettingsStore.getInstance(activity));
    }

    public void check(String... keys) throws InterruptedException {
        PlaybackProgressTask task = new PlaybackProgressTask(new MediaPlayer(), checkListener, activity);
        // checkData names the keys whose files the task plays and measures.
        task.checkData = new PhraseSet(keys, SoundPathStore.getInstance(activity), SettingsStore.getInstance(activity));
        task.execute();
        // Waits for whichever outcome comes first: a failure result or the all-played reset.
        await(() -> failed != null || allPlay);
    }

    @Test
    public void speaksEachPhraseIntoItsFileThenTheCheckStoresTheirLengths() throws Exception {
        bindEngine();
        new TtsSpeechRequester(presenter, resultListener, activity).speakWithDefaultLocale(phrases());
        await(() -> spoken != null);

        assertArrayEquals(new String[]{"abw", "acc"}, (String[]) spoken.keys);
        File start = new File(SoundPathStore.getInstance(activity).getSoundPath("abw"));
        // The file name comes from the text, lower-cased with spaces removed: "Start of workout"
        // gives startofworkout.wav.
        assertTrue(start.getPath().endsWith("/startofworkout.wav"));
        // The shadow writes the phrase text into the file, so reading it back gives the phrase.
        assertEquals("Start of workout", new String(Files.readAllBytes(start.toPath())).trim());
        assertTrue(new File(SoundPathStore.getInstance(activity).getSoundPath("acc")).isFile());

        check("abw", "acc");
        assertTrue(allPlay);
        assertNull(failed);
        // The check stores each measured length under the phrase key in the "aad" preferences, so
        // a value above zero shows that "abw" was measured.
        assertTrue(activity.getSharedPreferences("aad", 0).getInt("abw", 0) > 0);
    }

    @Test
    public void aPhraseWithoutItsFileIsReportedAsFailed() throws Exception {
        bindEngine();
        new TtsSpeechRequester(presenter, resultListener, activity).speakWithDefaultLocale(phrases());
        await(() -> spoken != null);
        // Only the file of "acc" is removed, so the check must fail that key alone.
        new File(SoundPathStore.getInstance(activity).getSoundPath("acc")).delete();

        check("abw", "acc");
        assertNotNull(failed);
        assertArrayEquals(new String[]{"acc"}, failed.getFailedKeys());
    }

    @Test
    public void withoutAnEngineNothingIsSpokenAndTheEngineIsStarted() throws Exception {
        new TtsSpeechRequester(presenter, resultListener, activity).speakWithDefaultLocale(phrases());
        // Without an engine the requester reports the stop at once, before any looper idle.
        assertTrue(engineMissing);
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, an engine has been started and bound to the presenter, yet no phrases were
        // spoken.
        assertNotNull(presenter.tts);
        assertNull(spoken);
    }
}
