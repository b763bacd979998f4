/*
 * Measures an audio file's duration by loading it into a MediaPlayer supplied by the caller and
 * reports the outcome as StateFlags. A missing file or a zero-length file is rejected before the
 * player is touched. Otherwise the player is reset, given the path and prepared, with optional 75
 * ms pauses between those steps, and its duration is read.
 */
package media;

import android.media.MediaPlayer;

import app.state2.StateFlags;

import java.io.File;

public final class DurationProbe {

    public File file;

    // Retrieve the duration of a song
    public StateFlags probeDuration(ProbeRequest probeRequest) {

        file = new File(probeRequest.path);
        if (!file.exists()) {

            file = null;
            return new StateFlags(false, 0);
        } else if (file.length() == 0) {

            return new StateFlags(false, 0);
        }

        // Any exception from the player produces a result with error set, which tells it apart
        // from the plain success=false returned for a missing or empty file.
        try {
            //Clean player instance, add actual song path, and probe duration
            probeRequest.player.reset();

            //Optional short pause between player calls
            if (probeRequest.delayed) {
                try {
                    Thread.sleep(75);
                } catch (Exception ignored) {
                }
            }
            probeRequest.player.setDataSource(probeRequest.path);

            if (probeRequest.delayed) {
                try {
                    Thread.sleep(75);
                } catch (Exception ignored) {
                }
            }
            probeRequest.player.prepare();
            if (probeRequest.delayed) {
                try {
                    Thread.sleep(75);
                } catch (Exception ignored) {
                }
            }

            int duration = probeRequest.player.getDuration();
            boolean successState;

            //A duration of 0 counts as failure
            successState = duration != 0;
            file = null;
            return new StateFlags(successState, duration);
        } catch (Exception ignored) {
            ignored.getMessage();
        }
        file = null;
        StateFlags failure = new StateFlags();
        failure.error = true;
        failure.success = false;
        failure.duration = 0;
        return failure;
    }

    /**
     * Inner non-static class, so a request can only be created through a DurationProbe instance.
     */
    public final class ProbeRequest {
        public MediaPlayer player;
        public String path;
        public boolean delayed;
    }
}
