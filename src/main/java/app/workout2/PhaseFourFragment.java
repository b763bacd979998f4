/*
 * Handles the fourth phase: on top of the shared handling it shows image 4a when ordinal 21 starts
 * a step, and plays this phase's cues for ordinals 44 to 47, ending on image 0a.
 */
package app.workout2;

import app.ids.DrawableIds;
import app.workout.model.TimelineEntry;

public class PhaseFourFragment extends AbstractWorkoutFragment {
    @Override
    public final void onStageEvent(TimelineEntry currentTask) {
        super.onStageEvent(currentTask);
        switch (currentTask.action.ordinal()) {
            // The base class has already started a step and played the shared cue for ordinal 21;
            // only the image changes here.
            case 21:
                setImage(DrawableIds.phase_image_4a);
                break;
            case 44:
                getActivity();
                playAudioCue("adl");
                setImage(DrawableIds.phase_image_4a);
                break;
            case 45:
                getActivity();
                playAudioCue("adm");
                break;
            case 46:
                getActivity();
                playAudioCue("adn");
                break;
            case 47:
                getActivity();
                playAudioCue("ado");
                setImage(DrawableIds.phase_image_0a);
                break;
            default:
                break;
        }
    }

    @Override
    public final int getPhaseNumber() {
        // Phase number passed to the parent at time 0.
        return 4;
    }

    @Override
    public final int getActiveImageRes() {
        return DrawableIds.phase_image_4a;
    }

    @Override
    public final int getDefaultImageRes() {
        return DrawableIds.phase_image_0b;
    }
}
