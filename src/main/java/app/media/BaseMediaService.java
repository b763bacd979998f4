/*
 * Runs a background service that plays one sound at a time, keeps a queue of further sounds and
 * stops itself once idle. handleCommand turns each start intent into a message for a PlayerHandler
 * on a PlayerThread, and messageCallback carries out that message there. startSong loads the
 * MediaPlayer through prepareSong and sets volume through applySongParams and setupPlayback. It
 * then schedules position broadcasts, a step-by-step volume ramp and, for some files, a timed end
 * of song. finishSong ends a song, restores the saved stream volume and either starts the next
 * queued bundle or arms an idle check that calls stopSelf.
 */
package app.media;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.activity.AppHelper;
import androidx.appcompat.app.y_2;

import app.notification.compat.AppUtils;
import app.slider.index.IndexSelector;
import app.slider.index.VolumeStep;
import app.state.AppSingleton;
import media.SongConfig;
import ringtone.AudioFileChecker;

import com.drabedex.utils.media.player.MediaPlayerCreationException;
import com.drabedex.utils.media.ringtone.NullContentResolverException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;

public class BaseMediaService extends Service implements MediaPlayer.OnCompletionListener
{
   /**
    * Actions are matched with endsWith in handleCommand, so a name with any prefix, such as the
    * package name, selects the same command; ACTION_SEEKSONG is also the suffix of the position
    * broadcast sent while playing.
    */
   public static final String ACTION_PLAYSONG = "ACTION_PLAYSONG";
   public static final String ACTION_PAUSESONG = "ACTION_PAUSESONG";
   public static final String ACTION_STOPSONG = "ACTION_STOPSONG";
   public static final String ACTION_SEEKSONG = "ACTION_SEEKSONG";
   public static final String ACTION_CHANGESONGVOLUME = "ACTION_CHANGESONGVOLUME";
   public static final String ACTION_TOGGLE = "ACTION_TOGGLE";
   public static final String ACTION_DESTROY_SAFELY = "ACTION_DESTROY_SAFELY";
   /**
    * Message codes for the handler: handleCommand posts codes 1 to 6 from intents, while 7 to 10
    * are only sent by the service itself to drive the volume ramp, position broadcasts,
    * end-of-song timer and idle shutdown.
    */
   private static final int HANDLER_MESSAGE_PLAYSONG = 1;
   private static final int HANDLER_MESSAGE_STOPSONG = 2;
   private static final int HANDLER_MESSAGE_PAUSESONG = 3;
   private static final int HANDLER_MESSAGE_TOGGLE = 4;
   private static final int HANDLER_MESSAGE_SEEKSONG = 5;
   private static final int HANDLER_MESSAGE_CHANGESONGVOLUME = 6;
   private static final int HANDLER_MESSAGE_UPDATEVOLUME = 7;
   private static final int HANDLER_MESSAGE_UPDATESEEK = 8;
   private static final int HANDLER_MESSAGE_ENDOFSONG = 9;
   private static final int HANDLER_MESSAGE_IDLE_CHECK = 10;
   /**
    * Used with repeat index 0: wait 500 ms, vibrate 500 ms, and repeat until cancel is called in
    * STOPSONG, finishSong or onDestroy.
    */
   public static final long[] VIBRATE_PATTERN = new long[]{500L, 500L};
   /**
    * Idle shutdown is considered only while started is true and preparing is false; handleCommand
    * sets started on ACTION_DESTROY_SAFELY, and startSong holds preparing true while it builds its
    * SongConfig.
    */
   public static volatile boolean started;
   public static volatile boolean preparing;
   /**
    * When true, a song file that fails to load aborts playback in prepareSong instead of falling
    * back to the config's songType.
    */
   public static volatile boolean failOnMissingFile;
   /**
    * Set in onCreate and cleared in onDestroy; while false, incoming messages are ignored and
    * sendCommand, sendCommandDelayed and postMessage enqueue nothing.
    */
   public static boolean serviceRunning = false;
   /**
    * When true, finishSong keeps the MediaPlayer instead of releasing it once the queue is empty.
    */
   public static volatile boolean keepPlayerAlive;
   /**
    * Ordered (stream volume, player volume) steps built by setupPlayback; index is the current
    * step and lastIndex the step where a ramp stops.
    */
   public IndexSelector volumeSelector;
   public VolumeStep currentStep;
   public MediaPlayer mediaPlayer;
   public Vibrator vibrator;
   public PlayerHandler handler;
   public PlayerThread handlerThread;
   public MediaPlayerInitializer playerWrapper;
   /**
    * Guards startSong and finishSong; finishSong calls startSong while holding it, which works
    * because Java monitors are reentrant.
    */
   public final Object lock = new Object();
   public volatile boolean rampingVolume;
   /**
    * Volume percentages set by applySongParams; a ramp runs from startVolume towards targetVolume.
    */
   public int startVolume;
   public int targetVolume = 100;
   /**
    * Stream volume read before playback changed it; -1 means nothing to restore.
    */
   public int savedStreamVolume = -1;
   /**
    * Last stream volume set by the ramp, so UPDATEVOLUME calls setStreamVolume only when a step
    * changes it; setupPlayback resets it to 1.
    */
   public int lastStreamVolume = 1;
   /**
    * Milliseconds between ramp steps, recomputed by applySongParams for increasing songs.
    */
   public int volumeStepDelay = 100;
   /**
    * True while an ENDOFSONG timer stands in for the completion callback; TOGGLE sets the timer
    * again for the remaining time on resume.
    */
   public volatile boolean endOfSongPending;
   /**
    * Stream type, usage and content type used for the player's audio attributes and for every
    * setStreamVolume call; startSong and TOGGLE update them.
    */
   public volatile int streamType;
   public volatile int encodedStreamType;
   public volatile int audioUsage;
   public volatile int audioContentType;
   /**
    * Song bundles waiting to play, oldest first: startSong appends when a song queues behind a
    * playing one or repeats, finishSong polls the head, and a non-queued song clears the list.
    */
   public final LinkedList<Bundle> pendingSongs = new LinkedList<>();
   /**
    * Runs on the PlayerThread looper for every message; it returns true for each code it handles
    * and false for unknown codes.
    */
   public final Handler.Callback messageCallback = new Handler.Callback()
   {
      @Override
      public final boolean handleMessage(Message message) {
         Bundle data = message.getData();
         int what = message.what;

         if(what == HANDLER_MESSAGE_IDLE_CHECK) {
            // Stops the service when nothing is queued, playing or waiting in the handler
            if(started && !preparing) {
               // Queued songs, playback or any other pending message (see hasPendingMessages) keep
               // the service alive; nothing re-arms the check here, so a later scheduleIdleCheck
               // call must do it.
               if(pendingSongs != null && pendingSongs.size() != 0) {
                  logDebug(BaseMediaService.this);
               } else if(!isPlaying()) {
                  if(!hasPendingMessages()) {
                     logDebug(BaseMediaService.this);
                     stopSelf();
                  } else {
                     logDebug(BaseMediaService.this);
                  }
               } else {
                  logDebug(BaseMediaService.this);
               }
            }
            return true;
         } else if (!BaseMediaService.serviceRunning) {
            logDebug(BaseMediaService.this);
            return true;
         } else {
            if (what != HANDLER_MESSAGE_PLAYSONG) {
               if (what == HANDLER_MESSAGE_STOPSONG) {
                  // Stopping cancels the position broadcasts, volume ramp and end-of-song timer
                  // first so none of them act on the stopped player, then puts back the stream
                  // volume saved by setupPlayback.
                  if(isPlaying()) {
                     cancelMessages(HANDLER_MESSAGE_UPDATESEEK);
                     cancelMessages(HANDLER_MESSAGE_UPDATEVOLUME);
                     cancelMessages(HANDLER_MESSAGE_ENDOFSONG);
                     mediaPlayer.stop();
                     restoreVolume();
                  }

                  // The vibrator is cancelled even when nothing is playing.
                  if(vibrator != null) {
                     vibrator.cancel();
                     vibrator = null;
                  }

                  // Arms the idle shutdown, which stops the service unless new work arrives before
                  // the delay ends.
                  scheduleIdleCheck();
                  return true;
               }

               if (what == HANDLER_MESSAGE_PAUSESONG) {
                  // Pausing also cancels the idle check, so a paused player keeps the service
                  // alive until another command arrives; the player keeps its position for TOGGLE
                  // to resume.
                  if(isPlaying()) {
                     cancelMessages(HANDLER_MESSAGE_UPDATESEEK);
                     cancelMessages(HANDLER_MESSAGE_UPDATEVOLUME);
                     cancelMessages(HANDLER_MESSAGE_ENDOFSONG);
                     cancelMessages(HANDLER_MESSAGE_IDLE_CHECK);
                     mediaPlayer.pause();
                     restoreVolume();
                  }
                  return true;
               }

               if (what == HANDLER_MESSAGE_TOGGLE) {
                  // TOGGLE needs both a volume and a stream type; without them the message is
                  // ignored.
                  if(data.containsKey("INTENT_SongVolume") && data.containsKey("INTENT_StreamType")) {
                     int volume = data.getInt("INTENT_SongVolume", -1);
                     int requestedStreamType = data.getInt("INTENT_StreamType", 0);
                     int defaultUsage;
                     // The default usage follows the requested stream type; an
                     // INTENT_AudioUsageType extra overrides it, and the content type defaults to
                     // 0.
                     if(requestedStreamType == 0 || requestedStreamType == 3) {
                        defaultUsage = 4;
                     } else if(requestedStreamType == 2) {
                        defaultUsage = 1;
                     } else if(requestedStreamType == 1) {
                        defaultUsage = 5;
                     } else if(requestedStreamType == 4) {
                        defaultUsage = 6;
                     } else {
                        defaultUsage = 0;
                     }

                     int usage = data.getInt("INTENT_AudioUsageType", defaultUsage);
                     int contentType = data.getInt("INTENT_AudioContentType", 0);
                     encodedStreamType = y_2.codeOfValue(requestedStreamType);
                     streamType = y_2.audioStreamOf(encodedStreamType);
                     audioUsage = usage;
                     audioContentType = contentType;
                     // A player between its start and its end counts as mid-song: it is paused if
                     // playing and resumed otherwise; at position 0, at the end, or with no
                     // player, the bundle starts a new song through startSong.
                     if(mediaPlayer != null && mediaPlayer.getCurrentPosition() != 0 && mediaPlayer.getCurrentPosition() != mediaPlayer.getDuration()) {
                        if(isPlaying()) {
                           cancelMessages(HANDLER_MESSAGE_UPDATESEEK);
                           cancelMessages(HANDLER_MESSAGE_UPDATEVOLUME);
                           cancelMessages(HANDLER_MESSAGE_ENDOFSONG);
                           mediaPlayer.pause();
                           restoreVolume();
                        } else {
                           // Resuming rebuilds the volume steps for the given volume and saves the
                           // current stream volume again before starting.
                           setupPlayback(volume);
                           try {
                              mediaPlayer.start();
                           } catch (IllegalStateException e) {
                              // Rethrown as IllegalArgumentException;
                              // PlayerHandler.dispatchMessage catches it and passes it to
                              // logError.
                              throw new IllegalArgumentException("Media player not initialized", e);
                           }

                           sendCommand(HANDLER_MESSAGE_UPDATESEEK);
                           // A ramp that was running when playback paused continues from its
                           // current step.
                           if(rampingVolume) {
                              sendCommand(HANDLER_MESSAGE_UPDATEVOLUME);
                           }

                           if(endOfSongPending) {
                              // The timer gets only the remaining time, e.g. a 30000 ms song
                              // paused at 12000 ms ends after 18000 ms.
                              sendCommandDelayed(HANDLER_MESSAGE_ENDOFSONG, (long)(mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition()));
                           }
                        }
                     } else {
                        startSong(data);
                     }
                  }
                  return true;
               }

               if (what == HANDLER_MESSAGE_SEEKSONG) {
                  if(!data.containsKey("INTENT_Seek")) {
                     logDebug(BaseMediaService.this);
                  } else {
                     int seek = data.getInt("INTENT_Seek");
                     if(mediaPlayer != null) {
                        cancelMessages(HANDLER_MESSAGE_UPDATESEEK);
                        if(seek >= 0 && seek <= mediaPlayer.getDuration()) {
                           mediaPlayer.seekTo(seek);
                        }

                        sendCommand(HANDLER_MESSAGE_UPDATESEEK);
                     }
                  }
                  return true;
               }

               if (what == HANDLER_MESSAGE_CHANGESONGVOLUME) {
                  // Volume changes apply only while playing, and any running ramp is stopped.
                  if(data.containsKey("INTENT_SongVolume") && isPlaying()) {
                     int volume = data.getInt("INTENT_SongVolume", 0);
                     // During a ramp, a request below startVolume is applied, while a request at
                     // or above it only stops the ramp at its current step.
                     if(rampingVolume) {
                        cancelMessages(HANDLER_MESSAGE_UPDATEVOLUME);
                        if(startVolume > volume) {
                           setPlayerVolume(volume);
                           logDebug(BaseMediaService.this);
                        } else {
                           logDebug(BaseMediaService.this);
                        }
                     } else {
                        cancelMessages(HANDLER_MESSAGE_UPDATEVOLUME);
                        // Only the player gain changes here; the stream volume stays where
                        // setupPlayback or the ramp left it.
                        setPlayerVolume(volume);
                        logDebug(BaseMediaService.this);
                     }

                     rampingVolume = false;
                  }
                  return true;
               }

               if (what == HANDLER_MESSAGE_UPDATEVOLUME) {
                  // Each tick moves one step towards lastIndex and schedules itself again after
                  // volumeStepDelay ms; stopped playback or reaching lastIndex ends the ramp.
                  if(!isPlaying()) {
                     rampingVolume = false;
                  } else {
                     IndexSelector selector = volumeSelector;
                     if(selector.index < selector.lastIndex) {
                        rampingVolume = true;
                        selector.index = selector.index + 1;
                        currentStep = (VolumeStep)selector.steps.get(selector.index);
                        // setStreamVolume is called only when the step's stream volume differs
                        // from the previous one, e.g. at the (3, 66) step that follows (2, 100).
                        if(lastStreamVolume != currentStep.streamVolume) {
                           lastStreamVolume = currentStep.streamVolume;
                           AudioManager audioManager = (AudioManager)getSystemService("audio");
                           try {
                              audioManager.setStreamVolume(streamType, currentStep.streamVolume, 16);
                           } catch (SecurityException e) {
                              // When the platform refuses the stream volume change, the
                              // cx_dnd_crash preference is stored with a synchronous commit, and
                              // the ramp goes on changing only the player volume.
                              PreferenceManager.getDefaultSharedPreferences(BaseMediaService.this).edit()
                                    .putBoolean("cx_dnd_crash", true).commit();
                              e.getMessage();
                              logDebug(BaseMediaService.this);
                           }
                        }

                        setPlayerVolume(currentStep.playerVolume);
                        sendCommandDelayed(HANDLER_MESSAGE_UPDATEVOLUME, (long)volumeStepDelay);
                     } else {
                        rampingVolume = false;
                     }
                  }
                  return true;
               }

               if (what == HANDLER_MESSAGE_UPDATESEEK) {
                  // Broadcasts the position in ms once per second as packageName.ACTION_SEEKSONG
                  // with INTENT_Seek; the loop ends when the position reaches the duration, the
                  // player throws, or playback stops.
                  if(isPlaying()) {
                     int currentPosition;
                     try {
                        currentPosition = mediaPlayer.getCurrentPosition();
                        if(currentPosition >= mediaPlayer.getDuration()) {
                           return true;
                        }
                     } catch (IllegalStateException | NullPointerException e) {
                        return true;
                     }

                     Intent intent = new Intent(getPackageName() + "." + ACTION_SEEKSONG);
                     intent.putExtra("INTENT_Seek", currentPosition);
                     sendBroadcast(intent);
                     sendCommandDelayed(HANDLER_MESSAGE_UPDATESEEK, 1000L);
                  }
                  return true;
               }

               if (what == HANDLER_MESSAGE_ENDOFSONG) {
                  // Timer path for songs whose completion callback is not relied on;
                  // finishSong(true) stops the player itself because it may still be running.
                  logDebug(BaseMediaService.this);
                  finishSong(true);
                  return true;
               }

               // Unknown codes return false, so the Handler's own handleMessage receives them.
               return false;
            } else {
               BaseMediaService.this.startSong(data);
               return true;
            }
         }
      }
   };

