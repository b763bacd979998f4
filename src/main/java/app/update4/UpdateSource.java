/*
 * Pairs a fixed package name with a factory method, implemented by each subclass, that builds an
 * UpdateController from a Context.
 */
package app.update4;

import android.content.Context;

public abstract class UpdateSource
{
    public final String packageName;

    public UpdateSource(final String packageName) {
        this.packageName=packageName;
    }

    public abstract UpdateController createController(final Context context);
}
