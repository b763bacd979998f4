/*
 * Builds a timed cue timeline for an exercise done on the right and left sides in turn, appending
 * entries to a Timeline at a running millisecond cursor. The mode set at construction picks the
 * layout. Mode 0 gives each side its own start cue, with rests between repeats. Any other mode
 * runs an unbroken right–left chain joined by change cues, counted second by second when
 * doExercise5Slow() is true and with one empty count per side when it is false. Each branch ends
 * by passing the cursor total and the inherited elapsedLeft and elapsedRest sums to setTimes.
 */
package app.workout.sequence;

import android.content.Context;

import com.drabedex.a6w.database.WorkoutPropertiesDb;

import app.workout.model.CueType;
import app.workout.model.Timeline;

public class AlternatingSidesSequence extends SequenceBuilder {
    /**
     * Layout selector: 0 takes the start-and-rest layout, and every other value takes the default
     * branch.
     */
    public final int mode;

    public AlternatingSidesSequence(int repeatCount, Context context, WorkoutPropertiesDb database, int mode) {
        super(repeatCount, context, database);
        this.mode = mode;
        // When countExercise135Single() is true and more than two repeats were asked for, the
        // count is halved with integer division, so 5 becomes 2 and 3 becomes 1. Counts of 1 or 2
        // are kept as they are.
        if (this.repeatCount > 2 && database.countExercise135Single()) {
            this.repeatCount /= 2;
        }

    }

