/*
 * Drives one workout phase's picture and audio from a shared timeline. Once the workout is known,
 * onStageReady picks the sound source, reads the two cue switches and keeps this stage's timeline.
 * Each countdown tick then goes through onTimeChanged, which looks up the entry for that exact
 * time and hands it to onStageEvent. onStageEvent dispatches on the entry's action ordinal to
 * start parent steps, change the image and play cues, and subclasses add their own cases after
 * calling it. A cue either plays through playAudioCue with a path from settings or goes through
 * the NavigationState tracker and openLink, depending on useRemoteAnalytics.
 */
package app.workout2;

import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.AppHelper;
import androidx.appcompat.app.y_2;
import androidx.datastore.preferences.protobuf.StreamTypeValue;
import androidx.fragment.app.FragmentActivity;

import app.workout.WorkoutFragment;
import app.workout.model.Timeline;
import app.workout.model.TimelineEntry;
import app.workout.model.WorkoutItem;

import app.ids.LayoutIds;
import app.ids.StringIds2;

import app.base.ItemProvider;
import app.cache.SoundPathStore;
import app.db.SettingsProvider;
import app.media2.MediaPlayerService;
import app.navstate.NavigationState;
import app.prefs3.SettingsHelper;
import app.sound.SoundPrefsWriter;
import imageloader.ConfigProvider;
import imageloader.GcHelper;
import imageloader.ImageRequest2;
import imageloader.ImageViewTarget;
import imageloader.LoaderConfig;
import imageloader.RequestManager;
import imageloader.ResourceSource;

/**
 * Shows the image of one workout phase and plays its cues.
 */
public abstract class AbstractWorkoutFragment extends BaseFragment {
    /**
     * Taken from the host activity in setImage when the activity is a ConfigProvider; if it stays
     * null, images are set directly on the view.
     */
    public LoaderConfig imageLoader;
    /**
     * Gates sendStageEventA and is read from the default shared preferences in onStageReady with a
     * default of true; eventsBEnabled gates sendStageEventB and defaults to false.
     */
    public boolean      eventsAEnabled;
    public boolean      eventsBEnabled;

    /**
     * Copied from the workout properties in onStageReady; when true, timeline actions and cancel
     * also tell the parent WorkoutFragment which step to start.
     */
    public boolean         useFirstWorkoutSystem;
    public ImageView       imageView;
    /**
     * Timeline of the current stage, set only when the stage is a WorkoutItem; onTimeChanged reads
     * its entries on every tick.
     */
    public Timeline        workoutData;
    /**
     * Sound path source chosen in onStageReady: SoundPathStore when useRemoteAnalytics is true,
     * SettingsProvider otherwise.
     */
    public SoundPrefsWriter settings;
    public NavigationState tracker;
    /**
     * Result of SettingsHelper.isFlagOff; decides whether cues play through playAudioCue or are
     * routed through tracker and openLink.
     */
    public boolean         useRemoteAnalytics;

    @Override
    public final void onStageReady() {
        useRemoteAnalytics   = SettingsHelper.isFlagOff(getActivity());

        // The source must be chosen before any event fires, because playAudioCue uses settings
        // without a null check; events only run after onStageReady, since onWorkoutChanged calls
        // it first.
        if(useRemoteAnalytics)
            settings = SoundPathStore.getInstance(getActivity());
        else
            settings = app.db.SettingsProvider.getInstance(getActivity());

        useFirstWorkoutSystem = properties.useFirstWorkoutSystem();

        // Both switches are read once per onStageReady, so a preference change takes effect only
        // the next time a workout is delivered.
        eventsAEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("aca", true);
        eventsBEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("acb", false);

        tracker = new NavigationState(getActivity());

        appUpdateManager = androidx.appcompat.widget.MultiUseHolder.getInstance().getThemeConfig(getActivity()).getAppUpdateInfo();
        // getCurrentStage returns null when stageIndex is out of range, and then workoutData keeps
        // its previous value.
        ItemProvider item    = getCurrentStage();

        if(item != null && item instanceof WorkoutItem) {
            AppHelper.log(app.notification.compat.AppUtils.getString(StringIds2.stage_log_prefix, getActivity()) + " " + item.getPriority());

            WorkoutItem workoutItem = (WorkoutItem) item;
            workoutData = workoutItem.timeline;
        }
        // Shows the resting image until the tick at time 0 picks the active or default image.
        setImage(getDefaultImageRes());
    }

