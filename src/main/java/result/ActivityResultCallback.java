/*
 * The boolean reports whether the result was handled; ActivityResultDispatcher ORs these answers
 * across its requests.
 */
package result;

import android.content.Intent;

/**
 * Receives the activity results that the activity's IntentManager dispatches, such as those that
 * reach a request of an ActivityResultDispatcher.
 */
public interface ActivityResultCallback {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
