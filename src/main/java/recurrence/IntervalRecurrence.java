package recurrence;

import java.util.Calendar;

/**
 * A gap within an hour of a multiple also counts: interval 86400000 accepts length 90000000.
 * Interval must be non-zero once recurrence is not 0.
 */
public final class IntervalRecurrence implements Recurrence
{
	public long start;
	public long interval;
	public int recurrence;
	
	@Override
	public final MatchResult matches(final long time)
	{
		final MatchResult result = new MatchResult();
		final Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(start);
		calendar.setTimeInMillis(time);
		
		// If exact time match (one hour either way included)
		if ((start == time) || (start + 3600000L == time) || (start - 3600000L == time))
		{
			result.exact = true;
		}
		else
		{
			result.exact = false;
		}
		
		// If need not check period
		if (recurrence == 0 || result.exact)
		{
			// With recurrence 0 only an exact hit matches, and an exact hit matches without the
			// period test.
			result.matched = result.exact;
			return result;
		}
		// Only times later than start can match
		if (time > start)
		{
			// If remainder of division by the interval equals 0
			final long length = time - start;
			if ((length % interval == 0) 
					|| ((length - 3600000L) % interval == 0) 
					|| ((length + 3600000L) % interval == 0))
			{
				result.matched = true;
			}
			else
			{
				result.matched = false;
			}
		}
		else
		{
			result.matched = false;
		}
		return result;
	}
}
