/*
 * Builds the cue timelines of three sequence types and compares every cue's time, step index and
 * action. setUp clears the settings store and writes cue lengths into the "aad" preferences, so
 * times follow from those lengths and from the exercise and rest seconds. cues prints the timeline
 * in entry order, so a whole timeline can be compared as one string.
 */
package app.workout.sequence;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.SettingsStore;
import app.workout.model.Timeline;
import app.workout.model.TimelineEntry;

import com.drabedex.a6w.database.WorkoutPropertiesDb;

/** The cue timelines, placed with the cue lengths of the voice store. */
@RunWith(RobolectricTestRunner.class)
public class SequenceBuilderTest {
	public final Context context = RuntimeEnvironment.getApplication();
	public final WorkoutPropertiesDb properties = new WorkoutPropertiesDb();

	@Before
	public void setUp() {
		SettingsStore.instance = null;
		// START 1000, REST 500 (voice mode, the default)
		context.getSharedPreferences("aad", 0).edit().putInt("f", 1000).putInt("g", 500).putInt("acu", 1200).commit();
		properties.setExerciseTime(2);
		properties.setRestTime(1);
		properties.setExercise135(1);
	}

	/** "time:stepIndex:CUE" for each entry, in time order. */
	public static String cues(Timeline timeline) {
		StringBuilder sb = new StringBuilder();
		// Entries are read by position with keyAt and valueAt; the key is the cue time.
		for (int i = 0; i < timeline.entries.size(); i++) {
			TimelineEntry entry = timeline.entries.valueAt(i);
			sb.append(timeline.entries.keyAt(i)).append(':').append(entry.stepIndex).append(':').append(entry.action).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	public void repetitionsCountAndRestExceptAfterTheLast() {
		SimpleSequence sequence = new SimpleSequence(2, context, properties);
		Timeline timeline = sequence.buildSequence();
		// The trace: START lasts 1000, then there is one COUNT per exercise second at 1000 each,
		// REST lasts 500, and COUNT_ONE_REST covers the 1 s rest. So the second repetition starts
		// at 4500.
		assertEquals("0:1:START 1000:1:COUNT_ONE 2000:1:COUNT_TWO 3000:1:REST 3500:1:COUNT_ONE_REST"
				+ " 4500:2:START 5500:2:COUNT_ONE 6500:2:COUNT_TWO", cues(timeline));
		// The duration is 7500, which is the last COUNT at 6500 plus its 1000.
		assertEquals(7500, timeline.duration);
		assertEquals(6500, timeline.startTime);
		assertEquals(1000, timeline.endTime);

		sequence = new SimpleSequence(2, context, properties);
		sequence.restAfterLast = true;
		// Rest after the last repetition adds REST 500 and the 1000 rest count to 7500, giving
		// 9000.
		assertEquals(9000, sequence.buildSequence().duration);
	}

	@Test
	public void sidesCountedSinglyHalveTheRepetitions() {
		properties.setExercise135(0);
		properties.setRestTime(0);
		// Steps alternate right and left, and with zero rest seconds only the 500 REST cue
		// separates them. The total is 4 steps × 3000 plus 3 × 500 = 13500.
		Timeline timeline = new AlternatingSidesSequence(5, context, properties, 0).buildSequence();
		assertEquals("0:1:START_RIGHT 1000:1:COUNT_ONE_RIGHT 2000:1:COUNT_TWO_RIGHT 3000:1:REST"
				+ " 3500:2:START_LEFT 4500:2:COUNT_ONE_LEFT 5500:2:COUNT_TWO_LEFT 6500:2:REST"
				+ " 7000:3:START_RIGHT 8000:3:COUNT_ONE_RIGHT 9000:3:COUNT_TWO_RIGHT 10000:3:REST"
				+ " 10500:4:START_LEFT 11500:4:COUNT_ONE_LEFT 12500:4:COUNT_TWO_LEFT", cues(timeline));
		assertEquals(13500, timeline.duration);
	}

	@Test
	public void descriptionCuesFollowEachOtherAfterHalfASecond() {
		Timeline timeline = new VoiceGuidedSequence(6, context, properties, 0).buildSequence();
		// The 1200 stored for the first cue counts as 1500.
		assertEquals("0:0:EXERCISE_01_DESCRIPTION_1 2000:0:EXERCISE_01_DESCRIPTION_2 2500:0:EXERCISE_01_DESCRIPTION_3"
				+ " 3000:0:EXERCISE_01_DESCRIPTION_4 3500:0:EXERCISE_01_DESCRIPTION_5 4000:0:EXERCISE_01_DESCRIPTION_6",
				cues(timeline));
		// The duration is 4500, which is the last cue at 4000 plus 500.
		assertEquals(4500, timeline.duration);
	}
}
