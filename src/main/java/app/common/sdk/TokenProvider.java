package app.common.sdk;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

/**
 * Provides an id, synchronously or as a {@link Task}, and can be reset.
 */
@KeepForSdk
public interface TokenProvider {

    /**
     * @return a {@link Task} that completes with a string value.
     */
    @KeepForSdk
    Task<String> getIdTask();

    /**
     * @return the id as a string.
     */
    @KeepForSdk
    String getId();

    /**
     * Resets the provider.
     */
    @KeepForSdk
    void reset();
}
