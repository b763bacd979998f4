/*
 * Marks one workout's session as uploaded by setting sessionDone at the index given when the
 * insert started. The session wait loop in GoogleFitSync ends once every index is set.
 */
package googlefit;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SessionInsertSuccessListener implements OnSuccessListener {
    public final GoogleFitSync owner;
    public final int index;

    public SessionInsertSuccessListener(GoogleFitSync owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onSuccess(Object obj) {
        Void m = (Void) obj;
        owner.sessionDone[index] = true;
    }
}
