/*
 * Handles a failed weight update issued by WeightUpdater. It flags that updater's owning
 * GoogleFitSync as failed and records the localized error text that goes into its error result.
 */
package googlefit;

import com.google.android.gms.tasks.OnFailureListener;

public final class DataUpdateFailureListener implements OnFailureListener {
    public final WeightUpdater updateTask;

    public DataUpdateFailureListener(WeightUpdater updateTask) { this.updateTask = updateTask; }

    @Override
    public final void onFailure(Exception e) {
        WeightUpdater task = this.updateTask;
        e.getMessage();
        GoogleFitSync sync = task.owner;
        sync.failed = true;
        sync.errorMessage = e.getLocalizedMessage();
    }
}
