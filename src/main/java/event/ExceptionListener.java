/*
 * Callback contract that receives an Exception through onError.
 */
package event;

public interface ExceptionListener
{
    void onError(Exception exception);
}
