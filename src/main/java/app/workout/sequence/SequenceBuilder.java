/*
 * Base for the timeline builders. It holds per-exercise timing read from the database, a source of
 * cue lengths, and two running millisecond totals. It also supplies add methods that each append
 * one Timeline entry and account for its length. Subclasses implement buildSequence by calling
 * these methods in order while keeping their own cursor. They advance the cursor by the returned
 * length for voice, start and rest cues, and by 1000 ms after each count cue.
 */
package app.workout.sequence;

import android.content.Context;

import com.drabedex.a6w.database.WorkoutPropertiesDb;

import app.cache.SettingsStore;
import app.db.ConfigPreferences;
import app.prefs3.SettingsHelper;
import app.settings2.PreferenceStore;
import app.workout.model.CueType;
import app.workout.model.Timeline;

public abstract class SequenceBuilder {
    public final int exerciseTime;
    public final int restTime;
    /**
     * Sum in ms of every length appended except rest counts: voice cues, start and rest
     * announcements, and each 1000 ms exercise count. It starts at zero and is only ever added to,
     * so the totals cover every buildSequence call made on the instance.
     */
    public long elapsedLeft;
    /**
     * Holds only the 1000 ms rest counts; the REST announcement's own length goes into
     * elapsedLeft.
     */
    public long elapsedRest;
    /**
     * False after construction; when true, builders also add a rest after the final repeat.
     */
    public boolean restAfterLast;
    /**
     * Source of cue lengths; a subclass may replace it after this constructor has run.
     */
    public PreferenceStore voice;
    public int repeatCount;
    public final WorkoutPropertiesDb database;

    public SequenceBuilder(int repeatCount, Context context, WorkoutPropertiesDb database) {
        this.restAfterLast = false;
        this.repeatCount = repeatCount;
        this.database = database;
        // The flag picks which PreferenceStore supplies lengths: SettingsStore when the flag is
        // off, ConfigPreferences otherwise.
        if (SettingsHelper.isFlagOff(context)) {
            this.voice = SettingsStore.getInstance(context);
        } else {
            this.voice = ConfigPreferences.getInstance(context);
        }

        this.exerciseTime = database.getExerciseTime();
        this.restTime = database.getRestTime();
    }

    public abstract Timeline buildSequence();

    /**
     * Voice cues are always filed under exercise 0. The cue's length, read from voice under its
     * key, is returned for the caller's cursor.
     */
    public final long addVoiceCue(String cue, int beginTime, Timeline timeline, CueType type) {
        timeline.addEntry(0, (long) beginTime, type);
        long time = voice.getStoredValue(cue);
        this.elapsedLeft += time;
        return time;
    }

    public final void addCountLeftCue(int exerciseCounter, int counter, int beginTime, Timeline timeline) {
        this.elapsedLeft += 1000L;
        // Only counters 0 to 4 map to an entry. A higher counter adds no entry but still adds its
        // 1000 ms, so an exerciseTime of 7 yields five count entries and 7000 ms.
        switch (counter) {
            case 0:
                timeline.addEntry(exerciseCounter, beginTime, CueType.COUNT_ONE_LEFT);
                break;
            case 1:
                timeline.addEntry(exerciseCounter, beginTime, CueType.COUNT_TWO_LEFT);
                break;
            case 2:
                timeline.addEntry(exerciseCounter, beginTime, CueType.COUNT_THREE_LEFT);
                break;
            case 3:
                timeline.addEntry(exerciseCounter, beginTime, CueType.COUNT_FOUR_LEFT);
                break;
            case 4:
                timeline.addEntry(exerciseCounter, beginTime, CueType.COUNT_FIVE_LEFT);
                break;
        }

    }

    /**
     * Returns voice.getDefault() as the rest announcement's length.
     */
    public final long addRestCue(int exerciseCounter, int beginTime, Timeline timeline) {
        timeline.addEntry(exerciseCounter, beginTime, CueType.REST);
        long time = voice.getDefault();
        this.elapsedLeft += time;
        return time;
    }

    public final void addCountRestCue(int exerciseCounter, int counter, int beginTime, Timeline timeline) {
        this.elapsedRest += 1000L;
        switch (counter) {
            case 0:
                timeline.addEntry(exerciseCounter, beginTime, CueType.COUNT_ONE_REST);
                break;
            case 1:
                timeline.addEntry(exerciseCounter, beginTime, CueType.COUNT_TWO_REST);
                break;
            case 2:
                timeline.addEntry(exerciseCounter, beginTime, CueType.COUNT_THREE_REST);
                break;
            case 3:
                timeline.addEntry(exerciseCounter, beginTime, CueType.COUNT_FOUR_REST);
                break;
            case 4:
                timeline.addEntry(exerciseCounter, beginTime, CueType.COUNT_FIVE_REST);
                break;
        }

    }

    /**
     * Uses the same 0 to 4 mapping as addCountLeftCue; right-side seconds also go into
     * elapsedLeft.
     */
    public final void addCountRightCue(int exerciseCounter, int counter, int beginTime, Timeline timeline) {
        this.elapsedLeft += 1000L;
        switch (counter) {
            case 0:
                timeline.addEntry(exerciseCounter, beginTime, CueType.COUNT_ONE_RIGHT);
                break;
            case 1:
                timeline.addEntry(exerciseCounter, beginTime, CueType.COUNT_TWO_RIGHT);
                break;
            case 2:
                timeline.addEntry(exerciseCounter, beginTime, CueType.COUNT_THREE_RIGHT);
                break;
            case 3:
                timeline.addEntry(exerciseCounter, beginTime, CueType.COUNT_FOUR_RIGHT);
                break;
            case 4:
                timeline.addEntry(exerciseCounter, beginTime, CueType.COUNT_FIVE_RIGHT);
        }

    }

    /**
     * Returns voice.getVersion() as the length for callers to advance their cursor by.
     */
    public final long addStartRightCue(int exerciseCounter, int beginTime, Timeline timeline) {
        timeline.addEntry(exerciseCounter, beginTime, CueType.START_RIGHT);
        long time = voice.getVersion();
        this.elapsedLeft += time;
        return time;
    }
}
