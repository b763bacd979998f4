/*
 * Reduces every progress call to a show or hide for a key: implementers write only showProgress
 * and hideProgress, and each default forwards to one of them.
 */
package app.progress;

/**
 * Shows progress for running work: each caller marks its work by a key and shows progress until
 * the key is hidden again. The default methods are the names the callers use for the same two
 * calls.
 */
public interface ProgressReporter {
    void showProgress(Object key, CharSequence message);

    void hideProgress(Object key);

    default void show(Object key, CharSequence message) { showProgress(key, message); }

    default void showMessage(Object key, CharSequence message) { showProgress(key, message); }

    /**
     * add, attach and setCallback pass a null message, so showProgress must accept null.
     */
    default void add(Object key) { showProgress(key, null); }

    default void attach(Object key) { showProgress(key, null); }

    default void setCallback(Object key) { showProgress(key, null); }

    /**
     * hide, remove, removeCallback and onFinished all end the key's progress alike.
     */
    default void hide(Object key) { hideProgress(key); }

    default void remove(Object key) { hideProgress(key); }

    default void removeCallback(Object key) { hideProgress(key); }

    default void onFinished(Object key) { hideProgress(key); }
}
