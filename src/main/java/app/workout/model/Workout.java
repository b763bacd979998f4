/*
 * Base for the stage list of one workout day. A subclass's addStages calls the add helpers in
 * order to append announcements, exercise items and breaks. init must run before calculate or
 * load, because it creates the list. calculate sums exercise and rest seconds from the items'
 * timelines, and load starts every exercise item and sums again. The helpers read properties for
 * the rest lengths and read series to leave out the rest after the last series.
 */
package app.workout.model;

import android.content.Context;

import app.base.ItemProvider;
import app.layout.StageList;
import app.net.FlaggedFileScanner;
import app.prefs3.SettingsHelper;
import app.tts.defaults.TtsDefaultsAao;
import app.tts.defaults.TtsDefaultsGg;
import app.tts4.TtsDataProvider;
import app.tts4.TtsVoice;
import app.voice.VoiceDataProvider;
import app.voice.VoiceDataVariantProvider;
import app.voice2.PrimaryTtsDataSource;
import app.voice2.SecondaryTtsDataSource;

import com.drabedex.a6w.database.WorkoutPropertiesDb;

import java.util.ArrayList;

/**
 * The stages of one workout day. init builds the stage list, calculate its durations. A day has
 * `series` series of the six exercises; `cycles` is the number of repetitions of each exercise in
 * a series.
 */
public abstract class Workout extends StageList {
	public final int series;
	public final int cycles;
	public final WorkoutPropertiesDb properties;
	/** Totals of calculate: cues and counted seconds, and rest counts plus breaks. */
	public long exerciseTime, restTime;

	public Workout(FlaggedFileScanner options, int day, Context context, WorkoutPropertiesDb properties, int series, int cycles) {
		// Kept in the field for load, which takes no context argument.
		this.context = context;
		this.properties = properties;
		this.series = series;
		this.cycles = cycles;
	}

	/** Builds the stage list. */
	public final void init(Context context) {
		// A fresh list on each call, so running init twice does not double the stages.
		stages = new ArrayList<>();
		addStages(context);
	}

	public abstract void addStages(Context context);

	public final void calculate(Context context) {
		// Durations must be computed first, since the loop below reads the timelines they fill.
		computeStageDurations(context);
		exerciseTime = 0;
		restTime = 0;
		// Exercise items add their timeline's startTime to exercise time and its endTime to rest
		// time. Breaks count fully as rest, and announcements count toward neither. For example,
		// an item with startTime 40 and endTime 20 plus a 30-second break gives exerciseTime 40
		// and restTime 50.
		for (ItemProvider stage : stages) {
			if (stage instanceof WorkoutItem) {
				Timeline timeline = ((WorkoutItem) stage).timeline;
				exerciseTime += timeline.startTime;
				restTime += timeline.endTime;
			} else if (stage instanceof BreakItem) {
				restTime += stage.getDuration(context);
			}
		}
	}

	/**
	 * Runs when the workout is first started: every exercise then rests after its last repetition
	 * too, and the durations are computed again.
	 */
	public final void load() {
		for (ItemProvider stage : stages) {
			if (stage instanceof WorkoutItem)
				((WorkoutItem) stage).startWorkout(context);
		}
		calculate(context);
		loaded = true;
	}

	/** Announces the workout and counts down the time to the first exercise. */
	public final void addStart(Context context) {
		stages.add(new SecondaryTtsDataSource(context));
		// With a start time of 0 the break is dropped, and the workout goes straight from the
		// announcement to the first series.
		addBreak(properties.getTimeToExerciseStart(), 0);
	}

	public final void addEnd(Context context) {
		stages.add(new PrimaryTtsDataSource(context));
	}

	public final void addSeriesStart(int seriesNumber, Context context) {
		stages.add(new TtsVoice(seriesNumber, context));
	}

	/** Ends a series; between series comes the series rest, before exercise 1. */
	public final void addSeriesEnd(int seriesNumber, Context context) {
		stages.add(new TtsDataProvider(seriesNumber, context));
		// No rest after the last series. The break's stage 1 shows exercise 1, which every series
		// opens.
		if (seriesNumber < series)
			addBreak(properties.getSeriesRestTime(), 1);
	}

	/** Exercise 1 to 6 with its announcements, repeated the given number of times. */
	public final void addExercise(int exercise, int repeats, Context context) {
		stages.add(new VoiceDataVariantProvider(exercise, context));
		// Each exercise item sits between its two voice stages. Odd exercises get an
		// OddSeriesWorkout with index exercise / 2, so 1, 3 and 5 give 0, 1 and 2. Even exercises
		// get an EvenSeriesWorkout with index exercise / 2 - 1, so 2, 4 and 6 also give 0, 1 and
		// 2.
		if (exercise % 2 == 1)
			stages.add(new OddSeriesWorkout(repeats, context, properties, exercise / 2));
		else
			stages.add(new EvenSeriesWorkout(repeats, context, properties, exercise / 2 - 1));
		stages.add(new VoiceDataProvider(exercise, context));
	}

	/** The cycle cues take the keys their durations read: voice phrases, or whistle sounds. */
	public final void addCycleStart(int cycle, Context context) {
		TtsDefaultsAao start = new TtsDefaultsAao(cycle);
		// The label is fixed when the stage is built, so a later change of the flag shows only in
		// workouts built afterwards.
		start.label = SettingsHelper.isFlagOff(context) ? "aao" : "aba";
		stages.add(start);
	}

	public final void addCycleEnd(int cycle, Context context) {
		TtsDefaultsGg end = new TtsDefaultsGg(cycle);
		end.label = SettingsHelper.isFlagOff(context) ? "gg" : "abg";
		stages.add(end);
	}

	/** A break of no seconds is left out. stage 0 shows the countdown, 1 to 6 the next exercise. */
	public final void addBreak(int seconds, int stage) {
		// Negative seconds are dropped too, not only zero.
		if (seconds > 0)
			stages.add(new BreakItem(seconds, stage));
	}
}
