/*
 * Drives BaseMediaService through its start-command path, using the intents a workout's cue
 * helpers send. Each test builds a play or stop intent, hands it to onStartCommand, and then
 * drains the service's handler thread so the queued work has finished before asserting. Static
 * switches on the service are reset before every test because they outlive any one instance. The
 * service is destroyed afterwards. ShadowMediaPlayer decides what the player can open: a path
 * plays only if media info was registered for it, and an IOException registered for a path makes
 * opening it fail.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A cue played and stopped through the media service, with the intents the workout's play and
 * stop helpers send (MediaPlayerService.playSong and the stop action).
 */
@RunWith(RobolectricTestRunner.class)
public class BaseMediaServiceTest {
    public ServiceController<BaseMediaService> controller;
    public BaseMediaService service;

    @Before
    public void setUp() {
        // These flags are static and so persist across tests in the same JVM; they are set before
        // create() so the new instance starts from them.
        BaseMediaService.started = false;
        BaseMediaService.failOnMissingFile = true;
        BaseMediaService.keepPlayerAlive = true;
        controller = Robolectric.buildService(BaseMediaService.class).create();
        service = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    /**
     * onStartCommand only hands the work to handlerThread. Idling that looper runs it
     * synchronously, so assertions after send see its effects. Flags 0 and start id 1 are what a
     * first ordinary start delivers.
     */
    public void send(Intent intent) {
        service.onStartCommand(intent, 0, 1);
        shadowOf(service.handlerThread.getLooper()).idle();
    }

    /**
     * Volume -1, stream type 3 (AudioManager.STREAM_MUSIC), no looping and usage type 1
     * (AudioAttributes.USAGE_MEDIA) are the extras the play helper sends.
     */
    public static Intent play(String path) {
        return new Intent("com.drabedex.a6w.pro.ACTION_PLAYSONG").putExtra("INTENT_SongPath", path)
                .putExtra("INTENT_SongVolume", -1).putExtra("INTENT_StreamType", 3)
                .putExtra("INTENT_Looping", false).putExtra("INTENT_AudioUsageType", 1);
    }

    @Test
    public void playsACueFileAndStopsIt() throws Exception {
        // The three bytes only make the file exist. What the player reports comes from the
        // registered MediaInfo: 500 ms long with no preparation delay.
        File cue = new File(service.getFilesDir(), "countone.wav");
        try (FileOutputStream out = new FileOutputStream(cue)) {
            out.write(new byte[]{1, 2, 3});
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cue.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(500, 0));

        send(play(cue.getAbsolutePath()));
        assertTrue(service.isPlaying());
        assertEquals(DataSource.toDataSource(cue.getAbsolutePath()), shadowOf(service.mediaPlayer).getDataSource());

        // After the stop action the service still holds a player, and its shadow reports STOPPED,
        // so stopping works on the same player rather than dropping it.
        send(new Intent("com.drabedex.a6w.pro.ACTION_STOPSONG"));
        assertFalse(service.isPlaying());
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(service.mediaPlayer).getState());
    }

    @Test
    public void aMissingCueFileIsNotPlayed() {
        String missing = new File(service.getFilesDir(), "missing.wav").getAbsolutePath();
        // As on a device, the player can't open a file that isn't there.
        ShadowMediaPlayer.addException(DataSource.toDataSource(missing), new IOException("No such file"));
        // The registered IOException surfaces when the data source is set, and the service ends up
        // not playing.
        send(play(missing));
        assertFalse(service.isPlaying());
    }
}
