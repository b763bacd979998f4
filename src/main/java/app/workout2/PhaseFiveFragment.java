/*
 * Handles the fifth phase: after the shared handling it alternates between images 5a and 5b and
 * plays this phase's cues for ordinals 49 to 56. The base class starts the step for ordinals 25
 * and 26, and this class adds the image and a transition sound. That sound is chosen the same way
 * the base class chooses cues: a file from SoundPathStore when SettingsHelper.isFlagOff is true,
 * otherwise the SettingsProvider entry played as a raw resource or as a labelled file.
 */
package app.workout2;

import androidx.appcompat.app.y_2;
import androidx.datastore.preferences.protobuf.StreamTypeValue;
import androidx.fragment.app.FragmentActivity;

import app.cache.SoundPathStore;
import app.db.SettingsProvider;
import app.ids.DrawableIds;
import app.media2.MediaPlayerService;
import app.prefs3.SettingsHelper;
import app.workout.model.TimelineEntry;

public class PhaseFiveFragment extends AbstractWorkoutFragment {
    @Override
    public final void onStageEvent(TimelineEntry currentTask) {
        super.onStageEvent(currentTask);
        switch (currentTask.action.ordinal()) {
            // For ordinals 22 and 23 the base class has already started a step and played the
            // shared cue; only the image changes here.
            case 22:
                setImage(DrawableIds.phase_image_5a);
                break;
            case 23:
                setImage(DrawableIds.phase_image_5b);
                break;
            case 25:
                setImage(DrawableIds.phase_image_5a);
                playTransitionSound();
                break;
            case 26:
                setImage(DrawableIds.phase_image_5b);
                playTransitionSound();
                break;
            case 49:
                getActivity();
                playAudioCue("adp");
                setImage(DrawableIds.phase_image_5b);
                break;
            case 50:
                getActivity();
                playAudioCue("adr");
                break;
            case 51:
                getActivity();
                playAudioCue("ads");
                break;
            case 52:
                getActivity();
                playAudioCue("adt");
                break;
            case 53:
                getActivity();
                playAudioCue("adu");
                break;
            case 54:
                getActivity();
                playAudioCue("adw");
                setImage(DrawableIds.phase_image_5a);
                break;
            case 55:
                getActivity();
                playAudioCue("adx");
                break;
            case 56:
                getActivity();
                playAudioCue("ady");
                setImage(DrawableIds.phase_image_5b);
                break;
            default:
                break;
        }
    }

    @Override
    public final int getPhaseNumber() {
        return 5;
    }

    @Override
    public final int getActiveImageRes() {
        return DrawableIds.phase_image_5b;
    }

    @Override
    public final int getDefaultImageRes() {
        return DrawableIds.phase_image_0b;
    }

    /**
     * Reads the flag on every call rather than using useRemoteAnalytics, so it follows the current
     * setting and not the one read in onStageReady.
     */
    public final void playTransitionSound() {
        if (SettingsHelper.isFlagOff(getActivity())) {
            String path = SoundPathStore.getInstance(getActivity()).getSoundPath("aa");
            MediaPlayerService.playSongFile(getActivity(), path, true);
        } else {
            SettingsProvider provider = SettingsProvider.getInstance(getActivity());
            // usesBuiltInSound decides between the raw resource id and the path used as a label;
            // both values are read before the branch.
            boolean isResource = provider.usesBuiltInSound("abf");
            int resourceId = provider.getRawResourceId("abf");
            String label = provider.getSoundPath("abf");
            FragmentActivity activity = getActivity();
            if (isResource) {
                MediaPlayerService.playSongResource(resourceId, activity, true);
            } else {
                MediaPlayerService.playSong(label, StreamTypeValue.of(y_2.codeOfName(SettingsHelper.getAcmPref(activity))), true, activity);
            }
        }
    }
}
