/*
 * Offers callers one operation, release, to end the registration they hold.
 */
package activityresult;

/**
 * A registration for activity results; release ends it.
 */
public interface ActivityResultRequest {

    void release();
}
