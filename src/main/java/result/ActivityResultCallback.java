package result;

import android.content.Intent;

/**
 * Receives the activity results that reach a request of an ActivityResultDispatcher.
 */
public interface ActivityResultCallback {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
