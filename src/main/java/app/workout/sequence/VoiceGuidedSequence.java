/*
 * Builds spoken description timelines of six, five or eight voice cues depending on variant, with
 * each cue starting 500 ms after the previous one ends. Cue lengths come from voice.getStoredValue
 * under each key and are added to elapsedLeft. The constructor replaces the base class's store
 * with the SettingsStore instance for every variant except 2, so only variant 2 keeps the store
 * chosen from the flag.
 */
package app.workout.sequence;

import android.content.Context;

import com.drabedex.a6w.database.WorkoutPropertiesDb;

import app.cache.SettingsStore;
import app.workout.model.CueType;
import app.workout.model.Timeline;

public final class VoiceGuidedSequence extends SequenceBuilder {
    public final int variant;

    public VoiceGuidedSequence(int repeatCount, Context context, WorkoutPropertiesDb database, int variant) {
        super(repeatCount, context, database);
        this.variant = variant;
        // This runs after super(), so it overrides the base choice. Variant 2 and any other value
        // other than 0 or 1 both take the eight-cue branch, but only variant 2 keeps the
        // flag-based store.
        if (variant != 2) {
            this.voice = SettingsStore.getInstance(context);
        }

    }

    @Override
    public final Timeline buildSequence() {
        int i;
        Timeline timeline;
        int j;
        long buf;
        // Variant 0 has six cues, variant 1 has five, and any other value has eight.
        switch (this.variant) {
            case 0:
                timeline = new Timeline();
                j = 0;
                // Each step places a cue, filed under exercise 0, at the cursor and moves the
                // other cursor to the cue's end plus 500 ms.
                i = (int) ((long) j + 500L + this.addVoiceCue("acu", j, timeline, CueType.EXERCISE_01_DESCRIPTION_1));
                j = (int) ((long) i + 500L + this.addVoiceCue("acw", i, timeline, CueType.EXERCISE_01_DESCRIPTION_2));
                i = (int) ((long) j + 500L + this.addVoiceCue("acx", j, timeline, CueType.EXERCISE_01_DESCRIPTION_3));
                j = (int) ((long) i + 500L + this.addVoiceCue("acy", i, timeline, CueType.EXERCISE_01_DESCRIPTION_4));
                i = (int) ((long) j + 500L + this.addVoiceCue("acz", j, timeline, CueType.EXERCISE_01_DESCRIPTION_5));
                buf = (long) i + 500L;
                long lastCue = this.addVoiceCue("ada", i, timeline, CueType.EXERCISE_01_DESCRIPTION_6);
                // The total is the six lengths plus five gaps, or 2500 ms; elapsedLeft excludes
                // those gaps.
                timeline.setTimes((int) (buf + lastCue), this.elapsedLeft, this.elapsedRest);
                return timeline;
            case 1:
                timeline = new Timeline();
                i = 0;
                j = (int) ((long) i + 500L + this.addVoiceCue("adg", i, timeline, CueType.EXERCISE_03_DESCRIPTION_1));
                i = (int) ((long) j + 500L + this.addVoiceCue("adh", j, timeline, CueType.EXERCISE_03_DESCRIPTION_2));
                j = (int) ((long) i + 500L + this.addVoiceCue("adi", i, timeline, CueType.EXERCISE_03_DESCRIPTION_3));
                i = (int) ((long) j + 500L + this.addVoiceCue("adj", j, timeline, CueType.EXERCISE_03_DESCRIPTION_4));
                buf = (long) i + 500L;
                long lastCueTime = this.addVoiceCue("adk", i, timeline, CueType.EXERCISE_03_DESCRIPTION_5);
                // Five cues leave four gaps, adding 2000 ms to the summed lengths.
                timeline.setTimes((int) (buf + lastCueTime), this.elapsedLeft, this.elapsedRest);
                return timeline;
            default:
                timeline = new Timeline();
                i = 0;
                j = (int) ((long) i + 500L + this.addVoiceCue("adp", i, timeline, CueType.EXERCISE_05_DESCRIPTION_1));
                i = (int) ((long) j + 500L + this.addVoiceCue("adr", j, timeline, CueType.EXERCISE_05_DESCRIPTION_2));
                j = (int) ((long) i + 500L + this.addVoiceCue("ads", i, timeline, CueType.EXERCISE_05_DESCRIPTION_3));
                i = (int) ((long) j + 500L + this.addVoiceCue("adt", j, timeline, CueType.EXERCISE_05_DESCRIPTION_4));
                j = (int) ((long) i + 500L + this.addVoiceCue("adu", i, timeline, CueType.EXERCISE_05_DESCRIPTION_5));
                i = (int) ((long) j + 500L + this.addVoiceCue("adw", j, timeline, CueType.EXERCISE_05_DESCRIPTION_6));
                j = (int) ((long) i + 500L + this.addVoiceCue("adx", i, timeline, CueType.EXERCISE_05_DESCRIPTION_7));
                buf = (long) j + 500L;
                long lastCueLength = this.addVoiceCue("ady", j, timeline, CueType.EXERCISE_05_DESCRIPTION_8);
                // Eight cues leave seven gaps: with lengths of 2000 ms each the total is 16000 +
                // 3500 = 19500 ms.
                timeline.setTimes((int) (buf + lastCueLength), this.elapsedLeft, this.elapsedRest);
                return timeline;
        }
    }
}
