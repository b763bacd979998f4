/*
 * Because the field is volatile, a handler stored under lock is visible to other threads without
 * locking; createHandler builds a handler for a given looper.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler of MainThreadExecutor, created once under lock.
 */
public final class HandlerHolder {
    public final Object lock = new Object();
    public volatile Handler mainHandler;

    public static Handler createHandler(Looper looper) {
        return new Handler(looper);
    }
}
