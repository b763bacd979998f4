/*
 * Uploads a list of workouts to Google Fit in two phases, then builds the BillingEvent reported to
 * the caller. First it starts a session insert for each eligible workout and polls sessionDone
 * every 250 ms until all flags are set or a listener has set failed. It then does the same with
 * weight data points and weightDone. The listeners are added without an executor, so they run on
 * the main thread, and the polling only advances when sync runs on another thread, as under
 * SyncTask. sync itself never resets failed.
 */
package googlefit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import analytics2.EventLogger;
import androidx.activity.AppHelper;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.text.Weight;

import com.drabedex.a6w.database.WorkoutHistoryDb;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class GoogleFitSync implements SyncAction {
    /**
     * One flag per workout position for the weight phase, set directly for workouts without a
     * weight, otherwise by DataUpdateSuccessListener.
     */
    public boolean[] weightDone;
    public String errorMessage;
    /**
     * One flag per workout position, set up front for skipped workouts, otherwise by
     * SessionInsertSuccessListener for that index.
     */
    public boolean[] sessionDone;
    public final Activity activity;
    public final List<WorkoutHistoryDb> workouts;
    /**
     * Set by any of the three failure listeners; it ends both wait loops early and selects the
     * error result.
     */
    public boolean failed = false;

    public GoogleFitSync(List<WorkoutHistoryDb> workouts, Activity activity) {
        this.workouts = workouts;
        this.activity = activity;
    }

    public final BillingEvent sync(Context ctx, GoogleSignInAccount account) {
        try {
            Thread.sleep(250);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        List<WorkoutHistoryDb> workouts = this.workouts;
        // Flag indices match positions in workouts, so the index passed to each listener maps
        // straight to its workout.
        boolean[] doneFlags = new boolean[workouts.size()];
        this.sessionDone = doneFlags;

        for(int i = 0; i < workouts.size(); ++i) {
            WorkoutHistoryDb workout = workouts.get(i);
            // Workouts with no completion time (zero or negative) or zero duration are not
            // uploaded and count as done; e.g. start and completion both at 1000 ms are skipped.
            if (workout.getDateCompleted() <= 0L || workout.getDateStarted() == workout.getDateCompleted()) {
                this.sessionDone[i] = true;
            } else if (workout.getWorkout() == null) {
                this.sessionDone[i] = true;
                AppHelper.logLine("Workout null");
            } else {
                String string = AppUtils.getString(StringIds2.A6lWyalwvt, ctx);
                String string2 = AppUtils.getString(StringIds2.unn, ctx) + " " + workout.getWorkout().getDayIndex();

                Session session = new Session.Builder().setName(string)
                        .setDescription(string2)
                        .setIdentifier("a6w" + workout.getDateStarted())
                        .setActivity("strength_training")
                        .setStartTime(workout.getDateStarted(), TimeUnit.MILLISECONDS)
                        .setEndTime(workout.getDateCompleted(), TimeUnit.MILLISECONDS).build();
                SessionInsertRequest request = new SessionInsertRequest.Builder().setSession(session).build();

                Fitness.getSessionsClient(ctx, account)
                        .insertSession(request)
                        .addOnSuccessListener(new SessionInsertSuccessListener(this, i))
                        .addOnFailureListener(new SessionFailureListener(this));
            }
        }

        // Wait until every session insert has finished, or stop early once one has failed
        waitSessions:
        while(true) {
            try {
                Thread.sleep(250L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // An empty workout list gives a zero-length array, which ends the wait after one
            // sleep.
            if (this.sessionDone == null || this.sessionDone.length == 0) {
                break;
            }

            // Any unset flag restarts the outer loop after another 250 ms sleep, unless failed is
            // already set; getting through the loop means every flag is set.
            for(int j = 0; j < this.sessionDone.length; ++j) {
                if (!this.sessionDone[j]) {
                    if (failed) {
                        break waitSessions;
                    }
                    continue waitSessions;
                }
            }
            break;
        }

        // A fresh array for the weight phase, whose indices again match workout positions.
        doneFlags = new boolean[workouts.size()];
        this.weightDone = doneFlags;

        for(int i = 0; i < workouts.size(); ++i) {
            WorkoutHistoryDb workout = workouts.get(i);
            // Only workouts with a non-empty, non-zero weight produce a data point; all others are
            // marked done at once.
            if (!workout.getWeight().equals(Weight.EMPTY) && workout.getWeight().value != 0.0F) {
                DataSource dataSource = new DataSource.Builder().setAppPackageName(ctx).setDataType(DataType.TYPE_WEIGHT).setStreamName(AppUtils.getString(StringIds2.nrxurc, ctx)).setType(0).build();
                Weight weight = workout.getWeight();
                StringBuilder sb = new StringBuilder();
                sb.append("Save weight: ");
                float kg = weight.convertTo(Weight.WeightUnit.KG).value;
                sb.append(kg);
                AppHelper.logLine(sb.toString());

                // The weight is stored in kilograms over the workout's start-to-completion
                // interval.
                DataPoint point = DataPoint.builder(dataSource).setTimeInterval(workout.getDateStarted(),
                        workout.getDateCompleted(), TimeUnit.MILLISECONDS).setField(Field.FIELD_WEIGHT,
                        workout.getWeight().convertTo(Weight.WeightUnit.KG).value).build();
                DataSet dataSet = DataSet.builder(dataSource).add(point).build();

                // A successful insert is followed by an update of the same data set in
                // WeightUpdater, and only that second step sets weightDone.
                Fitness.getHistoryClient(ctx, account)
                        .insertData(dataSet)
                        .addOnSuccessListener(new WeightUpdater(this, dataSet, workout, ctx, account, i))
                        .addOnFailureListener(new DataInsertFailureListener(this));
            } else {
                this.weightDone[i] = true;
            }
        }

        // Wait until every weight insert has finished, or stop early once one has failed
        waitWeights:
        while(true) {
            try {
                Thread.sleep(250L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // As in the session phase, a zero-length array ends the wait right away.
            if (this.weightDone == null || this.weightDone.length == 0) {
                break;
            }

            for(int i = 0; i < this.weightDone.length; ++i) {
                if (!this.weightDone[i]) {
                    if (failed) {
                        break waitWeights;
                    }
                    continue waitWeights;
                }
            }
            break;
        }

        // The error message is the resource text, then " (0) ", then the stored exception message
        // if there is one; e.g. text X and error E give "X (0) E".
        if (failed) {
            AppUtils.getString(StringIds2.xbduvnFqu_GznncyFviEbapz, ctx);
            StringBuilder builder = new StringBuilder();
            builder.append(AppUtils.getString(StringIds2.xbduvnFqu_GznncyFviEbapz, ctx));
            builder.append(" (");
            builder.append(Integer.toString(0));
            builder.append(") ");

            String message = builder.toString();
            if (!TextUtils.isEmpty(this.errorMessage)) {
                builder = new StringBuilder();
                builder.append(message);
                builder.append(this.errorMessage);
                message = builder.toString();
            }

            BillingEvent errorResult = new BillingEvent();
            errorResult.status = BillingEvent.ResultStatus.ERROR_DATA;
            errorResult.message = message;
            errorResult.code = 0;
            return errorResult;
        } else {
            AppUtils.getString(StringIds2.xbduvnFqu_npmkzhxDphkTpGpobwdFznShrqobt, ctx);
            // The analytics key is "cx_" plus the event name with spaces turned into underscores
            // and lower-cased; e.g. "Workout Sync" becomes "cx_workout_sync".
            String eventName = AppUtils.getString(StringIds2.r6l_oefvuAxehve_jrcrDjuiToFts, ctx);
            Bundle params = new Bundle();
            params.putString("parameter", "GoogleFit");
            String eventKey = eventName.replace(" ", "_").toLowerCase();
            StringBuilder keyBuilder = new StringBuilder();
            keyBuilder.append("cx_");
            keyBuilder.append(eventKey);
            EventLogger.logEvent(ctx, keyBuilder.toString(), params);
            AppHelper.logLine(eventName + ": GoogleFit");
            String successMessage = AppUtils.getString(StringIds2.xbduvnFqu_npmkzhxDphkTpGpobwdFznShrqobt, ctx);
            // The success result sets a status and message but no code.
            BillingEvent successResult = new BillingEvent();
            successResult.status = BillingEvent.ResultStatus.SUCCESS;
            successResult.message = successMessage;
            return successResult;
        }
    }
}
