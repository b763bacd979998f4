/*
 * A fixed-length rest stage titled "Break". Its priority 1 equals the A6W_BREAK code, and its
 * stage value picks the display that CountDownFragment uses.
 */
package app.workout.model;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class BreakItem extends WorkoutElement {
	public final int durationSeconds;
	public final int stage;

	public BreakItem(int durationSeconds, int stage) {
		this.durationSeconds = durationSeconds;
		this.stage = stage;
	}
	
	@Override
	public final long getDuration(Context context) {
		// Widening to long before multiplying keeps the seconds-to-milliseconds product from
		// overflowing int.
		return ((long)durationSeconds) * 1000;
	}
	
	@Override
	public final String getTitle(FragmentActivity activity) {
		return "Break";
	}
	
	@Override
	public final int getPriority() {
		return 1;
	}
}
