/*
 * Both constructors accept their flags and drop them, so the object holds no state.
 */
package app.net;

/**
 * The options a Workout is built with. The callers pass no flags or flags 0.
 */
public final class FlaggedFileScanner {
	public FlaggedFileScanner() {
		this(0);
	}

	public FlaggedFileScanner(int flags) {
	}
}
