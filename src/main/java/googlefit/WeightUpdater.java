/*
 * Second step of a weight upload: once the history insert for one workout's data set succeeds,
 * this listener updates the same data set over the workout's start-to-completion interval. Its
 * success listener sets weightDone at index, and its failure listener marks the owning
 * GoogleFitSync as failed. The weight wait loop in sync therefore ends only after this update
 * finishes or some step fails.
 */
package googlefit;

import android.content.Context;

import com.drabedex.a6w.database.WorkoutHistoryDb;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.TimeUnit;

public final class WeightUpdater implements OnSuccessListener {
    public final GoogleFitSync owner;
    public final DataSet dataSet;
    public final WorkoutHistoryDb workout;
    public final Context context;
    public final GoogleSignInAccount account;
    /**
     * Position of the workout in the owner's list, used to set the matching weightDone flag.
     */
    public final int index;

    public WeightUpdater(GoogleFitSync owner, DataSet dataSet, WorkoutHistoryDb workout, Context context,
                  GoogleSignInAccount account, int index) {
        this.owner = owner;
        this.dataSet = dataSet;
        this.workout = workout;
        this.context = context;
        this.account = account;
        this.index = index;
    }

    @Override
    public final void onSuccess(Object obj) {
        Void m = (Void) obj;
        // The update interval repeats the interval of the data point just inserted, so the request
        // covers that point.
        DataUpdateRequest builder = new DataUpdateRequest.Builder().setDataSet(dataSet)
                .setTimeInterval(workout.getDateStarted(), workout.getDateCompleted(), TimeUnit.MILLISECONDS)
                .build();

        Fitness.getHistoryClient(context, account)
                .updateData(builder)
                .addOnSuccessListener(new DataUpdateSuccessListener(this))
                .addOnFailureListener(new DataUpdateFailureListener(this));
    }
}
