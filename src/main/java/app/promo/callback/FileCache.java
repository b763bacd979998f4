/*
 * Fetches a url into a cache directory, keyed by the url's hash, and reports the file through a
 * callback. A cached file is reported at once on the caller's thread. Otherwise a runnable is
 * queued on a single-thread executor, so downloads run one at a time in submission order and their
 * callbacks arrive on that worker thread.
 */
package app.promo.callback;

import androidx.activity.AppHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FileCache
{
   public final File                     cacheDir;
   /**
    * One core and one max thread with an unbounded queue, so extra fetches wait instead of being
    * rejected.
    */
   public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());

   public FileCache(File cacheDir)
   {
      this.cacheDir = cacheDir;
   }

   public final void fetch(String url, FileDownloadCallback listener)
   {
      // Cached files are named after the hash of their url
      File target = new File(cacheDir, String.valueOf(url.hashCode()));
      // Any existing file counts as a hit; downloads reach this name only after a complete copy,
      // through the rename below.
      if (target.exists())
      {
         target.getAbsolutePath();
         listener.onSuccess(target);
      }
      else
      {
         ThreadPoolExecutor executor = this.executor;
         FileCache.DownloadRunnable runnable = new FileCache.DownloadRunnable();
         runnable.url = url;
         runnable.target = target;
         runnable.callback = listener;
         executor.execute(runnable);
      }
   }

    public final class DownloadRunnable implements Runnable {
        public String url;
        public File target;
        public FileDownloadCallback callback;

        @Override
        public final void run() {
            File result = null;
            File tempFile = null;

            InputStream input = null;
            OutputStream output = null;
            try {
                // Writing to a ".tmp" sibling first keeps a half-downloaded file from ever
                // appearing under the cache name.
                tempFile = new File(target.getAbsolutePath() + ".tmp");
                input = ((HttpURLConnection) (new URL(url)).openConnection()).getInputStream();
                output = new FileOutputStream(tempFile);
                byte[] buffer = new byte[1024];

                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                tempFile.renameTo(target);
                result = target;
            } catch (Exception e) {
                try {
                    tempFile.delete();
                } catch (Exception ignored) {
                }
                e.printStackTrace();
                // result stays null on this path, so each run ends in exactly one callback.
                callback.onFailure();
            } finally {
                AppHelper.closeQuietly(input);
                AppHelper.closeQuietly(output);
            }

            if (result != null)
                callback.onSuccess(result);
        }
    }
}
