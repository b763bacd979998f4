/*
 * Plays a song or ringtone through one MediaPlayer, driven by start intents whose action names are
 * matched by suffix: play, stop, pause, seek, toggle and volume change. A main-thread Handler runs
 * three timers: one broadcasts the play position every second, one raises volume one percent per
 * step for a fade-in, and one stops playback after one play-through when completion alone is not
 * relied on. In percentage volume mode the system stream is raised to its maximum and loudness is
 * set on the player, and the saved stream level is restored on pause, stop and destroy. Static
 * volatile flags expose the playing and paused state to the rest of the process and carry settings
 * read here. onCreate must run first, because it creates the Handler, the player and the
 * RingtoneLoader that every intent relies on.
 */
package com.drabedex.utils.media.player;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.drabedex.utils.media.CursorReader;
import com.drabedex.utils.media.MediaConstants;
import com.drabedex.utils.media.SongRequest;
import com.drabedex.utils.media.exceptions.MissingResolverException;
import com.drabedex.utils.system.android.ErrorNotifier;
import com.drabedex.utils.system.resources.ErrorStrings;

import java.io.IOException;
import java.util.Locale;

public class MediaPlayerService extends Service implements MediaPlayer.OnCompletionListener {
    /**
     * Static and volatile so other components can read them from any thread; this class sets
     * playing and paused and only reads the other three.
     */
    public volatile static boolean playing;
    public volatile static boolean paused;
    public volatile static boolean stopWhenDone;
    public volatile static boolean throwOnLoadError;
    public volatile static boolean keepPlayerAlive;

    /**
     * Waits 500 ms, then vibrates 500 ms; played with repeat index 0 it loops until cancel is
     * called.
     */
    private static final long[] vibratePattern = new long[]{500, 500};
    private MediaPlayer mediaPlayer;

    /**
     * Stream volume captured just before setAlarmVolume2 raises the stream to its maximum, and
     * written back by resetAlarmVolume2.
     */
    private int savedAlarmVolume;
    /**
     * Target percentage for a fade-in; fadeRunnable stops raising the volume once currentVolume
     * passes it.
     */
    private int maxVolume = 100;
    private int currentVolume;
    /**
     * Milliseconds between one-percent fade steps, recomputed per request in playRingtone.
     */
    private int volumeStepDelay = 150;
    private Handler handler;

    /**
     * True while fadeRunnable is still stepping, so a toggle resume knows to restart the fade.
     */
    private volatile boolean volumeFading;
    /**
     * True while a stop timer is pending, so a toggle resume can reschedule it for the remaining
     * time.
     */
    private volatile boolean stopScheduled;
    private volatile StreamType volumeMode;
    private volatile int streamType;

    private RingtoneLoader ringtoneLoader;
    private Vibrator vibrator;

