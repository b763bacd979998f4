package imageloader;

/**
 * Runs the wrapped task after a fixed delay
 */
public final class DelayedRunnable implements Runnable
{
	public final Runnable task;
	public final int delayMs;

	/**
	 * Fixed 500 ms wait that blocks the executing thread. An interrupt cuts the wait short, but
	 * the task still runs.
	 */
	public DelayedRunnable(Runnable task)
	{
		this.delayMs = 500;
		this.task = task;
	}

	@Override
	public void run()
	{
		try
		{
			Thread.sleep(delayMs);
		}
		catch (InterruptedException e)
		{
		}
		task.run();
	}
}