    @Override
    public final Timeline buildSequence() {
        // Seconds per side and per rest, read once by the base constructor. Each second becomes
        // one 1000 ms step of the cursor.
        int beginTime = this.exerciseTime;
        int restTime = this.restTime;
        WorkoutPropertiesDb database = this.database;
        int exerciseCounter;
        int i;
        int j;
        long buf;
        switch (this.mode) {
            case 0:
                // Each repeat lays out START_RIGHT, beginTime right counts, REST plus restTime
                // rest counts, START_LEFT, beginTime left counts, then another rest. With start
                // length V, rest length D, beginTime 3 and restTime 2, a middle repeat spans 2V +
                // 2D + 10000 ms.
                Timeline timeline = new Timeline();
                boolean count1And35 = database.countExercise135Single();
                // Numbering example: with count1And35 true, repeat 1 is filed as 1 and 2 and
                // repeat 2 as 3 and 4. With it false, both sides share 1, then both share 2.
                exerciseCounter = 0;
                i = 0;

                for (j = 1; j <= this.repeatCount; ++j) {
                    ++exerciseCounter;
                    buf = this.addStartRightCue(exerciseCounter, i, timeline);
                    // Each add method returns the length it appended, and the cursor moves past it
                    // so the next entry starts where this one ends. The sum is done in long and
                    // cast back to int.
                    i = (int) ((long) i + buf);
                    for (int k = 0; k < beginTime; ++k) {
                        this.addCountRightCue(exerciseCounter, k, i, timeline);
                        buf = 1000L;
                        i = (int) ((long) i + buf);
                    }

                    buf = this.addRestCue(exerciseCounter, i, timeline);
                    i = (int) ((long) i + buf);

                    for (int l = 0; l < restTime; ++l) {
                        this.addCountRestCue(exerciseCounter, l, i, timeline);
                        buf = 1000L;
                        i = (int) ((long) i + buf);
                    }

                    // The left side keeps the right side's number unless exercises are counted per side
                    if (count1And35) {
                        ++exerciseCounter;
                    }

                    buf = i;
                    // START_LEFT is written inline, but its length comes from the same
                    // voice.getVersion() value as START_RIGHT and is likewise added to
                    // elapsedLeft.
                    timeline.addEntry(exerciseCounter, buf, CueType.START_LEFT);
                    buf = voice.getVersion();
                    this.elapsedLeft += buf;
                    i = (int) ((long) i + buf);

                    int m;
                    for (m = 0; m < beginTime; ++m) {
                        this.addCountLeftCue(exerciseCounter, m, i, timeline);
                        buf = 1000L;
                        i = (int) ((long) i + buf);
                    }

                    // The rest after the left side is dropped only for the final repeat, and only
                    // when restAfterLast is false.
                    if (j < this.repeatCount || this.restAfterLast) {
                        buf = this.addRestCue(exerciseCounter, i, timeline);
                        i = (int) ((long) i + buf);

                        for (m = 0; m < restTime; ++m) {
                            this.addCountRestCue(exerciseCounter, m, i, timeline);
                            buf = 1000L;
                            i = (int) ((long) i + buf);
                        }
                    }
                }

                timeline.setTimes(i, this.elapsedLeft, this.elapsedRest);
                return timeline;
            default:
                // Here a single START_RIGHT at cursor 0 opens the whole set, and no rests separate
                // repeats. A rest follows the last side only when restAfterLast is set.
                if (database.doExercise5Slow()) {
                    timeline = new Timeline();
                    boolean count1And35X3 = database.countExercise135Single();
                    i = (int) ((long) 0 + this.addStartRightCue(1, 0, timeline));
                    // The counter starts at 1 and rises before every CHANGE_RIGHT. With
                    // count1And35X3 it also rises before CHANGE_LEFT, so repeats read 1, 2 then 3,
                    // 4 instead of 1, 1 then 2, 2.
                    exerciseCounter = 1;

                    for (j = 1; j <= this.repeatCount; ++j) {
                        for (int k = 0; k < beginTime; ++k) {
                            this.addCountRightCue(exerciseCounter, k, i, timeline);
                            buf = 1000L;
                            i = (int) ((long) i + buf);
                        }

                        if (count1And35X3) {
                            ++exerciseCounter;
                        }

                        buf = i;
                        // Side changes take voice.getCount() as their length, and that length is
                        // added to elapsedLeft and to the cursor.
                        timeline.addEntry(exerciseCounter, buf, CueType.CHANGE_LEFT);
                        buf = voice.getCount();
                        this.elapsedLeft += buf;
                        i = (int) ((long) i + buf);

                        int m;
                        for (m = 0; m < beginTime; ++m) {
                            this.addCountLeftCue(exerciseCounter, m, i, timeline);
                            buf = 1000L;
                            i = (int) ((long) i + buf);
                        }

                        // No CHANGE_RIGHT follows the final left side, so the chain ends on the
                        // left.
                        if (j < this.repeatCount) {
                            ++exerciseCounter;
                            buf = i;
                            timeline.addEntry(exerciseCounter, buf, CueType.CHANGE_RIGHT);
                            buf = voice.getCount();
                            this.elapsedLeft += buf;
                            i = (int) ((long) i + buf);
                        }
                    }

                    if (this.restAfterLast) {
                        buf = this.addRestCue(exerciseCounter, i, timeline);
                        i = (int) ((long) i + buf);

                        for (int l = 0; l < restTime; ++l) {
                            this.addCountRestCue(exerciseCounter, l, i, timeline);
                            buf = 1000L;
                            i = (int) ((long) i + buf);
                        }
                    }

                    timeline.setTimes(i, this.elapsedLeft, this.elapsedRest);
                } else {
                    // Each side is a single COUNT_EMPTY entry of 1000 ms whatever exerciseTime is.
                    // With change length C a repeat spans 2000 + 2C ms, and the last repeat spans
                    // 2000 + C.
                    timeline = new Timeline();
                    boolean count1And35X3 = database.countExercise135Single();
                    i = (int) ((long) 0 + this.addStartRightCue(1, 0, timeline));
                    exerciseCounter = 1;

                    // Each side gets a single empty count instead of counted seconds
                    for (j = 1; j <= this.repeatCount; ++j) {
                        // The 1000 ms is added to elapsedLeft by hand because addCountRightCue
                        // would emit a numbered count entry instead of COUNT_EMPTY.
                        this.elapsedLeft += 1000L;
                        buf = i;
                        timeline.addEntry(exerciseCounter, buf, CueType.COUNT_EMPTY);
                        i = (int) ((long) i + 1000L);
                        if (count1And35X3) {
                            ++exerciseCounter;
                        }

                        buf = i;
                        timeline.addEntry(exerciseCounter, buf, CueType.CHANGE_LEFT);
                        buf = voice.getCount();
                        this.elapsedLeft += buf;
                        i = (int) ((long) i + buf);
                        this.elapsedLeft += 1000L;
                        buf = i;
                        timeline.addEntry(exerciseCounter, buf, CueType.COUNT_EMPTY);
                        i = (int) ((long) i + 1000L);
                        if (j < this.repeatCount) {
                            ++exerciseCounter;
                            buf = i;
                            timeline.addEntry(exerciseCounter, buf, CueType.CHANGE_RIGHT);
                            buf = voice.getCount();
                            this.elapsedLeft += buf;
                            i = (int) ((long) i + buf);
                        }
                    }

                    if (this.restAfterLast) {
                        buf = this.addRestCue(exerciseCounter, i, timeline);
                        i = (int) ((long) i + buf);

                        for (int l = 0; l < restTime; ++l) {
                            this.addCountRestCue(exerciseCounter, l, i, timeline);
                            buf = 1000L;
                            i = (int) ((long) i + buf);
                        }
                    }

                    timeline.setTimes(i, this.elapsedLeft, this.elapsedRest);
                }

                return timeline;
        }
    }
}
