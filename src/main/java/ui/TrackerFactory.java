/*
 * Two factories build the same RatingDialog; createTracker starts from createDialog and changes
 * only the mode. Both questions and the poll data share one form id read from resources, so the
 * two answers land in one form under the fields entry.1 and entry.2.
 */
package ui;

import app.main.BaseMainActivity;
import app.poll.PollData;
import app.poll.PollQuestion;
import app.rating.RatingDialog;

import com.drabedex.a6w.R;

/**
 * Builds the rate-app dialog that the drawer's rate item shows. A rating of four stars or more
 * leads to the store prompt, a lower one to the feedback poll; both answers go to the web form
 * named by the cx_appRating_formId setting.
 */
public final class TrackerFactory {
    public static RatingDialog createDialog(BaseMainActivity activity) {
        RatingDialog dialog = new RatingDialog(0, activity);
        dialog.context = activity;
        // Opened on request, so no session gate
        dialog.mode = 1;
        dialog.minRating = 4f;
        dialog.state = new RatingDialog.RatingState(activity);
        String formId = activity.getString(R.string.cx_appRating_formId);
        // The rating question carries no answer choices; the poll question takes its choices from
        // a resource array.
        dialog.ratingQuestion = new PollQuestion(formId, "entry.1", activity.getString(R.string.cx_appRating_PleaseRateApp), new String[0]);
        dialog.pollQuestion = new PollQuestion(formId, "entry.2", activity.getString(R.string.cx_appRating_pollQuestion),
                activity.getResources().getStringArray(R.array.cx_appRating_pollAnswers));
        // The questions go in field order, entry.1 then entry.2.
        dialog.pollData = new PollData(formId, new PollQuestion[]{dialog.ratingQuestion, dialog.pollQuestion});
        return dialog;
    }

    /**
     * The same dialog offered unasked, when the progress screen is left: showIfNeeded shows it on
     * every third such session while online, until the user has rated or declined.
     */
    public static RatingDialog createTracker(BaseMainActivity activity) {
        RatingDialog dialog = createDialog(activity);
        // Replaces the mode 1 that createDialog set; everything else stays as createDialog built
        // it.
        dialog.mode = 3;
        return dialog;
    }
}
