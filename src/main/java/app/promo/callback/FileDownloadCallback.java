/*
 * Receives a cached download's file on success, or a bare failure notice.
 */
package app.promo.callback;

import java.io.File;

public interface FileDownloadCallback
{
   void onSuccess(File cachedFile);
   void onFailure();
}
