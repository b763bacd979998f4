package launch;

/**
 * Marks a screen open of the days list; the list counts its opens itself (pref "jj"), so this
 * holds no state.
 */
public final class LaunchTracker {
}
