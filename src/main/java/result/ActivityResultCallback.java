package result;

import android.content.Intent;

/**
 * Receives the activity results that the activity's IntentManager dispatches.
 */
public interface ActivityResultCallback {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
