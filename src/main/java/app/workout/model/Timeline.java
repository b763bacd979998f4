/*
 * Maps start times to timeline entries and stores the sequence's overall duration, start time and
 * end time.
 */
package app.workout.model;

import android.util.LongSparseArray;

public final class Timeline {
    public final LongSparseArray<TimelineEntry> entries = new LongSparseArray<>();
    public long duration, startTime, endTime;


    public final void addEntry(int stepIndex, long startTime, CueType action) {
        TimelineEntry entry = new TimelineEntry();
        entry.stepIndex = stepIndex;
        entry.action = action;
        // LongSparseArray.put replaces any entry already stored at this start time, so each time
        // holds one cue.
        entries.put(startTime, entry);
    }

	public final void setTimes(long duration, long startTime, long endTime) {
		this.duration = duration;
		this.startTime = startTime;
		this.endTime = endTime;
	}
}
