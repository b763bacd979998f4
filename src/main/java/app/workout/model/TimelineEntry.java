/*
 * Step index and cue action stored for one timeline start time.
 */
package app.workout.model;

public final class TimelineEntry {
	public int stepIndex;
	public CueType action;
	
}
