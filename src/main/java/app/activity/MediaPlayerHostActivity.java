/*
 * Exposes one MediaPlayer owned by the activity, which its callers share.
 */
package app.activity;

import android.media.MediaPlayer;

/**
 * An activity that lends its screens one MediaPlayer, to measure and preview sounds with.
 */
public interface MediaPlayerHostActivity {
    MediaPlayer getMediaPlayer();
}