   public static void logDebug(Context context) {
      AppSingleton singleton = AppSingleton.instance;
      if(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("LOGGING_ENABLED", false)) {
         AppSingleton.getInstance();
      }

   }

   public static void logError(Exception exception, Context context) {
      AppSingleton singleton = AppSingleton.instance;
      if(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("LOGGING_ENABLED", false)) {
         AppSingleton.getInstance();
         exception.getStackTrace().toString();
      }

   }

   /**
    * Arms the idle check only when no song is queued and no other message is pending; because
    * sendCommandDelayed first removes any earlier idle check, at most one is queued. The delay is
    * 5000 ms on API 26 and later and 60000 ms before.
    */
   public final void scheduleIdleCheck() {
      if(started && !preparing) {
         if ((this.pendingSongs == null || this.pendingSongs.size() == 0) && !this.hasPendingMessages()) {
            if (Build.VERSION.SDK_INT >= 26) {
               logDebug(this);
               this.sendCommandDelayed(HANDLER_MESSAGE_IDLE_CHECK, 5000L);
            } else {
               logDebug(this);
               this.sendCommandDelayed(HANDLER_MESSAGE_IDLE_CHECK, 60000L);
            }
         } else {
            logDebug(this);
         }
      }

   }

   /**
    * Turns a start intent into a handler message on the thread that delivers onStartCommand, so
    * the work itself happens later on the PlayerThread; intents without an action or arriving
    * while serviceRunning is false are dropped, and any exception goes to logError.
    */
   public final void handleCommand(Intent intent) {
      try {
         if (intent == null) {
            logDebug(this);
            return;
         }

         if (!serviceRunning) {
            logDebug(this);
            return;
         }

         String action = intent.getAction();
         if (TextUtils.isEmpty(action)) {
            logDebug(this);
            return;
         }

         logDebug(this);
         // DESTROY_SAFELY is checked first: it sets the flags so the idle check can pass, clears
         // every queued message, stops playback and sends an immediate idle check, which calls
         // stopSelf unless songs are still queued.
         if (action.endsWith(ACTION_DESTROY_SAFELY)) {
            logDebug(this);
            started = true;
            preparing = false;
            this.cancelAllMessages();
            if (this.isPlaying()) {
               this.mediaPlayer.stop();
               restoreVolume();
            }

            this.sendCommand(HANDLER_MESSAGE_IDLE_CHECK);
            return;
         }

         Message message;
         // STOP and PAUSE need no extras; the other actions carry their parameters in the extras
         // and are dropped without them.
         if (action.endsWith(ACTION_STOPSONG)) {
            sendCommand(HANDLER_MESSAGE_STOPSONG);
         } else if (action.endsWith(ACTION_PAUSESONG)) {
            sendCommand(HANDLER_MESSAGE_PAUSESONG);
         } else {
            Bundle extras = intent.getExtras();
            if (extras == null) {
               logDebug(this);
               return;
            }

            if (action.endsWith(ACTION_PLAYSONG)) {
               if (this.handler != null) {
                  // Without a handler, Message.obtain gives a message that postMessage then
                  // discards, since it also requires a handler.
                  message = this.handler.obtainMessage(HANDLER_MESSAGE_PLAYSONG);
               } else {
                  message = Message.obtain();
               }

               message.setData(extras);
               postMessage(message);
            } else if (action.endsWith(ACTION_SEEKSONG)) {
               if (this.handler != null) {
                  message = this.handler.obtainMessage(HANDLER_MESSAGE_SEEKSONG);
               } else {
                  message = Message.obtain();
               }

               message.setData(extras);
               postMessage(message);
            } else if (action.endsWith(ACTION_TOGGLE)) {
               if (this.handler != null) {
                  message = this.handler.obtainMessage(HANDLER_MESSAGE_TOGGLE);
               } else {
                  message = Message.obtain();
               }

               message.setData(extras);
               postMessage(message);
            } else if (action.endsWith(ACTION_CHANGESONGVOLUME)) {
               if (this.handler != null) {
                  message = this.handler.obtainMessage(HANDLER_MESSAGE_CHANGESONGVOLUME);
               } else {
                  message = Message.obtain();
               }

               message.setData(extras);
               postMessage(message);
            }
         }
      } catch (Exception e) {
         logError(e, this);
      }

   }

