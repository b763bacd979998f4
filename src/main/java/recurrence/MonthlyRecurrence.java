package recurrence;

import java.util.Calendar;

public final class MonthlyRecurrence implements Recurrence
{
	public long start;
	public int offset;
	public int day;
	
	@Override
	public final MatchResult matches(final long time)
	{
		final Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		final MatchResult result = new MatchResult();
		boolean match = false;
		
		// If every month (offset = 1)
		if (offset == 1)
		{
			match = true;
		}
		else
		{
			final Calendar temp = Calendar.getInstance();
			temp.setTimeInMillis(time);
			final int month = temp.get(Calendar.MONTH);
			final int year = temp.get(Calendar.YEAR);
			
			// Get start date
			temp.setTimeInMillis(start);
			// Start lies in the same month and year
			if (temp.get(Calendar.MONTH) == month && temp.get(Calendar.YEAR) == year)
			{
				match = true;
			}
			else
			{
				// Steps from the start month by offset, e.g. January with offset 3 reaches April,
				// July and October; needs a positive offset to stop.
				while (true)
				{
					// Add another offset month and try again
					temp.add(Calendar.MONTH, offset);
					if (temp.get(Calendar.MONTH) == month && temp.get(Calendar.YEAR) == year)
					{
						match = true;
						break;
					}
					// Give up once temp time (updated already) is not earlier than demand
					if (temp.getTimeInMillis() >= time)
					{
						break;
					}
				}
			}
		}
		
		
		// Check day within a matching month
		if (match)
		{
			// If day of month exceeds maximum days in a month
			if (time >= start && day > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
					&& calendar.get(Calendar.DAY_OF_MONTH) == calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
			{
				// A day past the month's end matches the last day: day 31 matches April 30.
				match = true;
			}
			else
			{
				// Times before start never match, even in a matching month.
				if (time >= start && calendar.get(Calendar.DAY_OF_MONTH) == day)
				{
					match = true;
				}
				else
				{
					match = false;
				}
			}
		}
		
		// If exact time match (one hour either way included)
		if ((start == time) || (start + 3600000L == time) || (start - 3600000L == time))
		{
			result.exact = true;
		}
		else
		{
			result.exact = false;
		}
		
		// exact ignores the schedule, so it can be true while matched is false.
		result.matched = match;
		return result;
	}
}
