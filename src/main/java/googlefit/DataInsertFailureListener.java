/*
 * Marks the owning GoogleFitSync as failed when a weight history insert fails. It stores the
 * localized message so the wait loops stop early and the error result includes that text.
 */
package googlefit;

import com.google.android.gms.tasks.OnFailureListener;

public final class DataInsertFailureListener implements OnFailureListener {
    public final GoogleFitSync owner;

    public DataInsertFailureListener(GoogleFitSync owner) { this.owner = owner; }

    @Override
    public final void onFailure(Exception e) {
        e.getMessage();
        GoogleFitSync sync = this.owner;
        sync.failed = true;
        sync.errorMessage = e.getLocalizedMessage();
    }
}