   /**
    * Counts every code except IDLE_CHECK, so an idle check already waiting does not count as work
    * for scheduleIdleCheck or the idle handler.
    */
   public final boolean hasPendingMessages() {
      if(this.handler != null && (this.handler.hasMessages(HANDLER_MESSAGE_PLAYSONG) || this.handler.hasMessages(HANDLER_MESSAGE_STOPSONG) || this.handler.hasMessages(HANDLER_MESSAGE_PAUSESONG) || this.handler.hasMessages(HANDLER_MESSAGE_TOGGLE) || this.handler.hasMessages(HANDLER_MESSAGE_SEEKSONG) || this.handler.hasMessages(HANDLER_MESSAGE_CHANGESONGVOLUME) || this.handler.hasMessages(HANDLER_MESSAGE_UPDATEVOLUME) || this.handler.hasMessages(HANDLER_MESSAGE_UPDATESEEK) || this.handler.hasMessages(HANDLER_MESSAGE_ENDOFSONG))) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Creates the player if finishSong released it, resets it and loads config. On IOException it
    * either throws (failOnMissingFile) or replaces config.songPath with config.songType and tries
    * once more, so the caller sees the changed path afterwards.
    */
   public final void prepareSong(SongConfig config) throws MediaPlayerCreationException {
      if (this.mediaPlayer == null) {
         this.mediaPlayer = new MediaPlayer();
         this.playerWrapper = new MediaPlayerInitializer(this.mediaPlayer, this);
      }

      MediaPlayerInitializer initializer = this.playerWrapper;

      // reset returns the player to idle so it can take a new data source; a failure is printed
      // and loading still goes ahead.
      try {
         initializer.player.reset();
      } catch (IllegalStateException e) {
         e.printStackTrace();
      }

      try {
         initializer.initializeMediaPlayer(config);
         try {
            // prepare is synchronous, so the song's duration is known when prepareSong returns; an
            // IllegalStateException becomes MediaPlayerCreationException.
            initializer.player.prepare();
         } catch (IllegalStateException e) {
            throw new MediaPlayerCreationException(e);
         }
      } catch (IOException e) {
         if (failOnMissingFile) {
            throw new MediaPlayerCreationException(y_2.k(new StringBuilder("Couldn't load ringtone: '"), config.songPath, "'. Don't play."));
         } else {
            AppHelper.log("Didn't find file, use default: " + config.songType);
            Context context = initializer.context;
            AppSingleton singleton = AppSingleton.instance;
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("LOGGING_ENABLED", false)) {
               AppSingleton.getInstance();
            }

            // Fall back to the default sound
            config.songPath = config.songType;

            try {
               initializer.initializeMediaPlayer(config);
               try {
                  initializer.player.prepare();
               } catch (IllegalStateException e1) {
                  throw new MediaPlayerCreationException(e1);
               }
            } catch (IOException e1) {
               throw new MediaPlayerCreationException("Couldn't load default sound ringtone");
            }
         }
      }
   }

