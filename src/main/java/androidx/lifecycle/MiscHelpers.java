/*
 * Stateless helpers for joining strings, naming screen states and linear interpolation. Each is a
 * single expression or switch.
 */
package androidx.lifecycle;

/** The app's own small helpers, which the shrinker moved into a library package. */
public final class MiscHelpers {
    /** Whether a connection quality (NetworkUtils.getConnectionQuality) is known. */
    public static boolean isKnownQuality(int quality) {
        return quality != 0;
    }

    /** The name of a screen state that EventLogger.reportStatus logs. */
    public static String screenStateName(int state) {
        // An unknown state falls back to its number, so 9 gives "9" instead of throwing.
        switch (state) {
            case 1: return "shown";
            case 2: return "created";
            case 3: return "resumed";
            case 4: return "paused";
            case 5: return "started";
            case 6: return "stopped";
            case 7: return "destroyed";
            default: return String.valueOf(state);
        }
    }

    /** (end - start) * fraction + base: the value a fraction of the way from start to end. */
    public static float interpolate(float end, float start, float fraction, float base) {
        // When base equals start, this is ordinary interpolation: interpolate(10, 0, 0.5, 0) gives
        // 5. A different base shifts the whole result.
        return (end - start) * fraction + base;
    }

    public static String concat(String first, int number, String last) {
        return first + number + last;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder newBuilder(String first, String second) {
        // The builder starts from first and appends second, and is returned so callers can keep
        // appending.
        return new StringBuilder(first).append(second);
    }
}
