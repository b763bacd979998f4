/*
 * Builds a LoaderManagerImpl from a lifecycle owner and its view model store, and declares the
 * callbacks a loader client implements.
 */
package app.loader;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.m_2;
import androidx.loader.content.Loader;

public abstract class LoaderManagerFactory {
    /**
     * The owner must also implement ViewModelStoreOwner, or the cast throws ClassCastException.
     */
    public static LoaderManagerImpl create(m_2 lifecycleOwner) {
        return new LoaderManagerImpl(lifecycleOwner, ((ViewModelStoreOwner) lifecycleOwner).getViewModelStore());
    }

    public interface LoaderCallbacks<D> {
        Loader<D> onCreateLoader(int id, Bundle bundle);

        void onLoadFinished(Loader<D> loader, D data);

        void onLoaderReset(Loader<D> loader);
    }
}
