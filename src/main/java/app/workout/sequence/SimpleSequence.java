/*
 * Builds a one-sided exercise timeline. Each repeat is a START cue followed by exerciseTime
 * one-second counts, and every repeat but the last is followed by a REST cue with restTime rest
 * counts. The int cursor buffer holds the start of the next entry and ends as the total passed to
 * setTimes.
 */
package app.workout.sequence;

import android.content.Context;

import com.drabedex.a6w.database.WorkoutPropertiesDb;

import app.workout.model.CueType;
import app.workout.model.Timeline;

public class SimpleSequence extends SequenceBuilder {
    public SimpleSequence(int repeatCount, Context context, WorkoutPropertiesDb database) {
        super(repeatCount, context, database);
    }

    @Override
    public final Timeline buildSequence() {
        Timeline timeline = new Timeline();
        int buffer = 0;
        // Counter values run from 1 to repeatCount, one per repeat.
        int exerciseCounter = 0;

        for (int i = 1; i <= this.repeatCount; ++i) {
            ++exerciseCounter;
            long buff = buffer;
            timeline.addEntry(exerciseCounter, buff, CueType.START);
            buff = voice.getVersion();
            this.elapsedLeft += buff;
            buffer = (int) ((long) buffer + buff);

            int counter;
            for (counter = 0; counter < this.exerciseTime; ++counter) {
                buff = buffer;
                this.elapsedLeft += 1000L;
                // Counts above 4 get no entry but still take 1000 ms of the cursor and of
                // elapsedLeft.
                switch (counter) {
                    case 0:
                        timeline.addEntry(exerciseCounter, buff, CueType.COUNT_ONE);
                        break;
                    case 1:
                        timeline.addEntry(exerciseCounter, buff, CueType.COUNT_TWO);
                        break;
                    case 2:
                        timeline.addEntry(exerciseCounter, buff, CueType.COUNT_THREE);
                        break;
                    case 3:
                        timeline.addEntry(exerciseCounter, buff, CueType.COUNT_FOUR);
                        break;
                    case 4:
                        timeline.addEntry(exerciseCounter, buff, CueType.COUNT_FIVE);
                        break;
                }

                buffer = (int) ((long) buffer + 1000L);
            }

            // Example: repeatCount 2, exerciseTime 3, restTime 2, start length V and rest length D
            // give 2V + D + 8000 ms. Only the first repeat is followed by a rest, unless
            // restAfterLast is set.
            if (i < this.repeatCount || this.restAfterLast) {
                buff = this.addRestCue(exerciseCounter, buffer, timeline);
                buffer = (int) ((long) buffer + buff);

                for (counter = 0; counter < this.restTime; ++counter) {
                    this.addCountRestCue(exerciseCounter, counter, buffer, timeline);
                    buff = 1000L;
                    buffer = (int) ((long) buffer + buff);
                }
            }
        }

        timeline.setTimes(buffer, this.elapsedLeft, this.elapsedRest);
        return timeline;
    }
}
