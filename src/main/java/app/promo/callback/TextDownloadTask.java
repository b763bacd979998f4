/*
 * Downloads a url's body as text on a background thread and passes it to a string callback on the
 * main thread, with a progress dialog only while a message is set. The static download method does
 * the network work. It throws FileDownloaderException with a stage-specific message for a bad url,
 * a failed connection or a failed read, and doInBackground turns any throw into failure.
 */
package app.promo.callback;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.drabedex.filedownloader.FileDownloaderException;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class TextDownloadTask extends BaseDownloadTask
{
   public final StringDownloadCallback callback;

      /**
       * Lines are decoded with the "Unicode" charset and joined with no separator, so real line
       * breaks come only from escape sequences in the body.
       */
      public static String download(String url) throws FileDownloaderException
      {
         URL           downloadUrl;

         try
         {
            downloadUrl = new URL(url);
         }
         catch (MalformedURLException e)
         {
            throw new FileDownloaderException("Malformed url", e);
         }
         StringBuilder content       = new StringBuilder();
         HttpURLConnection conn;
         try
         {
            conn = (HttpURLConnection)downloadUrl.openConnection();
         }
         catch (IOException e)
         {
            throw new FileDownloaderException("Failed to establish connection: IOException.", e);
         }
         try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new BufferedInputStream(conn.getInputStream()), "Unicode"));

            while(true) {
               String line = reader.readLine();
               if (line == null) {
                  break;
               }

               content.append(line);
            }
         } catch (IOException e) {
            throw new FileDownloaderException("Failed to download file: IOException.", e);
         } catch (Exception e) {
            throw new FileDownloaderException("Failed to download file: other exception.", e);
         } finally {
            // Runs whether the read succeeded or threw, releasing the connection either way.
            conn.disconnect();
         }

         // For example a body line a\nb, with a literal backslash and n, comes back as a, newline,
         // b; an empty body is returned unchanged.
         String contentStr = content.toString();
         // Turn escaped newline and tab sequences into real ones
         return !TextUtils.isEmpty(contentStr) ? contentStr.replace("\\n", "\n").replace("\\t", "\t") : contentStr;
      }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        try
        {
            if (progressDialog != null)
                progressDialog.dismiss();
        }
        catch (Exception ignored)
        {
        }
        progressDialog = null;
        context = null;

        if (succeeded)
            callback.onSuccess(result);
        else
            callback.onFailure();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!TextUtils.isEmpty(request.message))
            progressDialog = ProgressDialog.show(context, null, request.message);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // succeeded is set only if download returns, so a throw at any stage leads to onFailure;
        // an empty body still succeeds.
        try { result = download(request.url); succeeded = true; } catch (FileDownloaderException ignored) {} return null;
    }

   public TextDownloadTask(DownloadRequest request, StringDownloadCallback callback, Context context)
   {
       super(request, context);
      this.callback = callback;
   }
}
