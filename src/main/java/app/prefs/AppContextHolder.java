package app.prefs;

import android.content.Context;

public abstract class AppContextHolder {
    public final Context appContext;

    // Every variant keeps the application context.
    public AppContextHolder(int variant, Context context) {
        // Storing the application context keeps a short-lived activity context from being
        // retained.
        this.appContext = context.getApplicationContext();
    }
}