    @Override
    public final void onTimeChanged(long timeMillis) {
        // Ticks that arrive after the activity finishes or the fragment leaves its parent are
        // dropped, which also keeps the parent casts below from failing.
        if(!isFragmentAlive())
            return;

        /* start of workout, set it as active phase */
        if(timeMillis==0) {
            ((WorkoutFragment) getParentFragment()).setPhase(getPhaseNumber());
            // At time 0 this phase becomes the parent's active phase. The image is the default one
            // if the parent already reports the phase complete, otherwise the active one.
            if (((WorkoutFragment) getParentFragment()).isPhaseComplete())
                setImage(getDefaultImageRes());
            else
                setImage(getActiveImageRes());
        }

        /* run the events of the current entry */
        boolean     screenActive  = isFragmentAlive();
        boolean     phaseCompelte = ((WorkoutFragment) getParentFragment()).isPhaseComplete();
        // Entries are looked up by the exact tick value, so a tick with no entry gets null and
        // nothing runs. An entry runs only while the parent's isPhaseComplete returns true.
        TimelineEntry currentTask = workoutData.entries.get(timeMillis);

        if(screenActive && phaseCompelte &&  currentTask != null)
            this.onStageEvent(currentTask);
    }

    /**
     * Plays the first kind of cue for a count group, and only while eventsAEnabled is set. With
     * useRemoteAnalytics it plays the count cue chosen by sendCountEvent; otherwise it sets the
     * tracker key and plays through openLink.
     */
    public final void sendStageEventA(int workoutType) {
        if(!eventsAEnabled) {
            return;
        }

        if(useRemoteAnalytics) {
            sendCountEvent(workoutType);
        } else {
            tracker.update("aay");
            openLink(tracker, getActivity());
        }
    }

    /**
     * Works like sendStageEventA but is gated by eventsBEnabled and uses a different tracker key;
     * onStageEvent calls it for the fourth ordinal of each group.
     */
    public final void sendStageEventB(int workoutType) {
        if(!eventsBEnabled) {
            return;
        }

        if(useRemoteAnalytics) {
            sendCountEvent(workoutType);
        } else {
            tracker.update("abb");
            openLink(tracker, getActivity());
        }
    }

    /**
     * Maps the count to a cue id. Counts 2 to 5 each have their own id, and every other value
     * falls back to "acc", including the 1 that ordinals 1 to 4 pass. For example, workoutType 3
     * plays "aah".
     */
    public final void sendCountEvent(int workoutType) {
        final String eventId =
                workoutType == 2 ? "aag" :
                        workoutType == 3 ? "aah" :
                                workoutType == 4 ? "aai" :
                                        workoutType == 5 ? "aaj" :"acc";
        getActivity();
        playAudioCue(eventId);
    }

    /** @return Number of this phase, starting from 1 */
    public abstract int getPhaseNumber();
    /** Default image of this phase */
    public abstract int getDefaultImageRes();
    /** Active image of this phase */
    public abstract int getActiveImageRes();


    /**
     * Cancel restores the active image and, under the first workout system, sends the parent back
     * to step 1. Nothing happens once the fragment is no longer alive.
     */
    @Override
    public final void onCancel()
    {
        if (!isFragmentAlive())
            return;
        else
            setImage(getActiveImageRes());

        if(useFirstWorkoutSystem)
            ((WorkoutFragment) getParentFragment()).startStep(1);
    }

