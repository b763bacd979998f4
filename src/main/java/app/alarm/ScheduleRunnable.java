/*
 * Runs AlarmScheduler.scheduleNext for the stored context as a Runnable and discards the returned
 * time.
 */
package app.alarm;

import android.content.Context;

public final class ScheduleRunnable implements Runnable
{
	public final Context context;

	public ScheduleRunnable(Context context)
	{
		this.context = context;
	}

	public final void run()
	{
		AlarmScheduler.scheduleNext(context);
	}

}
