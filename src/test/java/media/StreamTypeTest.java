/*
 * Builds a SongConfig from a Bundle whose "INTENT_StreamType" value is derived from the stored
 * "acm" setting through y_2.codeOfName and StreamTypeValue.of. It then maps song.streamType back
 * through y_2.codeOfValue and y_2.audioStreamOf to an AudioManager stream. The stream and the
 * audio usage are checked both for the default and for a stored ring type.
 */
package media;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.y_2;
import androidx.datastore.preferences.protobuf.StreamTypeValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs3.SettingsHelper;

/**
 * A sound is requested with the stream type stored in the settings ("acm"); the player picks its
 * audio stream and usage from it.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamTypeTest {
    /**
     * Robolectric resets the application, and with it the stored preferences, between tests, so
     * the ring type stored in one test isn't seen by the default test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private SongConfig request() {
        Bundle data = new Bundle();
        // The setting is read when request() runs, so any stored value must be committed before
        // the call.
        data.putInt("INTENT_StreamType", StreamTypeValue.of(y_2.codeOfName(SettingsHelper.getAcmPref(context))));
        return new SongConfig(data);
    }

    @Test
    public void soundsPlayAsMusicByDefault() {
        SongConfig song = request();
        assertEquals(AudioManager.STREAM_MUSIC, y_2.audioStreamOf(y_2.codeOfValue(song.streamType)));
        assertEquals(AudioAttributes.USAGE_MEDIA, song.audioUsage);
    }

    @Test
    public void storedStreamTypeIsUsed() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("acm", "STREAM_TYPE_RING").commit();
        SongConfig song = request();
        assertEquals(AudioManager.STREAM_RING, y_2.audioStreamOf(y_2.codeOfValue(song.streamType)));
        assertEquals(AudioAttributes.USAGE_NOTIFICATION_RINGTONE, song.audioUsage);
    }
}