   /**
    * Reports false when there is no player or when isPlaying throws IllegalStateException in the
    * player's current state.
    */
   public final boolean isPlaying() {
      if (this.mediaPlayer == null) {
         return false;
      } else {
         try {
            return this.mediaPlayer.isPlaying();
         } catch (IllegalStateException e) {
            e.printStackTrace();
            return false;
         }
      }
   }

   /**
    * stopPlayer is true from the ENDOFSONG timer, where the player may still run, and false from
    * onCompletion, where it has already stopped. Afterwards it broadcasts
    * packageName.ACTION_ENDOFSONG and either releases the player and arms the idle check, or
    * starts the next queued bundle.
    */
   public final void finishSong(boolean stopPlayer) {
      synchronized(this.lock) {
         this.rampingVolume = false;
         this.endOfSongPending = false;
         if(this.vibrator != null) {
            this.vibrator.cancel();
            this.vibrator = null;
         }

         // All four timers are cancelled so an old ramp, position loop or end timer cannot touch
         // the next song.
         if(this.handler != null) {
            this.cancelMessages(HANDLER_MESSAGE_UPDATESEEK);
            this.cancelMessages(HANDLER_MESSAGE_UPDATEVOLUME);
            this.cancelMessages(HANDLER_MESSAGE_ENDOFSONG);
            this.cancelMessages(HANDLER_MESSAGE_IDLE_CHECK);
         }

         if(stopPlayer) {
            try {
               if(this.mediaPlayer != null) {
                  this.mediaPlayer.stop();
               }
            } catch (Exception ignored) {
            }
         }

         restoreVolume();
         this.sendBroadcast(new Intent(this.getPackageName() + ".ACTION_ENDOFSONG"));
         if(this.pendingSongs.isEmpty()) {
            if(this.mediaPlayer != null && !keepPlayerAlive) {
               try {
                  if(this.mediaPlayer.isPlaying()) {
                     this.mediaPlayer.stop();
                  }

                  // After release, mediaPlayer is null, so the next prepareSong creates a new
                  // player.
                  this.mediaPlayer.reset();
                  this.mediaPlayer.release();
                  this.mediaPlayer = null;
               } catch (Exception ignored) {
               }
            }

            this.scheduleIdleCheck();
            return;
         }

         Bundle nextSong = this.pendingSongs.pollFirst();
         logDebug(this);
         this.startSong(nextSong);
      }
   }

