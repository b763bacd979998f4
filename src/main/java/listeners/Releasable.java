package listeners;

/**
 * Release interface.
 */
public interface Releasable
{
    /** Called when the object should be released. */
    void release();
}
