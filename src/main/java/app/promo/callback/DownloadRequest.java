/*
 * Holds a download's target url, plus an optional progress flag and dialog message.
 */
package app.promo.callback;

public final class DownloadRequest
{

   public final  String  url;
   public        boolean showProgress;
   public        String  message;
   public DownloadRequest(String url)
   {
      this.url = url;
   }
}
