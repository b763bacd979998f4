/*
 * Handles the second phase: after the shared handling it shows image 2a for ordinal 21, and plays
 * this phase's cues for ordinals 33 to 37, ending on image 0a.
 */
package app.workout2;

import app.ids.DrawableIds;
import app.workout.model.TimelineEntry;

public class PhaseTwoFragment extends AbstractWorkoutFragment {
    @Override
    public final void onStageEvent(TimelineEntry currentTask) {
        super.onStageEvent(currentTask);
        switch (currentTask.action.ordinal()) {
            // The base class has already started the step and played the shared cue for ordinal
            // 21; only the image changes here.
            case 21:
                setImage(DrawableIds.phase_image_2a);
                break;
            case 33:
                getActivity();
                playAudioCue("adb");
                setImage(DrawableIds.phase_image_2a);
                break;
            case 34:
                getActivity();
                playAudioCue("adc");
                break;
            case 35:
                getActivity();
                playAudioCue("add");
                break;
            case 36:
                getActivity();
                playAudioCue("ade");
                break;
            case 37:
                getActivity();
                playAudioCue("adf");
                setImage(DrawableIds.phase_image_0a);
                break;
            default:
                break;
        }
    }

    @Override
    public final int getPhaseNumber() {
        return 2;
    }

    @Override
    public final int getActiveImageRes() {
        // The same image that ordinal 21 and ordinal 33 show, so time 0, cancel and a step start
        // all look alike.
        return DrawableIds.phase_image_2a;
    }

    @Override
    public final int getDefaultImageRes() {
        return DrawableIds.phase_image_0a;
    }
}
