/*
 * Process-wide singleton that posts Runnables to the Android main thread through a Handler created
 * on first use.
 */
package app.mainthread;

import android.os.Looper;

public final class MainThreadExecutor extends com.android.billingclient.api.c_2 {

    /**
     * volatile so that the unlocked read in getInstance sees a fully built object.
     */
    public static volatile MainThreadExecutor instance;

    public final HandlerHolder handlers = new HandlerHolder();

    public MainThreadExecutor() {
        super(0);
    }

    public final void postToMainThread(Runnable r) {
        HandlerHolder handlers = this.handlers;
        // Create the main-thread handler lazily, only once.
        if (handlers.mainHandler == null) {
            // Checked again under the lock, so two racing threads create only one handler.
            synchronized (handlers.lock) {
                if (handlers.mainHandler == null) {
                    handlers.mainHandler = HandlerHolder.createHandler(Looper.getMainLooper());
                }
            }
        }
        handlers.mainHandler.post(r);
    }

    public static MainThreadExecutor getInstance() {
        // Returns without locking once the instance exists.
        if (instance != null) return instance;

        synchronized (MainThreadExecutor.class) {
            if (instance == null) {
                instance = new MainThreadExecutor();
            }
            return instance;
        }
    }
}