   /**
    * Plays one song bundle under lock. A bundle with no path and songResId 0 is ignored, and a
    * queued bundle waits behind a playing song. Otherwise running timers and playback stop, the
    * player is prepared, volume and looping are applied, and the position, end-of-song and ramp
    * messages are scheduled.
    */
   public final void startSong(Bundle bundle) {
      // preparing stays true until the SongConfig exists, so an idle check in the meantime does
      // not stop the service.
      preparing = true;
      synchronized(this.lock) {
         SongConfig config = new SongConfig(bundle);
         preparing = false;
         if(TextUtils.isEmpty(config.songPath)) {
            logDebug(this);
            if(config.songResId == 0) {
               logDebug(this);
               return;
            }

            logDebug(this);
         } else {
            logDebug(this);
         }

         // A non-queued song discards everything queued and interrupts the current one; a queued
         // song plays at once when nothing is playing.
         if(!config.queue) {
            this.pendingSongs.clear();
         } else if(this.isPlaying()) {
            logDebug(this);
            this.pendingSongs.add(bundle);
            return;
         }

         this.cancelMessages(HANDLER_MESSAGE_UPDATESEEK);
         this.cancelMessages(HANDLER_MESSAGE_UPDATEVOLUME);
         this.cancelMessages(HANDLER_MESSAGE_ENDOFSONG);
         this.cancelMessages(HANDLER_MESSAGE_IDLE_CHECK);
         this.rampingVolume = false;
         this.endOfSongPending = false;
         if(this.isPlaying()) {
            this.mediaPlayer.stop();
            restoreVolume();
         }

         // Kept before prepareSong, which may replace config.songPath with the default; a
         // difference later shows that the fallback was used.
         String requestedPath = config.songPath;
         try {
            this.prepareSong(config);
            // Stream settings are taken from the config only after a successful prepare; on
            // failure the song is dropped and the previous values stay.
            this.encodedStreamType = y_2.codeOfValue(config.streamType);
            this.streamType = y_2.audioStreamOf(this.encodedStreamType);
            this.audioUsage = config.audioUsage;
            this.audioContentType = config.audioContent;
         } catch (MediaPlayerCreationException e) {
            AppSingleton singleton = AppSingleton.instance;
            if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("LOGGING_ENABLED", false)) {
               AppSingleton.getInstance();
               e.getStackTrace().toString();
            }

            e.printStackTrace();
            return;
         }

         // Sets up the stream and player volume on the prepared player and saves the stream volume
         // that finishSong or STOPSONG later restores.
         this.applySongParams(config);
         this.mediaPlayer.setLooping(config.looping);
         // Looping songs never complete, so only non-looping ones get the completion listener.
         if(!config.looping) {
            this.mediaPlayer.setOnCompletionListener(this);
         }

         int seek = config.seek;
         // A start offset is applied only when it is positive and within the duration, e.g. 5000
         // ms in a 3000 ms sound is ignored.
         if(seek > 0 && seek <= this.mediaPlayer.getDuration()) {
            this.mediaPlayer.seekTo(config.seek);
         }

         int repeatCount = config.repeatCount;
         // Each of the repeatCount − 1 copies carries INTENT_RepeatCount 0; e.g. repeatCount 3
         // queues two copies.
         bundle.putInt("INTENT_RepeatCount", 0);
         for(int i = 1; i < repeatCount; ++i) {
            this.pendingSongs.add((Bundle)bundle.clone());
         }

         this.mediaPlayer.start();
         if(config.vibrate) {
            this.vibrator = (Vibrator)this.getSystemService("vibrator");
            this.vibrator.vibrate(VIBRATE_PATTERN, 0);
         }

         // Position broadcasts start only for sounds longer than 2000 ms.
         if(this.mediaPlayer.getDuration() > 2000) {
            this.sendCommand(HANDLER_MESSAGE_UPDATESEEK);
         }

         // Schedule the end of the song when completion may not be reported
         checkEnd: {
            // An Ogg file or a fallback path gets a timer for the full duration; break checkEnd
            // skips the lines below, which set the same timer when the file check throws.
            if(!config.looping && !TextUtils.isEmpty(config.songPath)) {
               try {
                  boolean isOgg = AudioFileChecker.isOggAudio(this, config.songPath);
                  if(isOgg || !TextUtils.isEmpty(requestedPath) && !requestedPath.equals(config.songPath)) {
                     this.endOfSongPending = true;
                     if(this.mediaPlayer != null) {
                        this.sendCommandDelayed(HANDLER_MESSAGE_ENDOFSONG, (long)this.mediaPlayer.getDuration());
                     }
                  }
                  break checkEnd;
               } catch (SQLException e) {
                  e.printStackTrace();
                  AppUtils.handleSqlException(e, this);
               } catch (NullContentResolverException e) {
                  e.printStackTrace();
               }

               this.endOfSongPending = true;
               this.sendCommandDelayed(HANDLER_MESSAGE_ENDOFSONG, (long)this.mediaPlayer.getDuration());
            }
         }

         // The ramp starts at once from the step that setupPlayback selected for startVolume.
         if(config.increasing) {
            this.sendCommand(HANDLER_MESSAGE_UPDATEVOLUME);
         }
      }
   }

   public final void cancelMessages(int what) {
      if(this.handler != null) {
         this.handler.removeMessages(what);
      }

   }

   /**
    * Clears every code including IDLE_CHECK, so no idle shutdown stays armed either.
    */
   public final void cancelAllMessages() {
      this.cancelMessages(HANDLER_MESSAGE_PLAYSONG);
      this.cancelMessages(HANDLER_MESSAGE_STOPSONG);
      this.cancelMessages(HANDLER_MESSAGE_PAUSESONG);
      this.cancelMessages(HANDLER_MESSAGE_TOGGLE);
      this.cancelMessages(HANDLER_MESSAGE_SEEKSONG);
      this.cancelMessages(HANDLER_MESSAGE_CHANGESONGVOLUME);
      this.cancelMessages(HANDLER_MESSAGE_UPDATEVOLUME);
      this.cancelMessages(HANDLER_MESSAGE_UPDATESEEK);
      this.cancelMessages(HANDLER_MESSAGE_ENDOFSONG);
      this.cancelMessages(HANDLER_MESSAGE_IDLE_CHECK);
   }

   public final void restoreVolume() {
      if(this.savedStreamVolume != -1) {
         logDebug(this);
         AudioManager audioManager = (AudioManager)this.getSystemService("audio");

         try {
            audioManager.setStreamVolume(this.streamType, this.savedStreamVolume, 16);
         } catch (SecurityException e) {
            e.getMessage();
            logDebug(this);
         }

         // Resetting to -1 makes any later call do nothing, so each of the stop paths can call
         // this.
         this.savedStreamVolume = -1;
      }

   }

   /**
    * Every send first removes a pending IDLE_CHECK, so new work cancels a scheduled shutdown;
    * scheduleIdleCheck must arm it again once the work is done.
    */
   public final void sendCommand(int what) {
      if(this.handler != null && serviceRunning) {
         this.handler.removeMessages(HANDLER_MESSAGE_IDLE_CHECK);
         this.handler.sendEmptyMessage(what);
      }

   }

   public final void sendCommandDelayed(int what, long delayMillis) {
      if(this.handler != null && serviceRunning) {
         this.handler.removeMessages(HANDLER_MESSAGE_IDLE_CHECK);
         this.handler.sendEmptyMessageDelayed(what, delayMillis);
         return;
      }

   }

   public final void postMessage(Message message) {
      if(this.handler != null && serviceRunning) {
         this.handler.removeMessages(HANDLER_MESSAGE_IDLE_CHECK);
         this.handler.sendMessage(message);
         return;
      }

   }

   /**
    * Returns null, so binding gives no interface and the service is driven only through start
    * intents.
    */
   @Override
   public final IBinder onBind(Intent intent) {
      return null;
   }

   /**
    * Called when a non-looping song ends; the player has already stopped, so finishSong does not
    * stop it again.
    */
   @Override
   public final void onCompletion(MediaPlayer player) {
      logDebug(this);
      this.finishSong(false);
   }

   @Override
   public void onCreate() {
      logDebug(this);
      // serviceRunning is set before the handler exists so that handleCommand accepts intents from
      // the first start.
      serviceRunning = true;
      super.onCreate();

      try {
         this.handlerThread = new PlayerThread(this);
         this.handlerThread.start();
         this.handler = new PlayerHandler(this, this.handlerThread.getLooper(), this.messageCallback);
      } catch (Exception e) {
         logError(e, this);
      }

      // Posting the player's creation builds it on the PlayerThread, whose looper then receives
      // the player's callbacks such as onCompletion.
      this.handler.post(new Runnable() {
         @Override
         public final void run() {
            BaseMediaService.this.mediaPlayer = new MediaPlayer();
            BaseMediaService.this.playerWrapper = new MediaPlayerInitializer(BaseMediaService.this.mediaPlayer, BaseMediaService.this);
         }
      });
   }

   @Override
   public void onDestroy() {
      logDebug(this);
      super.onDestroy();
      serviceRunning = false;
      this.rampingVolume = false;
      this.endOfSongPending = false;
      if(this.vibrator != null) {
         this.vibrator.cancel();
         this.vibrator = null;
      }

      this.cancelAllMessages();
      if(this.mediaPlayer != null) {
         try {
            if(this.isPlaying()) {
               this.mediaPlayer.stop();
            }
         } catch (Exception ignored) {
         }

         try {
            this.mediaPlayer.reset();
            this.mediaPlayer.release();
         } catch (Exception ignored) {
         }

         this.mediaPlayer = null;
      }

      if(this.playerWrapper != null) {
         MediaPlayerInitializer initializer = this.playerWrapper;
         initializer.player = null;
         initializer.context = null;
         this.playerWrapper = null;
      }

      restoreVolume();
      this.handler = null;
      if(this.handlerThread != null) {
         this.handlerThread.quit();
         this.handlerThread = null;
      }

      logDebug(this);
   }

   @Override
   public final void onStart(Intent intent, int startId) {
      logDebug(this);
      super.onStart(intent, startId);
      this.handleCommand(intent);
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      logDebug(this);
      this.handleCommand(intent);
      return 1;
   }

   /**
    * Maps a 0–100 percentage to a 0.0–1.0 gain for both channels, e.g. 66 gives 0.66; state errors
    * are ignored.
    */
   public final void setPlayerVolume(int volume) {
      if(this.mediaPlayer != null) {
         float level = (float)volume / 100.0F;

         try {
            this.mediaPlayer.setVolume(level, level);
         } catch (IllegalStateException ignored) {
         } catch (NullPointerException ignored) {
         }
      }

   }

   /**
    * Builds the step table for the current stream, saves the stream volume for restoreVolume, sets
    * the player's audio attributes and moves both stream and player volume to the step for volume.
    * The ramp and restoreVolume read the table and the saved value it leaves.
    */
   public final void setupPlayback(int volume) {
      AudioManager audioManager = (AudioManager)this.getSystemService("audio");
      this.lastStreamVolume = 1;
      audioManager.getStreamMaxVolume(this.streamType);
      int type = this.streamType;
      IndexSelector selector = new IndexSelector();
      selector.steps = new ArrayList();
      AudioManager stepsAudioManager = (AudioManager)this.getSystemService("audio");
      int stepStreamVolume;
      // Steps start at stream volume 2 on API 28 and later, and at 1 before.
      if(Build.VERSION.SDK_INT >= 28) {
         stepStreamVolume = 2;
      } else {
         stepStreamVolume = 1;
      }

      int maxStreamVolume = stepsAudioManager.getStreamMaxVolume(type);
      int stepPlayerVolume = 0;
      // Builds ascending (stream volume, player volume) pairs; each higher stream volume restarts
      // the player volume at the level matching the previous stream volume
      while(true) {
         // E.g. from stream volume 2 with a maximum of 4, the table holds (2, 1)…(2, 100), then
         // (3, 66)…(3, 100) since 200 / 3 = 66, then (4, 75)…(4, 100): 161 steps, lastIndex 160.
         // After (4, 100) there is no higher level, so player volume 101 ends the loop; a maximum
         // below the first level leaves the table empty.
         ++stepPlayerVolume;
         if(stepStreamVolume < maxStreamVolume && stepPlayerVolume > 100) {
            int scaled = stepStreamVolume * 100;
            ++stepStreamVolume;
            stepPlayerVolume = scaled / stepStreamVolume;
         }

         if(stepStreamVolume > maxStreamVolume || stepPlayerVolume > 100) {
            break;
         }

         VolumeStep step = new VolumeStep();
         step.streamVolume = stepStreamVolume;
         step.playerVolume = stepPlayerVolume;
         selector.steps.add(step);
      }

      selector.lastIndex = selector.steps.size() - 1;
      this.volumeSelector = selector;
      // Read before the step volume is set below, so restoreVolume returns the stream to the level
      // it had before this song.
      this.savedStreamVolume = audioManager.getStreamVolume(this.streamType);

      try {
         logDebug(this);
         // Stream type 1 goes through setAudioStreamType; any other type goes through
         // AudioAttributes with the stored usage and content type.
         if(this.streamType != 1) {
            this.mediaPlayer.setAudioAttributes((new AudioAttributes.Builder()).setContentType(this.audioContentType).setLegacyStreamType(this.streamType).setUsage(this.audioUsage).build());
         } else {
            this.mediaPlayer.setAudioStreamType(this.streamType);
         }

         // Both the stream volume and the player gain of the selected step are applied at once,
         // before any ramp.
         this.volumeSelector.setIndexFromPercent(volume);
         audioManager.setStreamVolume(this.streamType, ((VolumeStep)this.volumeSelector.steps.get(this.volumeSelector.index)).streamVolume, 16);
         this.setPlayerVolume(((VolumeStep)this.volumeSelector.steps.get(this.volumeSelector.index)).playerVolume);
      } catch (SecurityException e) {
         e.printStackTrace();
         e.getMessage();
         logDebug(this);
      } catch (IllegalStateException e) {
         e.printStackTrace();
         e.getMessage();
         logDebug(this);
      }
   }

   /**
    * Clamps the config volume to 0–100, sets up playback at the start volume and, for an
    * increasing song, sets the ramp's end step and step delay. A volume of -1 leaves stream and
    * player volume untouched and clears the saved volume so nothing is restored.
    */
   public final void applySongParams(SongConfig config) {
      if(config.volume != -1) {
         if(config.volume > 100) {
            config.volume = 100;
         } else if(config.volume < 0) {
            config.volume = 0;
         }

         if(config.increasing) {
            this.startVolume = config.increasingStart;
            this.targetVolume = config.volume;
         } else {
            this.startVolume = config.volume;
         }

         this.setupPlayback(this.startVolume);
         int index = this.startVolume;
         // The end step is computed only when the target lies above the start volume.
         if(config.increasing && this.targetVolume - index > 0) {
            IndexSelector selector = this.volumeSelector;
            int target = this.targetVolume;
            if(target > 100) {
               selector.lastIndex = selector.steps.size() - 1;
            } else if(target < 0) {
               selector.lastIndex = 0;
            } else if(target == 1) {
               selector.lastIndex = 1;
            } else {
               // The end step is the target's share of the table, e.g. target 80 with 161 steps
               // gives 161 × 80 / 100 = 128, capped at the last index.
               index = selector.steps.size() * target / 100;
               if(index >= selector.steps.size() - 1) {
                  index = selector.steps.size() - 1;
               } else if(index < 0) {
                  index = 0;
               }

               selector.lastIndex = index;
            }

            float increasingTime = (float)config.increasingTime;
            float range = (float)(this.targetVolume - this.startVolume);
            // Spreads increasingTime over the steps the ramp covers, e.g. 161 steps, start 20,
            // target 80 and increasingTime 30000 give 30000 / (1.61 × 60) ≈ 310 ms per step.
            this.volumeStepDelay = (int)(increasingTime / ((float)this.volumeSelector.steps.size() / 100.0F * range));
            logDebug(this);
         }
      } else {
         this.savedStreamVolume = -1;
      }

   }
}
