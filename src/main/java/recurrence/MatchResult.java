/*
 * Result of a recurrence check, with flags for whether the time matches the schedule and whether
 * it equals the start within one hour.
 */
package recurrence;

public final class MatchResult
{
	public boolean matched;
	public boolean exact;
}
