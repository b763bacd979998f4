package app.fragments;

/**
 * T does not appear in handle, which takes a plain Object.
 */
public interface ResultHandler<T> {
    void handle(final Object result);
}
