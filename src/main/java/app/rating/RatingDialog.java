/*
 * Asks the user for a star rating and then branches on it. A rating below minRating swaps in the
 * feedback buttons and shows the poll when pollData is set. A higher rating turns the rate control
 * into a store prompt, which a second tap opens, and submits the poll in the background. The
 * rating and the poll answers live in the default SharedPreferences, and submitPoll gathers them,
 * plus extraAnswers, into a FormSubmission posted to Google Forms. showIfNeeded limits how often
 * the dialog appears, using a session counter and a never-again flag in the "abcd_2" preferences.
 */
package app.rating;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.activity.AppHelper;
import androidx.appcompat.app.y_2;
import androidx.lifecycle.MiscHelpers;

import app.form.FormEntry;
import app.form.FormSubmission;
import app.form.FormSubmitListener;
import app.main.BaseMainActivity;
import app.net.NetworkUtils;
import app.poll.PollData;
import app.poll.PollQuestion;

import com.drabedex.utils.poll.view.PollMultipleSelectionView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Rating dialog
 */
public final class RatingDialog extends RatingDialogBase implements
        RatingBar.OnRatingBarChangeListener, View.OnClickListener {
    /**
     * Number of showIfNeeded calls per display; a value of 1 skips the throttling and hides the
     * never button in onCreate.
     */
    public int mode;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Ratings strictly below this take the feedback branch in onClick; equal or higher ratings
     * take the store branch.
     */
    public float minRating;
    public RatingState state;
    public PollQuestion ratingQuestion;
    public PollQuestion pollQuestion;
    public PollData pollData;
    /**
     * False until the first tap on a rate control; that tap evaluates the rating, and any later
     * tap opens the store page.
     */
    public boolean hasRated;
    public SharedPreferences preferences;
    /**
     * Used for preferences, network checks and the store link, separately from the dialog's own
     * getContext().
     */
    public Context context;
    public TextView titleView;
    public TextView txtRateOnGooglePlay;
    public TextView thankYouView;
    public TextView rateNeverButton;
    public TextView rateLaterButton;
    public RatingBar ratingBar;
    public ImageView iconView;
    public ImageView imgRateOnGooglePlay;
    public ViewGroup buttonsLayout;
    public ViewGroup feedbackButtonsLayout;
    public PollMultipleSelectionView pollView;
    public TextView sendPollButton;
    public TextView cancelButton;

    /**
     * Holds the callback that onClick creates on first use; onClick casts it to
     * RatingDialogListener, so any other Callback assigned here fails at that cast.
     */
    public static final class RatingState {
        public Callback listener;
        public int count = 1;
        public float value = 1f;

        public RatingState(BaseMainActivity activity) {
        }

        public interface Callback {
        }
    }

    /**
     * Returns false without touching the counter when offline or once show_never is set.
     * Otherwise, unless mode is 1, it reads session_count (default 1). Below mode, it increments
     * the count and refuses; above mode, it resets the count to 2 and refuses; equal to mode, it
     * resets the count to 1 and shows. Example with mode 3 and fresh preferences: the first two
     * calls see 1 and 2 and refuse, the third sees 3 and shows, and then the cycle repeats.
     */
    public final boolean showIfNeeded() {
        if (!NetworkUtils.isConnected(getContext())) {
            return false;
        }
        if (mode != 1) {
            preferences = context.getSharedPreferences("abcd_2", Context.MODE_PRIVATE);
            if (preferences.getBoolean("show_never", false))
                return false;

            int count = preferences.getInt("session_count", 1);
            SharedPreferences.Editor commit = preferences.edit();
            if (mode != count) {
                if (mode > count) {
                    commit.putInt("session_count", count + 1);
                    commit.commit();
                } else {
                    commit.putInt("session_count", 2);
                    commit.commit();
                }
                return false;
            }
            commit.putInt("session_count", 1);
            commit.commit();
        }
        super.show();
        return true;
    }

    /**
     * @param context - вконтекст
     */
    public RatingDialog(int theme, Context context) {
        super(theme, context);
    }

    /**
     * Бросает эксепшен, если pollData не инициализировано
     */
    public final void putAnswer(String key, String answer) {
        if (pollData == null)
            throw new IllegalStateException("Set Poll data first");
        else {
            // These answers are added to the next submission after the per-question answers;
            // putting the same key again replaces the earlier value.
            pollData.extraAnswers.put(key, answer);
        }
    }

    /**
     * Binds every view and listener; each id in IdIds must exist in the inflated layout, or the
     * findViewById result is null and the listener setup below fails.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Removes the title on both the platform window and the AppCompat delegate; feature 1 is
        // Window.FEATURE_NO_TITLE.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDelegate().requestWindowFeature(1);

        setContentView(LayoutIds.cxrating_dialog_rateapp);
        // Not cancelable, so a back press or an outside touch leaves the dialog open, and only the
        // button handlers dismiss it.
        setCancelable(false);

        Context context = this.context;
        preferences = context.getSharedPreferences("abcd_2", Context.MODE_PRIVATE);

        titleView = (TextView) findViewById(IdIds.dialog_rating_title);
        rateNeverButton = (TextView) findViewById(IdIds.dialog_rating_btnRateNever);
        rateLaterButton = (TextView) findViewById(IdIds.dialog_rating_btnRateLater);
        sendPollButton = (TextView) findViewById(IdIds.dialog_rating_btnSendPoll);
        cancelButton = (TextView) findViewById(IdIds.dialog_rating_button_feedback_cancel);
        ratingBar = (RatingBar) findViewById(IdIds.dialog_rating_rating_bar);
        iconView = (ImageView) findViewById(IdIds.dialog_rating_icon);
        buttonsLayout = (ViewGroup) findViewById(IdIds.dialog_rating_buttons);
        feedbackButtonsLayout = (ViewGroup) findViewById(IdIds.dialog_rating_feedback_buttons);
        pollView = (PollMultipleSelectionView) findViewById(IdIds.dialog_rating_Poll);
        txtRateOnGooglePlay = (TextView) findViewById(IdIds.dialog_rating_button_rateApp);
        thankYouView = (TextView) findViewById(IdIds.dialog_rating_text_ThankYou);
        imgRateOnGooglePlay = (ImageView) findViewById(IdIds.dialog_rating_img_RateOnGooglePlay);

        // pollQuestion reaches the poll view only if it was assigned before the first onCreate.
        if (pollQuestion != null) {
            pollView.setQuestion(pollQuestion);
        }

        // If the icon lookup throws, the error is printed and the layout's default image stays.
        try {
            Drawable appIcon = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
            iconView.setImageDrawable(appIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ratingBar.setOnRatingBarChangeListener(this);
        rateLaterButton.setOnClickListener(this);
        rateNeverButton.setOnClickListener(this);
        sendPollButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        txtRateOnGooglePlay.setOnClickListener(this);
        imgRateOnGooglePlay.setOnClickListener(this);

        if (mode == 1) {
            rateNeverButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sets show_never asynchronously with apply, unlike the commit calls that update the counter.
     */
    public final void neverShowAgain() {
        preferences = this.context.getSharedPreferences("abcd_2", Context.MODE_PRIVATE);
        SharedPreferences.Editor commit = preferences.edit();
        commit.putBoolean("show_never", true);
        commit.apply();
    }

    /**
     * Dispatches on the view id; the store text and the store image share one handler.
     */
    @Override
    public final void onClick(View v) {
        if (v.getId() == IdIds.dialog_rating_btnRateNever) {
            dismiss();
            neverShowAgain();
        } else if (v.getId() == IdIds.dialog_rating_btnRateLater) {
            dismiss();
        } else if (v.getId() == IdIds.dialog_rating_btnSendPoll) {
            submitPoll(true);
        } else if (v.getId() == IdIds.dialog_rating_button_feedback_cancel) {
            dismiss();
        } else if (v.getId() == IdIds.dialog_rating_button_rateApp || v.getId() == IdIds.dialog_rating_img_RateOnGooglePlay) {
            // Second tap: the store prompt is already showing, so open the app's store page and
            // close.
            if (hasRated) {
                Context context = this.context;
                AppHelper.openStorePage(context, context.getPackageName(), "");
                dismiss();
            } else {
                hasRated = true;
                float rating = ratingBar.getRating();
                float min = minRating;
                RatingState ratingState = this.state;
                // Example with minRating 3: a rating of 2 takes the feedback branch, and a rating
                // of 3 or more takes the store branch.
                if (rating < min) {
                    // The listener wraps this dialog, so listener.dialog below is the same object
                    // as this.
                    if (ratingState.listener == null) {
                        ratingState.listener = new RatingDialogListener(this);
                    }
                    RatingState.Callback callback = ratingState.listener;
                    float rating2 = ratingBar.getRating();
                    RatingDialogListener listener = (RatingDialogListener) callback;
                    RatingDialog dialog = listener.dialog;
                    // The poll becomes visible only when poll data exists. The two layout changes
                    // here are overridden a few lines down, which leaves the feedback buttons
                    // shown and the main buttons hidden.
                    if (dialog.pollData != null) {
                        dialog.pollView.setVisibility(View.VISIBLE);
                        dialog.feedbackButtonsLayout.setVisibility(View.GONE);
                        dialog.buttonsLayout.setVisibility(View.VISIBLE);
                        dialog.iconView.setVisibility(View.GONE);
                        dialog.titleView.setVisibility(View.GONE);
                        dialog.ratingBar.setVisibility(View.GONE);
                    }
                    PollMultipleSelectionView pollView = this.pollView;
                    // Overwrites the stored answer under the poll question's key with an empty
                    // value.
                    PreferenceManager.getDefaultSharedPreferences(pollView.getContext()).edit().putString(pollView.question.getKey(), "").commit();
                    feedbackButtonsLayout.setVisibility(View.VISIBLE);
                    buttonsLayout.setVisibility(View.GONE);
                } else {
                    // Store branch: hides the rating UI, turns the rate control into the store
                    // prompt with its icon and image, and shows the thank-you text and the never
                    // button.
                    hasRated = true;
                    titleView.setVisibility(View.GONE);
                    iconView.setVisibility(View.GONE);
                    ratingBar.setVisibility(View.GONE);
                    TextView txtRateOnGooglePlay = this.txtRateOnGooglePlay;
                    ImageView imgRateOnGooglePlay = this.imgRateOnGooglePlay;
                    txtRateOnGooglePlay.setText(getContext().getString(StringIds.cx_appRating_RateOnGp));
                    txtRateOnGooglePlay.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(DrawableIds.ic_launcher_play_store_small), null, null, null);
                    txtRateOnGooglePlay.setCompoundDrawablePadding(16);
                    imgRateOnGooglePlay.setVisibility(View.VISIBLE);
                    imgRateOnGooglePlay.setImageResource(DrawableIds.rate_app2);
                    thankYouView.setVisibility(View.VISIBLE);
                    rateNeverButton.setVisibility(View.VISIBLE);
                    rateLaterButton.setVisibility(View.GONE);
                    feedbackButtonsLayout.setVisibility(View.GONE);
                    buttonsLayout.setVisibility(View.VISIBLE);
                    PollMultipleSelectionView pollView = this.pollView;
                    PreferenceManager.getDefaultSharedPreferences(pollView.getContext()).edit().putString(pollView.question.getKey(), "").commit();
                    // Sends the poll without closing the dialog, so the store prompt stays up for
                    // the second tap.
                    submitPoll(false);
                }
                ratingState.getClass();
                // Both branches set show_never, so showIfNeeded refuses from then on unless mode
                // is 1.
                neverShowAgain();
            }
        }
    }

    /**
     * Sends only when pollData is set, the network is connected, and at least one stored answer or
     * extra answer exists. When isDismissAllowed is true (the send button), it also closes the
     * dialog and sets show_never, even if nothing was sent. When false (the store branch), it
     * leaves the dialog open.
     */
    public final void submitPoll(boolean isDismissAllowed) {
        PollData data = pollData;
        final class SubmitListener implements FormSubmitListener {
        }
        SubmitListener listener = new SubmitListener();
        // Nothing is sent if pollData is unset.
        Context context = this.context;
        if (data != null && NetworkUtils.isConnected(context)) {
            FormSubmission submission = new FormSubmission();
            boolean allUnanswered = true;

            submission.preparing = true;
            String formId = submission.formId = data.formId;
            submission.entries = new ArrayList<>();
            submission.listener = listener;

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            for (int i = 0; i < data.questions.length; i++) {
                // Each question's answer is read under a key built from formId and "_" followed by
                // the question id; a missing key yields the empty default.
                String answers = preferences.getString(MiscHelpers.newBuilder(formId, "_").append(data.questions[i].id).toString(), "");
                // Each piece returned by AppHelper.splitAndTrim becomes its own entry under the
                // same question id, so two pieces give two entries.
                if (answers.contains("#")) {
                    // Several answers stored in one value
                    String[] splitAnswers = AppHelper.splitAndTrim(answers);
                    for (int i1 = 0; i1 < splitAnswers.length; i1++) {
                        FormEntry entry = new FormEntry();
                        entry.key = data.questions[i].id;
                        entry.value = splitAnswers[i1];
                        submission.entries.add(entry);
                        allUnanswered = false;
                    }
                } else if (!TextUtils.isEmpty(answers)) {
                    FormEntry entry = new FormEntry();
                    entry.key = data.questions[i].id;
                    entry.value = answers;
                    submission.entries.add(entry);
                    allUnanswered = false;
                }
            }

            // Extra answers
            if (allUnanswered && data.extraAnswers.isEmpty()) {
                // Unanswered poll
                state.getClass();
            } else {
                Iterator<Map.Entry<String, String>> each = data.extraAnswers.entrySet().iterator();
                while (each.hasNext()) {
                    Map.Entry<String, String> extra = each.next();
                    FormEntry entry = new FormEntry();
                    entry.key = extra.getKey();
                    entry.value = extra.getValue();
                    submission.entries.add(entry);
                }
                submission.listener = listener;
                submission.preparing = false;
                // Posts asynchronously on the shared thread pool to the formResponse endpoint for
                // formId, so the dialog does not wait on the network.
                submission.new SubmitTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, y_2
                        .k(new StringBuilder("https://docs.google.com/forms/d/"), submission.formId, "/formResponse"));
            }
        } else {
            // No network or no poll data
            state.getClass();
        }
        if (isDismissAllowed) {
            dismiss();
            neverShowAgain();
        }
    }

    /**
     * Rounds a user's fractional rating up to a whole star, so 2.5 becomes 3. setRating calls this
     * listener again with fromUser false, and that second pass sets the title because the title
     * checks match only whole values.
     */
    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser) {
            ratingBar.setRating((float) Math.ceil(rating));
        }
        txtRateOnGooglePlay.setVisibility(View.VISIBLE);
        // Stores the rounded star count as text under the rating question's key, such as "3";
        // ratingQuestion must be set, or getKey throws.
        PreferenceManager.getDefaultSharedPreferences(RatingDialog.this.getContext()).edit().putString(ratingQuestion.getKey(), Integer.toString((int) Math.ceil(rating))).commit();

        // A rating with no exact whole match, such as 0, leaves the title unchanged.
        if (rating == 1.0f) {
            titleView.setText(getContext().getString(StringIds.cx_appRating_rate1));
        } else if (rating == 2.0f) {
            titleView.setText(getContext().getString(StringIds.cx_appRating_rate2));
        } else if (rating == 3.0f) {
            titleView.setText(getContext().getString(StringIds.cx_appRating_rate3));
        } else if (rating == 4.0f) {
            titleView.setText(getContext().getString(StringIds.cx_appRating_rate4));
        } else if (rating == 5.0f) {
            titleView.setText(getContext().getString(StringIds.cx_appRating_rate5));
        }
    }

    /**
     * Calling show directly bypasses the throttling in showIfNeeded.
     */
    @Override
    public final void show() {
        super.show();
    }

}
