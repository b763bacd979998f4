/*
 * Builds a spoken description timeline: a fixed chain of voice cues chosen by variant, with no
 * counts or rests. Each cue's length comes from voice.getStoredValue under its key, and the next
 * cue starts 500 ms after the previous one ends. repeatCount, exerciseTime and restTime play no
 * part here.
 */
package app.workout.sequence;

import android.content.Context;

import com.drabedex.a6w.database.WorkoutPropertiesDb;

import app.workout.model.CueType;
import app.workout.model.Timeline;

public final class VoiceGuidedEvenSequence extends SequenceBuilder {
    public final int variant;

    public VoiceGuidedEvenSequence(int repeatCount, Context context, WorkoutPropertiesDb database, int variant) {
        super(repeatCount, context, database);
        this.variant = variant;
    }

    @Override
    public final Timeline buildSequence() {
        int i;
        Timeline timeline;
        int j;
        long buf;
        // Variant 0 takes a five-cue chain, variant 1 a four-cue chain, and any other value a
        // different four-cue chain.
        switch (this.variant) {
            case 0:
                timeline = new Timeline();
                j = 0;
                // Each step places a cue at the current cursor and sets the other cursor to that
                // start plus 500 ms plus the cue's length, so i and j swap roles every step.
                i = (int) ((long) j + 500L + this.addVoiceCue("adb", j, timeline, CueType.EXERCISE_02_DESCRIPTION_1));
                j = (int) ((long) i + 500L + this.addVoiceCue("adc", i, timeline, CueType.EXERCISE_02_DESCRIPTION_2));
                i = (int) ((long) j + 500L + this.addVoiceCue("add", j, timeline, CueType.EXERCISE_02_DESCRIPTION_3));
                j = (int) ((long) i + 500L + this.addVoiceCue("ade", i, timeline, CueType.EXERCISE_02_DESCRIPTION_4));
                buf = (long) j + 500L;
                long lastCue = this.addVoiceCue("adf", j, timeline, CueType.EXERCISE_02_DESCRIPTION_5);
                // The total is the cue lengths plus four 500 ms gaps, while elapsedLeft holds only
                // the lengths and so is 2000 ms less. Five cues of 1000 ms give a total of 7000
                // ms.
                timeline.setTimes((int) (buf + lastCue), this.elapsedLeft, this.elapsedRest);
                return timeline;
            case 1:
                timeline = new Timeline();
                i = 0;
                j = (int) ((long) i + 500L + this.addVoiceCue("adl", i, timeline, CueType.EXERCISE_04_DESCRIPTION_1));
                i = (int) ((long) j + 500L + this.addVoiceCue("adm", j, timeline, CueType.EXERCISE_04_DESCRIPTION_2));
                j = (int) ((long) i + 500L + this.addVoiceCue("adn", i, timeline, CueType.EXERCISE_04_DESCRIPTION_3));
                buf = (long) j + 500L;
                long lastCueTime = this.addVoiceCue("ado", j, timeline, CueType.EXERCISE_04_DESCRIPTION_4);
                // Four cues leave three gaps: cues of 1000 ms each give a total of 5500 ms.
                timeline.setTimes((int) (buf + lastCueTime), this.elapsedLeft, this.elapsedRest);
                return timeline;
            default:
                timeline = new Timeline();
                i = 0;
                j = (int) ((long) i + 500L + this.addVoiceCue("adz", i, timeline, CueType.EXERCISE_06_DESCRIPTION_1));
                i = (int) ((long) j + 500L + this.addVoiceCue("aea", j, timeline, CueType.EXERCISE_06_DESCRIPTION_2));
                j = (int) ((long) i + 500L + this.addVoiceCue("aeb", i, timeline, CueType.EXERCISE_06_DESCRIPTION_3));
                buf = (long) j + 500L;
                long lastCueLength = this.addVoiceCue("aec", j, timeline, CueType.EXERCISE_06_DESCRIPTION_4);
                timeline.setTimes((int) (buf + lastCueLength), this.elapsedLeft, this.elapsedRest);
                return timeline;
        }
    }
}
