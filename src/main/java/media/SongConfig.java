package media;

import android.media.AudioAttributes;
import android.os.Bundle;

/**
 * Playback settings read from Bundle extras. Most fields are final and fixed once constructed.
 */
public final class SongConfig implements Cloneable {
    /** Song's file path to be played */
    public String songPath;
    public final int songResId;
    /** Default song type code */
    public String songType = "CODE_default_alarm";
    /** Volume to which song should be played */
    public int volume;
    /** Seek from which time it should be played */
    public final int seek;
    /** Motor shaking of phone if true */
    public final boolean vibrate;
    public final int streamType;
    public final int audioUsage;
    public final int audioContent;
    public boolean increasing;
    public final int increasingStart;
    public final int increasingTime;
    /** Song's repeat count. By default it's 1 */
    public final int repeatCount;
    /** Is this song looping */
    public final boolean looping;
    public final boolean queue;

    public SongConfig(Bundle data) {
        /* Parse bundle for received data */
        songPath = data.getString("INTENT_SongPath");
        songType = data.getString("INTENT_DefaultSongType", "CODE_default_alarm");
        songResId = data.getInt("INTENT_SongResId");
        // Defaults to -1 when absent. With the default start of 0, the check below (0 >= -1) turns
        // increasing off.
        volume = data.getInt("INTENT_SongVolume", -1);
        seek = data.getInt("INTENT_Seek", 0);
        looping = data.getBoolean("INTENT_Looping", false);
        increasing = data.getBoolean("INTENT_Increasing", false);
        increasingStart = data.getInt("INTENT_IncreasingStartValue", 0);
        increasingTime = data.getInt("INTENT_IncreasingTime", 60000);
        streamType = data.getInt("INTENT_StreamType", 0);
        vibrate = data.getBoolean("INTENT_Vibrate", false);

        /* Repeat count defaults to 1 when absent */
        repeatCount = data.getInt("INTENT_RepeatCount", 1);

        /* Default audio usage is derived from the stream type */
        audioUsage = data.getInt("INTENT_AudioUsageType", streamType == 0 || streamType == 3 ? 4 : streamType == 2 ? 1 : streamType == 1 ? 5 : streamType == 4 ? 6 : 0);
        audioContent = data.getInt("INTENT_AudioContentType", AudioAttributes.CONTENT_TYPE_UNKNOWN);

        // A ramp needs a start below the target volume. For example, start 50 with volume 40 plays
        // at a fixed volume.
        if (increasingStart >= volume) {
            increasing = false;
        }

        queue = data.getBoolean("INTENT_Queue", false);
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }
}
