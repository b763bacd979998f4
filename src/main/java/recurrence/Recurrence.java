/*
 * Contract for checking a millisecond time against a schedule and returning a MatchResult.
 */
package recurrence;

public interface Recurrence
{
	public MatchResult matches(final long time);
}
