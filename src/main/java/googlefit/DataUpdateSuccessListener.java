/*
 * Completes one weight entry: when WeightUpdater's follow-up update succeeds, it sets that
 * workout's weightDone flag so the weight wait loop in GoogleFitSync can finish.
 */
package googlefit;

import com.google.android.gms.tasks.OnSuccessListener;

public final class DataUpdateSuccessListener implements OnSuccessListener {
    public final WeightUpdater updateTask;

    public DataUpdateSuccessListener(WeightUpdater updateTask) { this.updateTask = updateTask; }

    @Override
    public final void onSuccess(Object obj) {
        Void m = (Void) obj;
        WeightUpdater task = this.updateTask;
        task.owner.weightDone[task.index] = true;
    }
}
