/*
 * Drives the workout run screen (19) through its whole life under Robolectric: opening it from
 * screen 27 or the exercise screen, preparing its sounds, running its stages on the main looper's
 * clock and watching the media intents it sends. setUp resets the sound and settings singletons,
 * routes every app AsyncTask into the tasks queue and gives each media file a 500 ms length, so a
 * test decides when background work runs through runTasks or runTasksUntil. Played cues are read
 * back with sent, which drains the started services, and cues, which maps each play intent to a
 * sound key. Voice runs go through openVoiceRun and openVoiceRunAndConnectEngine, which drive the
 * text-to-speech engine's init and data check by hand.
 */
package app.workout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.alarm.settings.WizardSettings;
import app.cache.SoundPathStore;
import app.db.SettingsProvider;
import app.dialog2.TitledMessageFragment;
import app.prefs3.SoundSetup;
import app.launch.AppStart;
import app.update.PrefKeys;
import app.update.SoundKeyHolder;
import app.update.VoicePhrases;
import app.workout.db.WorkoutDatabase;
import app.workout.db.WorkoutDatabaseTest;
import app.workout.db.WorkoutLevel;
import app.workout.model.FirstSystemWorkout;
import app.workout.model.RestWorkout;
import app.workout.model.StandardWorkout;
import app.workout.model.WorkoutStep;
import app.workout3.CreateWorkoutPlanAction;

