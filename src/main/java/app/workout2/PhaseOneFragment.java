/*
 * Handles the first phase: after the shared handling it switches between images 1a and 1b for
 * ordinals 22 and 23, and plays this phase's cues for ordinals 27 to 32.
 */
package app.workout2;

import app.ids.DrawableIds;
import app.workout.model.TimelineEntry;

public class PhaseOneFragment extends AbstractWorkoutFragment {
   @Override
    public final void onStageEvent(TimelineEntry currentTask) {
        super.onStageEvent(currentTask);
        switch (currentTask.action.ordinal()) {
            // The base class has already started the step and played the shared cue; this case
            // only picks the image.
            case 22:
                setImage(DrawableIds.phase_image_1a);
                break;
            case 23:
                setImage(DrawableIds.phase_image_1b);
                break;
            case 27:
                getActivity();
                playAudioCue("acu");
                setImage(DrawableIds.phase_image_1b);
                break;
            case 28:
                getActivity();
                playAudioCue("acw");
                break;
            case 29:
                getActivity();
                playAudioCue("acx");
                break;
            case 30:
                getActivity();
                playAudioCue("acy");
                break;
            case 31:
                getActivity();
                playAudioCue("acz");
                setImage(DrawableIds.phase_image_0a);
                break;
            // Ordinal 32 leaves the phase on image 1a, while ordinal 31 just before it showed 0a.
            case 32:
                getActivity();
                playAudioCue("ada");
                setImage(DrawableIds.phase_image_1a);
                break;
            default:
                break;
        }
    }

    @Override
    public final int getPhaseNumber() {
        return 1;
    }

    @Override
    public final int getActiveImageRes() {
        return DrawableIds.phase_image_1b;
    }

    @Override
    public final int getDefaultImageRes() {
        // Image 0a is shown before the phase starts and when the base class handles ordinal 24.
        return DrawableIds.phase_image_0a;
    }


}
