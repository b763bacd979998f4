/*
 * Handles the sixth phase: after the shared handling it shows image 6a for ordinal 21, and plays
 * this phase's cues for ordinals 57 to 60, the last of which returns to image 0b.
 */
package app.workout2;

import app.ids.DrawableIds;
import app.workout.model.TimelineEntry;

public class PhaseSixFragment extends AbstractWorkoutFragment {
    @Override
    public final void onStageEvent(TimelineEntry currentTask) {
        super.onStageEvent(currentTask);
        switch (currentTask.action.ordinal()) {
            // The step start and shared cue for ordinal 21 come from the base class; only the
            // image changes here.
            case 21:
                setImage(DrawableIds.phase_image_6a);
                break;
            case 57:
                getActivity();
                playAudioCue("adz");
                setImage(DrawableIds.phase_image_6a);
                break;
            case 58:
                getActivity();
                playAudioCue("aea");
                break;
            case 59:
                getActivity();
                playAudioCue("aeb");
                break;
            case 60:
                getActivity();
                playAudioCue("aec");
                setImage(DrawableIds.phase_image_0b);
                break;
            default:
                break;
        }
    }

    @Override
    public final int getPhaseNumber() {
        return 6;
    }

    @Override
    public final int getActiveImageRes() {
        return DrawableIds.phase_image_6a;
    }

    @Override
    public final int getDefaultImageRes() {
        // The same image that ordinal 60 ends on, and the one the base class shows for ordinal 24.
        return DrawableIds.phase_image_0b;
    }
}
