package app.fragments;

/**
 * Receives a shown fragment's result.
 */
public interface ResultHandler<T> {
    void handle(final T result);
}
