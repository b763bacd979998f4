/*
 * Mutable choices gathered across the wizard steps, defaulting to 30-second warmup and exercise,
 * reminder on and a count of 1.
 */
package app.alarm.settings;

import com.drabedex.a6w.database.WorkoutLevelDb;

public final class WizardSettings
{
	public WorkoutLevelDb level;
	public boolean reminderEnabled;
	public int warmupSeconds;
	public int exerciseSeconds;
	public int workoutType;
	public int count;
	public WizardSettings()
	{
		warmupSeconds = 30;
		exerciseSeconds = 30;
		reminderEnabled = true;
		count = 1;
	}
}
