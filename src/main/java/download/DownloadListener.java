package download;

import app.promo.callback.TransitionIds;

/**
 * The name DialogActionHandler implements for the APK download's callback, TransitionIds.
 */
public interface DownloadListener extends TransitionIds {
}
