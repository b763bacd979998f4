/*
 * Flags the owning GoogleFitSync as failed when a session insert fails. It prints the stack trace
 * and stores the localized message, so the session wait loop stops and the error result includes
 * that text.
 */
package googlefit;

import com.google.android.gms.tasks.OnFailureListener;

public final class SessionFailureListener implements OnFailureListener {
    public final GoogleFitSync owner;

    public SessionFailureListener(GoogleFitSync owner) { this.owner = owner; }

    @Override
    public final void onFailure(Exception e) {
        e.printStackTrace();
        e.getLocalizedMessage();
        GoogleFitSync sync = this.owner;
        sync.failed = true;
        sync.errorMessage = e.getLocalizedMessage();
    }
}
