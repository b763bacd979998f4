/*
 * Converts a stream type between its three forms: the 1-based code, the stored name and the
 * AudioManager stream. Two parallel tables, indexed by the code minus one, provide the lookups.
 */
package androidx.appcompat.app;

import android.media.AudioManager;

/**
 * The app's stream-type helpers, which the shrinker moved into a library package. A stream type
 * is coded 1 to 5: alarm, notification, music, alarm with its volume in percent, ring. Its value
 * (a song request's INTENT_StreamType) is the code less one, and the sound settings store its name.
 */
public final class y_2 {
    private static final String[] NAMES = {"STREAM_TYPE_ALARM", "STREAM_TYPE_NOTIFICATION", "STREAM_TYPE_MUSIC", "STREAM_TYPE_PERCENTAGE", "STREAM_TYPE_RING"};
    /**
     * Codes 1 and 4 both play on the alarm stream, and only their stored names tell them apart.
     */
    private static final int[] STREAMS = {AudioManager.STREAM_ALARM, AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_MUSIC, AudioManager.STREAM_ALARM, AudioManager.STREAM_RING};

    /** The code of a value. */
    public static int codeOfValue(int value) {
        return value + 1;
    }

    /** The code of a stored name; an unknown name throws IllegalArgumentException. */
    public static int codeOfName(String name) {
        // Names must match exactly, case included; codeOfName("STREAM_TYPE_RING") gives 5.
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No stream type " + name);
    }

    /** The audio stream (AudioManager.STREAM_*) that plays a code. */
    public static int audioStreamOf(int code) {
        // Codes outside 1 to 5 throw ArrayIndexOutOfBoundsException. audioStreamOf(3) gives
        // STREAM_MUSIC.
        return STREAMS[code - 1];
    }

    /** The stored name of a code. */
    public static String nameOf(int code) {
        return NAMES[code - 1];
    }

    /**
     * Appends both strings to text, changing it in place, and returns its whole content, not just
     * the two added parts.
     */
    public static String k(StringBuilder text, String first, String second) {
        return text.append(first).append(second).toString();
    }
}
