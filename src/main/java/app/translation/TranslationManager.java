/*
 * Holds the loader settings and the last loaded TranslationList, and runs load tasks on one
 * background thread. A task fetches the list through JsonLoader, from HTTP then packaged assets
 * with an offline cache. It stores the result, or null on failure, in translations. It then posts
 * the result through the Handler to the task's callback. The no-argument Handler binds to the
 * constructing thread's Looper, so the manager must be built on a thread that has one.
 */
package app.translation;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.MiscHelpers;

import app.net.NetworkUtils;

import com.drabedex.utils.json.JsonLoader;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TranslationManager {
    /**
     * Shared instance that TranslationsFragment reads; that fragment throws if it is null.
     */
    public static TranslationManager instance;
    public final  long               cacheTimeout;
    public final  boolean            offlineCacheEnabled;
    public final  String             rootUrl;
    /**
     * Single worker thread, so queued load tasks run one after another.
     */
    public final  ExecutorService    executor;
    public final  Handler            handler;
    public final  Locale             locale;

    public TranslationManager(String rootUrl, Locale locale) {
        this.executor            = Executors.newSingleThreadExecutor();
        // Cast to int when passed to JsonLoader; the value fits within int range.
        this.cacheTimeout        = 604800000;
        this.rootUrl             = rootUrl;
        this.locale              = locale;
        this.offlineCacheEnabled = true;
        this.handler             = new Handler();
    }

    /**
     * Last load result; it is null before the first load and after a failed one, which makes the
     * fragment start a new load.
     */
    public TranslationList translations;

    public interface LoadCallback {
        void onLoaded(TranslationList translations);
    }

    /**
     * An inner class, so run can read the manager's settings and write its translations. run casts
     * this to LoadTask, so every subclass must be a LoadTask.
     */
    public abstract class BaseLoadTask implements Runnable {
        public final Context context;

        public BaseLoadTask(Context ctx) {
            this.context = ctx;
        }

        @Override
        public final void run() {
            try {
                long start = System.currentTimeMillis();
                JsonLoader loader = new JsonLoader(this.context, new JsonLoader.Source[]{JsonLoader.Source.HTTP, JsonLoader.Source.ASSETS}) {
                    @Override
                    public final boolean checkConnection(JsonLoader.Source source) {
                        // Only the HTTP source checks the network. It is skipped when
                        // MiscHelpers.isKnownQuality rejects the quality value or the value is 2.
                        if (source != JsonLoader.Source.HTTP) {
                            return true;
                        }
                        int conn = NetworkUtils.getConnectionQuality(BaseLoadTask.this.context);

                        if (!MiscHelpers.isKnownQuality(conn) || conn == 2) {
                            return false;
                        }
                        return true;
                    }
                };
                // All settings are applied before getObject, which performs the load.
                loader.setHttpRootUrl(rootUrl);
                loader.setUseGzip(true);
                loader.setOfflineCacheTimeout((int) cacheTimeout);
                loader.setOfflineCacheEnabled(offlineCacheEnabled);
                TranslationList translations = loader.getObject(TranslationList.class);

                if (translations != null) {
                    long end = System.currentTimeMillis();
                }
                // Stored even when null, so the next fragment either reuses a good list or loads
                // again.
                TranslationManager.this.translations = translations;
                if (((LoadTask) this).callback != null) {
                    // Posting through the handler runs the callback on the handler's thread
                    // instead of this worker.
                    TranslationManager.this.handler.post(new ResultDelivery((LoadTask) this, translations));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On any exception the cached list is cleared and the callback still gets null, so
                // the screen can leave its progress state.
                TranslationManager.this.translations = null;
                if (((LoadTask)this).callback != null) {
                    TranslationManager.this.handler.post(new ResultDelivery((LoadTask) this, (TranslationList) null));
                }
            }
        }
    }
}