import com.drabedex.a6w.database.WorkoutHistoryDb;
import com.drabedex.a6w.pro.PlayerService;
import com.drabedex.utils.system.android.fragment.dialog.MessageDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * The run screen (19) as screen 27's start button and the exercise screen open it: its sounds
 * prepared (measured, or spoken by the TTS engine), its stages run and their cues played.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutRunTest {
    /** The app's AsyncTasks, run when the test says so. */
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    /**
     * Built fresh in setUp; gives the context, the home activity and the settle and screen
     * helpers.
     */
    public AppStart start;
    public WorkoutDatabase database;

    @Before
    public void setUp() throws Exception {
        // A new database before AppStart, so the screens read an empty history and plan.
        database = WorkoutDatabaseTest.freshDatabase();
        // Cleared so the singletons are rebuilt for this test's context instead of keeping an
        // earlier test's state.
        SoundPathStore.instance = null;
        SettingsProvider.instance = null;
        start = new AppStart();
        // Every AsyncTask is queued here instead of run; nothing in the background happens until
        // runTasks.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        // Every media file reports a 500 ms duration with no preparation delay, the length the
        // measuring step stores.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // The phone state permission lets the run follow the call state, which one test switches
        // to ringing.
        shadowOf((Application) start.context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** A 42-day plan as the wizard makes it, then screen 27's start button in sound mode "aaz". */
    public WorkoutFragment openDay(String mode) throws Exception {
        // The plan is made as the wizard makes it, at the easy level, before home starts and reads
        // it.
        CreateWorkoutPlanAction action = new CreateWorkoutPlanAction();
        action.service = start.dataService.get();
        WizardSettings settings = new WizardSettings();
        settings.level = database.getWorkoutPropertiesForLevel(WorkoutLevel.LEVEL_EASY);
        action.process(settings);
        // Sound mode "1" opens the audio (whistle) run and "0" the voice run.
        PreferenceManager.getDefaultSharedPreferences(start.context).edit().putString("aaz", mode).commit();
        start.startHome();
        ((app.about.WorkoutFragment) start.screen()).views.progressViews.progressButton.performClick();
        // Settling lets the click open the run screen before it is read back.
        start.settle();
        return (WorkoutFragment) start.screen();
    }

    /** Runs the queued tasks, each on its own thread, with what they post to the main thread. */
    public void runTasks() throws InterruptedException {
        // A condition that is never true, so every queued task runs, including tasks queued while
        // others run.
        runTasksUntil(() -> false);
    }

    public void runTasksUntil(BooleanSupplier done) throws InterruptedException {
        // Tasks are polled one at a time, so tasks queued by a running task are picked up later in
        // the same loop; it stops when done turns true or the queue is empty.
        for (Runnable task; !done.getAsBoolean() && (task = tasks.poll()) != null; ) {
            Thread thread = new Thread(task);
            thread.start();
            while (thread.isAlive()) {
                // Joining 5 ms at a time while idling the main looper lets work the task posts to
                // the main thread run, so a task that waits on it cannot hang.
                thread.join(5);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // After each task its posted results are settled before the next task starts.
            start.settle();
        }
    }

    public void runFor(long millis) {
        // Advances the main looper's clock, running the run's timer ticks due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The intents sent to the media service since the last call. */
    public List<Intent> sent() {
        List<Intent> intents = new ArrayList<>();
        // Each call to getNextStartedService removes the intent it returns, so a second call only
        // sees newer intents.
        for (Intent intent; (intent = shadowOf((Application) start.context).getNextStartedService()) != null; )
            intents.add(intent);
        return intents;
    }

    /** The key of each sound played: a voice file's phrase key or a whistle sound's key. */
    public String cues(List<Intent> intents) {
        StringBuilder keys = new StringBuilder();
        for (Intent intent : intents) {
            // Only play intents name a sound; pause and other intents are skipped.
            if (!"com.drabedex.a6w.pro.ACTION_PLAYSONG".equals(intent.getAction()))
                continue;
            String path = intent.getStringExtra("INTENT_SongPath");
            int raw = intent.getIntExtra("INTENT_SongResId", 0);
            // A path means a voice file matched against each sound key's stored path; without one
            // the raw resource id is matched against the whistle keys.
            for (String key : path != null ? PrefKeys.soundKeys : SoundKeyHolder.Keys.values)
                if (path != null ? path.equals(SoundPathStore.getInstance(start.context).getSoundPath(key))
                        : raw == SettingsProvider.getInstance(start.context).getRawResourceId(key)) {
                    // The first matching key is appended, space-separated; an intent that matches
                    // no key adds nothing.
                    keys.append(keys.length() == 0 ? "" : " ").append(key);
                    break;
                }
        }
        return keys.toString();
    }

    @Test
    public void audioDayStartsOnceItsSoundsAreMeasuredBeepsOnlyWhileRunningAndSavesTheDay() throws Exception {
        // the break's warning from 10 s before its end: longer than the 5 s break
        PreferenceManager.getDefaultSharedPreferences(start.context).edit().putString("acj", "10").commit();
        // Whistle mode opens the audio run screen.
        WorkoutFragment run = openDay("1");
        assertTrue(run instanceof WorkoutAudioFragment);
        run.startButton.performClick();
        // Before its sounds are measured a click on start does not start the run.
        assertFalse(run.isRunning());

        runTasks();
        assertTrue(run.startButton.isEnabled());
        // The measured length of the sound is the 500 ms set in setUp.
        assertEquals(500, start.context.getSharedPreferences("aaw", 0).getInt("abb", 0));
        run.nextButton.performClick();
        start.settle();
        // Next moves from stage 1 to stage 2 while stopped.
        assertEquals(2, run.currentStage);
        // Stage changes while stopped play no cue.
        assertEquals("", cues(sent()));

        run.startButton.performClick();
        assertTrue(run.isRunning());
        runFor(4900);
        // The warning covers the whole 5 s break, so the first 4.9 s already hold five beeps.
        assertEquals("abb abb abb abb abb", cues(sent()));
        // Waiting the run's total length reaches the last stage and stops the run.
        runFor(run.total);
        assertFalse(run.isRunning());
        assertEquals(run.workout.getStageCount(), run.currentStage);
        start.settle();
        // Finishing saves one history row for this workout with its exercise time of 3.
        WorkoutHistoryDb entry = database.getWorkoutHistoryDao().queryForAll().get(0);
        assertEquals(run.workoutDb.getId(), entry.getWorkout().getId());
        assertEquals(3, entry.getWorkoutProperties().getExerciseTime());
        // The plan's current workout index is expected to read 0 after the save.
        assertEquals(0, database.getCurrentWorkout().getCurrentWorkoutIndex());
    }

    @Test
    public void prevOnTheFirstStageWhileRunningKeepsOneTickQueued() throws Exception {
        WorkoutFragment run = openDay("1");
        runTasks();
        run.startButton.performClick();
        assertTrue(run.isRunning());
        // Prev on the first stage leaves it there.
        run.prevButton.performClick();
        assertEquals(1, run.currentStage);
        runFor(1000);
        // Exactly 1000 ms elapse in 1000 ms, so the timer still ticks once per step, neither
        // stopped nor doubled.
        assertEquals(1000, run.elapsed);
    }

    public void writeSoundFiles() throws IOException {
        // Each sound key's file is written with the key as its content, so every voice file exists
        // at the path the run looks up.
        for (String key : PrefKeys.soundKeys) {
            File file = new File(SoundPathStore.getInstance(start.context).getSoundPath(key));
            file.getParentFile().mkdirs();
            try (FileWriter out = new FileWriter(file)) {
                out.write(key);
            }
        }
    }

    @Test
    public void voiceDayPlaysItsCuesInCueTypeOrderThroughThePlayerServiceAndACallPausesIt() throws Exception {
        writeSoundFiles();
        // Voice mode with every file in place, so the run can play from files.
        WorkoutFragment run = openDay("0");
        runTasks();
        run.startButton.performClick();
        // The first 11 s cover the workout start, the break's warning and the first series and
        // exercise.
        runFor(11000);
        List<Intent> intents = sent();
        // start of workout, the break's beeps, first series and exercise, then the exercise stage:
        // START, COUNT_ONE, COUNT_TWO, COUNT_THREE, REST
        assertEquals("abw abb abb abb abb r h f acc aag aah g", cues(intents));

        Intent play = intents.get(intents.size() - 1);
        assertEquals(PlayerService.class.getName(), play.getComponent().getClassName());
        // The service is built from the last play intent, and its handler thread's looper is idled
        // so the command is handled.
        PlayerService service = Robolectric.buildService(PlayerService.class, play).create().startCommand(0, 1).get();
        shadowOf(service.handlerThread.getLooper()).idle();
        assertTrue(service.isPlaying());
        // Playing puts the service in the foreground with notification id 1 on the workout-running
        // channel.
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("cxa6w_WorkoutRunning", shadowOf(service).getLastForegroundNotification().getChannelId());

        // A ringing call stops the run.
        shadowOf(start.context.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        start.settle();
        assertFalse(run.isRunning());
        intents = sent();
        assertEquals("", cues(intents));
        // The pause intent sent on the call is fed to the service, which then stops playing.
        service.onStartCommand(intents.get(0), 0, 2);
        shadowOf(service.handlerThread.getLooper()).idle();
        assertEquals("com.drabedex.a6w.pro.ACTION_PAUSESONG", intents.get(0).getAction());
        assertFalse(service.isPlaying());
        // No further cues in the next 10 s, so the paused run stays silent.
        runFor(10000);
        assertEquals("", cues(sent()));
    }

    /** Screen 27's start button with no plan, answered yes, in sound mode "aaz" and workout system "aak". */
    public WorkoutFragment openFirstRunDay(String mode, String system) throws Exception {
        // Sound mode and workout system are set before home starts; no plan is created, so the
        // start button asks first.
        PreferenceManager.getDefaultSharedPreferences(start.context).edit().putString("aaz", mode).putString("aak", system).commit();
        start.startHome();
        ((app.about.WorkoutFragment) start.screen()).views.progressViews.progressButton.performClick();
        start.settle();
        // Answering yes in the message dialog opens the run for the first day.
        clickInDialog(MessageDialog.class, app.resources3.ResourceIds.drabedexDialog_btnPositive);
        WorkoutFragment run = (WorkoutFragment) start.screen();
        runTasks();
        run.startButton.performClick();
        assertTrue(run.isRunning());
        // Twice the total length leaves room for every stage to end.
        runFor(2 * run.total);
        assertFalse(run.isRunning());
        assertEquals(run.workout.getStageCount(), run.currentStage);
        return run;
    }

    @Test
    public void firstRunYesWithNoPlanRunsTheFirstDayToItsEnd() throws Exception {
        // System "0" with no plan runs a FirstSystemWorkout.
        assertTrue(openFirstRunDay("1", "0").workout instanceof FirstSystemWorkout);
    }

    @Test
    public void standardSystemVoiceDayPlaysEveryCueFromAFileTheCycleCuesTheirOwn() throws Exception {
        writeSoundFiles();
        // System "1" runs a StandardWorkout.
        assertTrue(openFirstRunDay("0", "1").workout instanceof StandardWorkout);
        int cycleCues = 0;
        for (Intent intent : sent())
            if (intent.hasExtra("INTENT_SongPath")) {
                String path = intent.getStringExtra("INTENT_SongPath");
                assertNotEquals("", path);
                // Cues whose file name ends in ofcycle.wav are counted; at least one must play.
                if (path.endsWith("ofcycle.wav"))
                    cycleCues++;
            }
        assertTrue(cycleCues > 0);
    }

    /** Clicks a button of the shown dialog of the given class. */
    public void clickInDialog(Class<? extends DialogFragment> type, int button) {
        // Clicks the button in every shown fragment of the class, then settles.
        for (Fragment fragment : start.home.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment))
                ((DialogFragment) fragment).requireDialog().findViewById(button).performClick();
        start.settle();
    }

    @Test
    public void exerciseScreenStartRunsThatExerciseWithItsOwnPhrases() throws Exception {
        start.startHome();
        Bundle exercise = new Bundle();
        // Screen 29 is opened for one exercise type.
        exercise.putSerializable("EXERCISE_TYPE", WorkoutStep.A6W_EXERCISE_02);
        start.home.helper.fragmentChanger.showFragment(29, exercise);
        start.settle();
        start.screen().getView().findViewById(app.ids.ResourceIds.exercise_button).performClick();
        start.settle();

        WorkoutVoiceFragment run = (WorkoutVoiceFragment) start.screen();
        // The exercise screen runs a single-stage RestWorkout at level 2.
        assertEquals(2, ((RestWorkout) run.workout).level);
        assertEquals(1, run.workout.getStageCount());
        // Its phrases are the first 23 shared ones followed by the level 2 phrases.
        List<String> phrases = new ArrayList<>(Arrays.asList(VoicePhrases.shared).subList(0, 23));
        phrases.addAll(Arrays.asList(VoicePhrases.level2));
        assertArrayEquals(phrases.toArray(), run.getVoiceNames());
    }

    /** Opens a voice run without sound files, in the given language; its failed check starts the engine. */
    public WorkoutVoiceFragment openVoiceRun(String language) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(start.context).edit()
                .putString("acd", "com.example.tts").putString("ace", language).commit();
        // The shadowed engine reports only US English as available.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        WorkoutVoiceFragment run = (WorkoutVoiceFragment) openDay("0");
        runTasks();
        // No sound files were written, so the check fails, start stays disabled and a
        // text-to-speech engine is created.
        assertFalse(run.startButton.isEnabled());
        assertNotNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
        return run;
    }

    /** A voice run whose engine starts and passes its data check. */
    public WorkoutVoiceFragment openVoiceRunAndConnectEngine(String language) throws Exception {
        WorkoutVoiceFragment run = openVoiceRun(language);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Files the engine is asked to write are reported as written.
        shadowOf(tts).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        // The engine reports a successful start, which makes the run ask for the engine's voice
        // data check.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ShadowActivity.IntentForResult check = shadowOf(start.home).getNextStartedActivityForResult();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.getAction());
        // The check passes and lists eng-USA as the only voice.
        shadowOf(start.home).receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent()
                .putStringArrayListExtra(TextToSpeech.Engine.EXTRA_AVAILABLE_VOICES, new ArrayList<>(Arrays.asList("eng-USA"))));
        start.settle();
        return run;
    }

    @Test
    public void failedChecksRegenerateTheVoiceSwitchingToEnglishTextsUntilTheRunCanStart() throws Exception {
        // Every player for the "acc" sound fails to load, so each generated voice check fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(
                SoundPathStore.getInstance(start.context).getSoundPath("acc")), new IOException("unplayable"));
        WorkoutVoiceFragment run = openVoiceRunAndConnectEngine("eng-USA");
        // Tasks run until the run falls back to English texts, which takes three errors.
        runTasksUntil(() -> run.permissionHelper.englishRetry);
        assertEquals(3, run.permissionHelper.errorCount);
        // The "acc" preference then holds the English text from SoundSetup's string map.
        assertEquals(SoundSetup.buildStringMap(start.home).get("acc"),
                PreferenceManager.getDefaultSharedPreferences(start.context).getString("acc", ""));
        assertFalse(run.startButton.isEnabled());

        // Players load again, so the next check passes.
        ShadowMediaPlayer.resetStaticState();
        runTasks();
        assertTrue(run.startButton.isEnabled());
        // The stored length is 1000 ms, no longer the 500 ms provider set up before the reset.
        assertEquals(1000, start.context.getSharedPreferences("aad", 0).getInt("acc", 0));
        assertEquals(0, run.permissionHelper.errorCount);
        // Success resets the error count and shows the dialog tagged "ap".
        assertNotNull(start.home.getSupportFragmentManager().findFragmentByTag("ap"));
    }

    @Test
    public void fiveEqualFailuresSwitchTheRunToWhistleSounds() throws Exception {
        ShadowMediaPlayer.addException(DataSource.toDataSource(
                SoundPathStore.getInstance(start.context).getSoundPath("acc")), new IOException("unplayable"));
        WorkoutVoiceFragment run = openVoiceRunAndConnectEngine("eng-USA");
        // With the same sound failing and no stop condition, each of the five failure counts
        // reaches 1.
        runTasks();
        assertArrayEquals(new int[]{1, 1, 1, 1, 1}, run.permissionHelper.failureCounts);
        assertFalse(run.startButton.isEnabled());
        // A dialog tagged "bl" shows and the sound mode is saved as whistles.
        assertNotNull(start.home.getSupportFragmentManager().findFragmentByTag("bl"));
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(start.context).getString("aaz", ""));
    }

    @Test
    public void anEngineThatFailsToStartExplainsAndOffersWhistleSounds() throws Exception {
        openVoiceRun("eng-USA");
        // The engine reports an error on start.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.ERROR);
        start.settle();
        // The neutral button of the explaining dialog switches to whistle mode and opens the audio
        // run.
        clickInDialog(TitledMessageFragment.class, app.resources3.ResourceIds.drabedexDialog_btnNeutral);
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(start.context).getString("aaz", ""));
        assertTrue(start.screen() instanceof WorkoutAudioFragment);
    }

    @Test
    public void anEngineWithoutTheChosenLanguageSaysSo() throws Exception {
        // The engine has only US English, so a German choice shows the dialog tagged "be".
        openVoiceRunAndConnectEngine("deu-DEU");
        assertNotNull(start.home.getSupportFragmentManager().findFragmentByTag("be"));
    }
}
