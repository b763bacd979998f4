package app.promo.callback;

/**
 * Receives the outcome of a FileDownloadTask: the task hands the downloaded package to the
 * installer from the implementing handler's activity.
 */
public interface TransitionIds {
}