    /**
     * Dispatch is by enum ordinal, so reordering the CueType constants changes behaviour.
     * Ordinals 21 to 23 go through both switches: they start a step and then play a cue.
     * Subclasses call this first and then add their own images and cues.
     */
    public void onStageEvent(TimelineEntry currentTask) {
        // Ordinals 25 and 26 only start a step here; their images and sounds come from subclasses.
        switch (currentTask.action.ordinal()) {
            case 21:
            case 22:
            case 23:
            case 25:
            case 26:
                if (useFirstWorkoutSystem)
                    ((WorkoutFragment) getParentFragment()).startStep(currentTask.stepIndex);
                break;
            default:
                break;
        }

        switch (currentTask.action.ordinal()) {
            // Ordinals 1 to 20 form five groups of four, and the count is (ordinal - 1) / 4 + 1.
            // The first three ordinals of a group go to sendStageEventA and the fourth to
            // sendStageEventB. For example, ordinal 10 gives 9 / 4 + 1 = 3 and calls
            // sendStageEventA(3), while ordinal 12 calls sendStageEventB(3).
            case 1:
            case 2:
            case 3:
                sendStageEventA(1);
                break;
            case 4:
                sendStageEventB(1);
                break;
            case 5:
            case 6:
            case 7:
                sendStageEventA(2);
                break;
            case 8:
                sendStageEventB(2);
                break;
            case 9:
            case 10:
            case 11:
                sendStageEventA(3);
                break;
            case 12:
                sendStageEventB(3);
                break;
            case 13:
            case 14:
            case 15:
                sendStageEventA(4);
                break;
            case 16:
                sendStageEventB(4);
                break;
            case 17:
            case 18:
            case 19:
                sendStageEventA(5);
                break;
            case 20:
                sendStageEventB(5);
                break;

            case 21:
            case 22:
            case 23:
                if(useRemoteAnalytics) {
                    getActivity();
                    playAudioCue("f");
                } else {
                    tracker.update("abi");
                    openLink(tracker, getActivity());
                }
                break;
            // Ordinal 24 returns to the default image before its cue plays.
            case 24:
                setImage(getDefaultImageRes());
                if(useRemoteAnalytics) {
                    getActivity();
                    playAudioCue("g");
                } else {
                    tracker.update("abe");
                    openLink(tracker, getActivity());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resolves the cue id to a path through the settings source picked in onStageReady and plays
     * that file, so settings must already be set.
     */
    public final void playAudioCue(String cueId) {
        String cuePath=settings.getSoundPath(cueId);
        MediaPlayerService.playSongFile(getActivity(), cuePath, true);
    }

    /**
     * Needs imageView from onCreateView. It loads the resource through the activity's image loader
     * with fading turned off, and falls back to setImageResource when no loader is available.
     */
    public final void setImage(int res) {
        // The loader is looked up only while the field is still null, so after the first
        // successful fetch it is reused.
        if(imageLoader == null && getActivity() instanceof ConfigProvider)
            imageLoader = ((ConfigProvider)getActivity()).getConfig();

        RequestManager manager = imageLoader;
        if(manager != null) {
            ImageRequest2 request = manager.load(new ResourceSource(res, manager.context));
            request.fadeEnabled = false;
            request.into(new ImageViewTarget(imageView), null);
        } else {
            imageView.setImageResource(res);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root is itself the ImageView, so this cast relies on fragment_phase_image
        // having an ImageView as its root.
        imageView = (ImageView) inflater.inflate(LayoutIds.fragment_phase_image, container, false);
        return imageView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Drops the drawable so the view no longer holds the image after destroy.
        if(imageView != null)
            imageView.setImageDrawable(null);

        /* reschedule the shared helper's delayed message */
        if (GcHelper.instance == null) {
            // The shared helper is created on first use, and its handler is shared by every
            // fragment that reaches this code.
            GcHelper.instance = new GcHelper();
        }
        Handler handler = GcHelper.instance.gcHandler;
        // Pending messages 1 and 2 are removed before 2 is posted again, so several destroys
        // within one second collapse into one message sent 1000 ms after the last of them.
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, 1000L);
    }

    /**
     * Plays the tracker's current sound. When enabled is set, it plays the raw resource id held in
     * mode; otherwise it plays the label with a stream type derived from the user's preference.
     */
    public static void openLink(NavigationState navigationEvent, FragmentActivity directitem) {
        if(navigationEvent.enabled) {
            MediaPlayerService.playSongResource(navigationEvent.mode, directitem, true);
        } else {
            MediaPlayerService.playSong(navigationEvent.label,
                    StreamTypeValue.of(y_2.codeOfName(SettingsHelper.getAcmPref(directitem))),
                    true,
                    directitem);
        }
    }
    public com.google.android.play.core.appupdate.AppGlobals appUpdateManager;

}
