/*
 * Ties one load job to a given TranslationManager and keeps the callback that BaseLoadTask.run
 * reads when it posts the result.
 */
package app.translation;

import android.content.Context;

public final class LoadTask extends TranslationManager.BaseLoadTask {
    public final TranslationManager manager;
    public final TranslationManager.LoadCallback callback;

    public LoadTask(TranslationManager manager, Context ctx, TranslationManager.LoadCallback callback) {
        // The qualified super call makes manager the enclosing instance, whose settings run uses.
        manager.super(ctx);
        this.manager = manager;
        this.callback = callback;
    }
}
