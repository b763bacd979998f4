/*
 * Handles the third phase: after the shared handling it swaps images 3a and 3b for ordinals 22 and
 * 23, and plays this phase's cues for ordinals 38 to 42.
 */
package app.workout2;

import app.ids.DrawableIds;
import app.workout.model.TimelineEntry;

public class PhaseThreeFragment extends AbstractWorkoutFragment {
    @Override
    public final void onStageEvent(TimelineEntry currentTask) {
        super.onStageEvent(currentTask);
        switch (currentTask.action.ordinal()) {
            case 22:
                setImage(DrawableIds.phase_image_3a);
                break;
            case 23:
                setImage(DrawableIds.phase_image_3b);
                break;
            case 38:
                getActivity();
                playAudioCue("adg");
                setImage(DrawableIds.phase_image_3b);
                break;
            case 39:
                getActivity();
                playAudioCue("adh");
                break;
            case 40:
                getActivity();
                playAudioCue("adi");
                break;
            case 41:
                // Ordinal 41 shows image 0a, while this phase's default image, shown for ordinal
                // 24, is 0b.
                getActivity();
                playAudioCue("adj");
                setImage(DrawableIds.phase_image_0a);
                break;
            case 42:
                getActivity();
                playAudioCue("adk");
                setImage(DrawableIds.phase_image_3a);
                break;
            default:
                break;
        }
    }

    @Override
    public final int getPhaseNumber() {
        return 3;
    }

    @Override
    public final int getActiveImageRes() {
        // Shown at time 0 when the phase is not yet complete, and on cancel.
        return DrawableIds.phase_image_3b;
    }

    @Override
    public final int getDefaultImageRes() {
        return DrawableIds.phase_image_0b;
    }
}
