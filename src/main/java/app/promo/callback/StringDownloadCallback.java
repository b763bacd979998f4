/*
 * Receives downloaded or asset text on success, or a bare failure notice.
 */
package app.promo.callback;

public interface StringDownloadCallback
{
   void onSuccess(String text);
   void onFailure();
}