    /**
     * Broadcasts the current position every second while the player is playing and short of its
     * end; it stops rescheduling itself once playback stops or reaches the duration.
     */
    private Runnable seekRunnable = new Runnable() {
        public final void run() {
            if (isMediaPlaying()) {
                int mCurrentPosition = mediaPlayer.getCurrentPosition();
                if (mCurrentPosition < mediaPlayer.getDuration()) {
                    Intent intent = new Intent(getPackageName() + ".ACTION_SEEKSONG");
                    intent.putExtra("INTENT_Seek", mCurrentPosition);
                    sendBroadcast(intent);
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        DebugLog.log("onCreate()", this);
        super.onCreate();
        handler = new Handler();

        mediaPlayer = new MediaPlayer();

        ringtoneLoader = new RingtoneLoader(mediaPlayer, this);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        DebugLog.log("onStart()", this);
        super.onStart(intent, startId);
        handleIntent(intent);
    }

    /**
     * Because this override never calls super, the framework's default route into onStart is
     * skipped and each start is handled once. START_STICKY restarts deliver a null intent, which
     * handleIntent ignores.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        return START_STICKY;
    }

    /**
     * Matching by suffix lets any prefix work, for example "<package>.ACTION_STOPSONG". Stop and
     * pause need no extras, and every other action returns early without an extras bundle.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            DebugLog.log("Started - empty intent", this);
            return;
        }

        String actionName = intent.getAction();

        if (TextUtils.isEmpty(actionName)) {
            DebugLog.log("Started - empty action name", this);
            return;
        }

        if (actionName.endsWith("ACTION_STOPSONG")) {
            // All three timers are cancelled before the player stops, so no pending seek
            // broadcast, fade step or stop timer acts on the stopped player.
            if (isMediaPlaying()) {
                handler.removeCallbacks(seekRunnable);
                handler.removeCallbacks(fadeRunnable);
                handler.removeCallbacks(stopRunnable);
                mediaPlayer.stop();
                paused = true;
                resetAlarmVolume2();
                playing = false;
            }
            // The vibrator is cancelled even when nothing was playing.
            if (vibrator != null) {
                vibrator.cancel();
                vibrator = null;
            }
            stopServiceIfNeeded();
        } else if (actionName.endsWith("ACTION_PAUSESONG")) {
            if (isMediaPlaying()) {
                handler.removeCallbacks(seekRunnable);
                handler.removeCallbacks(fadeRunnable);
                handler.removeCallbacks(stopRunnable);
                mediaPlayer.pause();
                paused = true;
                resetAlarmVolume2();
            }
        } else {
            Bundle data = intent.getExtras();
            if (data == null) {
                DebugLog.log("Started - no intent data", this);
                return;
            }

            if (actionName.endsWith("ACTION_PLAYSONG")) {
                playRingtone(new SongRequest(data));
            } else if (actionName.endsWith("ACTION_SEEKSONG")) {
                if (!data.containsKey("INTENT_Seek")) {
                    DebugLog.log("Empty INTENT_Seek", this);
                } else {
                    // An out-of-range position is ignored, but the position broadcast is still
                    // restarted. Removing it first keeps two broadcast chains from running at
                    // once.
                    int seekPos = data.getInt("INTENT_Seek");
                    if (mediaPlayer != null) {
                        handler.removeCallbacks(seekRunnable);
                        if (seekPos >= 0 && seekPos <= mediaPlayer.getDuration()) {
                            mediaPlayer.seekTo(seekPos);
                        }

                        handler.post(seekRunnable);
                    }
                }
            } else if (actionName.endsWith("ACTION_TOGGLE")) {
                // Both keys must be present; otherwise the toggle is ignored.
                if (data.containsKey("INTENT_SongVolume") && data.containsKey("INTENT_StreamType")) {
                    final SongRequest request = new SongRequest(data);
                    volumeMode = StreamType.fromValue(request.streamType);
                    streamType = StreamType.getAudioStream(volumeMode);

                    // A player that is missing, at position 0 or at its end starts over through
                    // playRingtone; only a mid-song player is paused or resumed.
                    if (mediaPlayer == null || mediaPlayer.getCurrentPosition() == 0 || mediaPlayer.getCurrentPosition() == mediaPlayer.getDuration()) {
                        playRingtone(request);
                    } else {
                        if (isMediaPlaying()) {
                            handler.removeCallbacks(seekRunnable);
                            handler.removeCallbacks(fadeRunnable);
                            handler.removeCallbacks(stopRunnable);
                            mediaPlayer.pause();
                            paused = true;
                            resetAlarmVolume2();
                        } else {
                            // Pausing restored the system volume, so resuming in percentage mode
                            // raises the stream again and re-applies the requested level.
                            if (volumeMode == StreamType.STREAM_TYPE_PERCENTAGE && request.volume != -1) {
                                setAlarmVolume2(request.volume);
                            }
                            try {
                                mediaPlayer.start();
                            } catch (IllegalStateException e) {
                                // A stopped player cannot resume, so the sound starts from scratch.
                                e.printStackTrace();
                                if (request.volume != -1) {
                                    resetAlarmVolume2();
                                }
                                playRingtone(request);
                                return;
                            }
                            handler.post(seekRunnable);
                            if (volumeFading) {
                                handler.post(fadeRunnable);
                            }
                            if (stopScheduled) {
                                // The stop timer gets only the time left: with a 30000 ms song
                                // paused at 12000 ms it fires after 18000 ms.
                                handler.postDelayed(stopRunnable, mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition());
                            }
                            paused = false;
                        }
                    }
                }
            } else if (actionName.endsWith("ACTION_CHANGESONGVOLUME")) {
                if (data.containsKey("INTENT_SongVolume")) {
                    if (isMediaPlaying()) {
                        int soundVol = data.getInt("INTENT_SongVolume", 0);
                        // During a fade the request can only lower the volume: at 40% a request
                        // for 30% sets 30%, while a request for 60% keeps 40%. Either way the fade
                        // is cancelled and not resumed.
                        if (volumeFading) {
                            handler.removeCallbacks(fadeRunnable);
                            if (currentVolume > soundVol) {
                                setPlayerVolume(soundVol);
                                DebugLog.log("Volume set from increasing at: " + currentVolume + "% to: " + soundVol + "%", this);
                            } else {
                                DebugLog.log("Volume set current: " + currentVolume + "%", this);
                            }
                        } else {
                            handler.removeCallbacks(fadeRunnable);
                            setPlayerVolume(soundVol);
                            DebugLog.log("Volume set to: " + data.getInt("INTENT_SongVolume", 0), this);
                        }
                        volumeFading = false;
                    }
                }
            }
        }
    }

    private void playRingtone(SongRequest request) {
        // A request needs either a song name or a nonzero resource id; with neither it is dropped
        // before touching the player.
        if (TextUtils.isEmpty(request.songName)) {
            DebugLog.log("Empty ringtone name", this);
            if (request.resId == 0) {
                DebugLog.log("Empty ringtone resId", this);
                return;
            } else {
                DebugLog.log("Play ringtone from resource", this);
            }
        } else {
            DebugLog.log("Play: " + request.songName, this);
        }

        // Timers and flags left by the previous song are cleared so they cannot stop or fade the
        // new one.
        handler.removeCallbacks(seekRunnable);
        handler.removeCallbacks(fadeRunnable);
        handler.removeCallbacks(stopRunnable);
        volumeFading = false;
        stopScheduled = false;

        if (isMediaPlaying()) {
            mediaPlayer.stop();
            resetAlarmVolume2();
        }
        String oldRingtone = request.songName;

        try {
            // stopPlayback may have released and nulled the player, so a fresh player and loader
            // are created here.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                ringtoneLoader = new RingtoneLoader(mediaPlayer, this);
            }

            RingtoneLoader loader = ringtoneLoader;
            try {
                // reset returns the player to its idle state so a new data source can be loaded; a
                // player in a state that rejects reset only logs the error.
                loader.mediaPlayer.reset();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            try {
                loader.load(request);
                RingtoneLoader.prepare(loader.mediaPlayer);
            } catch (IOException e) {
                e.printStackTrace();
                // With throwOnLoadError set, the MediaException is caught below and nothing plays.
                // Otherwise the load is retried with "CODE_default_alarm", and that changed song
                // name later counts as a changed song for the stop timer.
                if (throwOnLoadError) {
                    throw new MediaException("Couldn't load ringtone: '" + request.songName + "'. Don't play.");
                }
                // Fall back to the default alarm sound
                DebugLog.log("Didn't find file: " + request.songName + ". Use default alarm.", loader.context);
                request.songName = "CODE_default_alarm";
                try {
                    loader.load(request);
                    RingtoneLoader.prepare(loader.mediaPlayer);
                } catch (IOException e2) {
                    throw new MediaException("Couldn't load default alarm ringtone");
                }
            }

            // The volume mode and audio stream are updated only after a successful load.
            volumeMode = StreamType.fromValue(request.streamType);
            streamType = StreamType.getAudioStream(volumeMode);
        } catch (MediaException e) {
            e.printStackTrace();
            return;
        }

        // A volume of -1 leaves loudness alone; other values are clamped to 0..100 before use.
        if (request.volume != -1) {
            if (StreamType.fromValue(request.streamType) == StreamType.STREAM_TYPE_PERCENTAGE) {
                if (request.volume > 100)
                    request.volume = 100;
                else if (request.volume < 0)
                    request.volume = 0;

                if (!request.increaseVolume) {
                    setAlarmVolume2(request.volume);
                    currentVolume = request.volume;
                } else {
                    currentVolume = request.startVolume;
                    maxVolume = request.volume;

                    if (maxVolume - currentVolume > 0) {
                        // The fade spreads the rise over increaseDuration: 30000 ms from 10% to
                        // 70% gives 500 ms per step. When the target is not above the start, the
                        // previous delay is kept.
                        volumeStepDelay = request.increaseDuration / (maxVolume - currentVolume);
                    }
                    setAlarmVolume2(currentVolume);
                }
            }
        }

        // Only a non-looping player ever completes, so only then is onCompletion registered.
        mediaPlayer.setLooping(request.looping);
        if (!request.looping)
            mediaPlayer.setOnCompletionListener(this);

        // A start position of 0 or one beyond the duration plays from the beginning.
        if (request.startPosition > 0 && request.startPosition <= mediaPlayer.getDuration()) {
            mediaPlayer.seekTo(request.startPosition);
        }
        mediaPlayer.start();

        playing = true;
        paused = false;

        if (request.vibrate) {
            vibrator = (android.os.Vibrator) getSystemService(
                    Context.VIBRATOR_SERVICE);
            vibrator.vibrate(vibratePattern, 0);
        }

        // Position broadcasts start only for sounds longer than two seconds.
        if (mediaPlayer.getDuration() > 2000) {
            handler.post(seekRunnable);
        }

        // Decide whether a non-looping song needs a stop timer after one play-through
        if (!request.looping && !TextUtils.isEmpty(request.songName)) {
            // Without storage permission the decision rests on the extension: paths not ending in
            // .mp3, .wav or .wave get a timer, so "alarm.ogg" is stopped after its duration. With
            // permission, the path is looked up in external MediaStore audio, then in internal
            // audio, and CursorReader.needsStopTimer decides; a path found in neither gets no
            // timer from this check.
            boolean queryFailed;
            try {
                String songPath = request.songName;
                boolean noAudio;
                if (ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    noAudio = !songPath.endsWith(".mp3") && !songPath.endsWith(".wav") && !songPath.endsWith(".wave");
                } else {
                    ContentResolver contentResolver = getContentResolver();
                    if (contentResolver == null) {
                        throw new MissingResolverException();
                    }
                    Cursor cursor1 = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "_data = ?",
                            new String[]{songPath}, null);
                    boolean found;
                    if (cursor1 != null) {
                        CursorReader media;
                        if (cursor1.moveToFirst()
                                && (media = new CursorReader().read(cursor1, MediaConstants.AUDIO_COLUMNS)) != null) {
                            noAudio = media.needsStopTimer();
                            found = true;
                        } else {
                            found = false;
                            noAudio = false;
                        }
                        cursor1.close();
                    } else {
                        found = false;
                        noAudio = false;
                    }
                    if (!found) {
                        Cursor cursor2 = contentResolver.query(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, null, "_data = ?",
                                new String[]{songPath}, null);
                        if (cursor2 != null) {
                            if (cursor2.moveToFirst()) {
                                CursorReader media = new CursorReader().read(cursor2, MediaConstants.AUDIO_COLUMNS);
                                if (media != null) {
                                    noAudio = media.needsStopTimer();
                                }
                            }
                            cursor2.close();
                        }
                    }
                }

                // A timer is also set when the name changed during loading, which happens after
                // the fall back to the default alarm.
                if (noAudio || !TextUtils.isEmpty(oldRingtone) && !oldRingtone.equals(request.songName)) {
                    stopScheduled = true;
                    handler.postDelayed(stopRunnable, mediaPlayer.getDuration());
                }
                queryFailed = false;
            } catch (SQLException e) {
                e.printStackTrace();
                // The error message picks the notification: "disk i/o error" and "unable to open
                // database file" both show the disk I/O text, and any other or empty message shows
                // the general database text.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    if (e.getMessage().toLowerCase(Locale.getDefault()).contains("disk i/o error")) {
                        ErrorNotifier.showError(
                                getString(ErrorStrings.notificationErrorReporter_SqlError_DiskIOError),
                                this);
                    } else if (e.getMessage().toLowerCase().contains("unable to open database file")) {
                        ErrorNotifier.showError(
                                getString(ErrorStrings.notificationErrorReporter_SqlError_DiskIOError),
                                this);
                    } else {
                        ErrorNotifier.showError(
                                getString(ErrorStrings.notificationErrorReporter_SqlError_DatabaseError),
                                this);
                    }
                } else {
                    ErrorNotifier.showError(
                            getString(ErrorStrings.notificationErrorReporter_SqlError_DatabaseError),
                            this);
                }
                queryFailed = true;
            } catch (MissingResolverException e) {
                e.printStackTrace();
                queryFailed = true;
            }

            // When the lookup failed, a stop timer is scheduled anyway, as with a file needing
            // one.
            if (queryFailed) {
                stopScheduled = true;
                handler.postDelayed(stopRunnable, mediaPlayer.getDuration());
            }
        }

        // The fade starts only after playback has begun; its first step raises currentVolume by
        // one before applying it.
        if (request.increaseVolume) {
            handler.post(fadeRunnable);
        }
    }

    /**
     * Saves the stream's current level, raises the stream to its maximum, then sets the player's
     * own volume as a percentage of that; with a stream maximum of 7 and vol 50, the stream is at
     * 7 and the player at 0.5. An IllegalStateException from the player is only logged.
     */
    private void setAlarmVolume2(int vol) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        final int maxVol = audioManager.getStreamMaxVolume(streamType);
        savedAlarmVolume = audioManager.getStreamVolume(streamType);

        try {
            mediaPlayer.setAudioStreamType(streamType);
            DebugLog.log("setAlarmVolume(). Was: " + savedAlarmVolume + " of " + maxVol, this);

            audioManager.setStreamVolume(streamType, maxVol, 16);

            setPlayerVolume(vol);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            DebugLog.log("setAlarmVolume(). Failed: " + e.getMessage(), this);
        }
    }

    /**
     * Acts only in percentage mode and only while the stream is still at its maximum; a stream
     * already moved off maximum is left as it is.
     */
    private void resetAlarmVolume2() {
        if (volumeMode == StreamType.STREAM_TYPE_PERCENTAGE) {
            DebugLog.log("resetAlarmVolume() to: " + savedAlarmVolume, this);

            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            final int curVol = audioManager.getStreamVolume(streamType);
            final int maxVol = audioManager.getStreamMaxVolume(streamType);

            if (curVol == maxVol) {
                audioManager.setStreamVolume(streamType, savedAlarmVolume, 16);
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        DebugLog.log("onCompletion()", this);
        stopPlayback(false);
    }

    /**
     * Shared by completion and the stop timer: it clears state and timers, restores volume, and
     * releases the player unless keepPlayerAlive is set, leaving null so playRingtone builds a new
     * one. It then broadcasts ACTION_ENDOFSONG and may stop the service.
     */
    private void stopPlayback(boolean forceStopMediaPlayer) {
        playing = false;
        paused = false;
        volumeFading = false;
        stopScheduled = false;

        if (handler != null) {
            handler.removeCallbacks(seekRunnable);
            handler.removeCallbacks(fadeRunnable);
            handler.removeCallbacks(stopRunnable);
        }
        resetAlarmVolume2();
        if (forceStopMediaPlayer) {
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
            } catch (Exception ignored) {
            }
        }

        if (mediaPlayer != null && !keepPlayerAlive) {
            try {
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception ignored) {
            }
        }

        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }

        sendBroadcast(new Intent(getPackageName() + ".ACTION_ENDOFSONG"));
        stopServiceIfNeeded();
    }

    @Override
    public void onDestroy() {
        DebugLog.log("onDestroy() - stopping service.", this);
        super.onDestroy();

        // The handler is nulled after its callbacks are removed.
        handler.removeCallbacks(seekRunnable);
        handler.removeCallbacks(fadeRunnable);
        handler.removeCallbacks(stopRunnable);
        handler = null;

        volumeFading = false;

        if (mediaPlayer != null) {
            try {
                if (isMediaPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (Exception ignored) {
            }

            try {
                mediaPlayer.release();
            } catch (Exception ignored) {
            }
        }
        mediaPlayer = null;

        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }

        playing = false;
        paused = false;
        resetAlarmVolume2();

        // The loader's references to the player and this service are cleared before the loader is
        // dropped.
        RingtoneLoader loader = ringtoneLoader;
        loader.mediaPlayer = null;
        loader.context = null;
        ringtoneLoader = null;

        DebugLog.log("onDestroy() - service stopped.", this);
    }

    /**
     * Fired by a delayed post after the remaining play time; it forces the player to stop before
     * cleanup.
     */
    private Runnable stopRunnable = new Runnable() {

        @Override
        public void run() {
            DebugLog.log("Stop playback", MediaPlayerService.this);
            stopPlayback(true);
        }
    };

    private Runnable fadeRunnable = new Runnable() {

        @Override
        public void run() {
            if (!isMediaPlaying()) {
                volumeFading = false;
            } else {
                // Steps one percent per run: from 69% with a 70% target, 70% is applied and the
                // step is rescheduled, and the next run reaches 71% and ends the fade.
                currentVolume = ++currentVolume;
                if (currentVolume <= maxVolume) {
                    volumeFading = true;
                    DebugLog.log("Vol: " + currentVolume + "%", MediaPlayerService.this);
                    setPlayerVolume(currentVolume);

                    handler.postDelayed(this, volumeStepDelay);
                } else {
                    volumeFading = false;
                }
            }
        }
    };

    private void setPlayerVolume(int volumePercent) {
        if (mediaPlayer != null) {
            // Maps a percentage to the player's 0..1 scale, the same value for both channels: 35
            // becomes 0.35.
            final float vol = volumePercent / 100f;
            mediaPlayer.setVolume(vol, vol);
        }
    }

    private void stopServiceIfNeeded() {
        // The service stops itself only when stopWhenDone is set; otherwise it stays alive after a
        // song ends.
        if (stopWhenDone) {
            this.stopSelf();
        }
    }

    /**
     * A null player, or one whose state makes isPlaying throw, counts as not playing.
     */
    private boolean isMediaPlaying() {
        boolean isPlaying = false;
        if (mediaPlayer != null) {
            try {
                isPlaying = mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return isPlaying;
    }
}
