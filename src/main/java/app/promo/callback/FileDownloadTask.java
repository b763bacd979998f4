/*
 * Downloads a file from the request's url into the app's files directory, shows byte progress in
 * an optional dialog, then offers the file to the system package installer or shows a failure
 * message. doInBackground streams the body in 1024-byte chunks and publishes the running byte
 * count, and onPostExecute decides the outcome on the main thread. A download stops early when the
 * dialog is cancelled, which clears running, or when the task is cancelled. Only a byte count
 * equal to the declared content length counts as success.
 */
package app.promo.callback;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.dialog2.MessageDialog2;
import app.dialog3.DialogActionHandler;
import app.ids.StringIds2;
import app.main.BaseMainActivity;
import app.notification.compat.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FileDownloadTask extends BaseDownloadTask {
    /**
     * Must also be a DialogActionHandler, since onPostExecute casts it to reach the activity.
     */
    public final TransitionIds callback;
    /**
     * Cleared by the dialog's cancel listener or by onCancelled; the loop and onPostExecute both
     * require it true.
     */
    public boolean running = true;
    public int     contentLength;
    public String filePath;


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
            ignored.printStackTrace();
        }

        progressDialog = null;
        context = null;
        // A dialog cancel leaves running false, so it lands in the failure branch; the activity
        // comes from the callback because context was just cleared.
        if (succeeded && !isCancelled() && running)
        {
            // Hand the downloaded package to the system installer, through the app's FileProvider
            // (a file:// Uri throws from API 24)
            BaseMainActivity activity = ((DialogActionHandler) callback).activity;
            Intent promptIntent = new Intent(Intent.ACTION_VIEW);
            File downloaded = new File(filePath);
            // The authority must match a FileProvider declared with the package name plus
            // ".fileprovider", or getUriForFile throws.
            promptIntent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", downloaded),
                    "application/vnd.android.package-archive");
            // Lets the installer read the content Uri.
            promptIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(promptIntent);
        }
        else
        {
            // Reached on an unknown length, an I/O error, or a short or cancelled download.
            MessageDialog2.newMessage(
                    AppUtils.getString(StringIds2.cx_appVersionUtils_DownloadingLatestAppVersionFailed, ((DialogActionHandler) callback).activity)).show(
                    ((DialogActionHandler) callback).activity.getSupportFragmentManager(),
                    "ay");
        }
    }

    @Override
    protected void onPreExecute() {
       super.onPreExecute();
       // The dialog exists only when showProgress is set, so every use checks the same flag.
       if (request.showProgress)
          progressDialog.show();
    }

    @Override
    protected void onProgressUpdate(Integer... values)
    {
        super.onProgressUpdate(values);
        int progress = values[0];
        if (request.showProgress)
            progressDialog.setProgress(progress);
    }


    @Override
   protected void onCancelled()
   {
      super.onCancelled();
      running = false;
   }

    public FileDownloadTask(DownloadRequest request, TransitionIds listener, BaseMainActivity context)
    {
        super(request, context);
        callback = listener;

        // The max of 100 set here is replaced in doInBackground by the content length in bytes
        // once it is known.
        if (this.request.showProgress)
        {
            progressDialog = new ProgressDialog(context);

            if (!TextUtils.isEmpty(request.message))
                progressDialog.setMessage(request.message);
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(1);
            progressDialog.setCancelable(true);
            progressDialog.setOnCancelListener(new DownloadCancelListener(this));
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        succeeded = false;
        HttpURLConnection connection = null;
        FileOutputStream output = null;
        InputStream inputStream = null;
        try {
            URL downloadUrl = new URL(request.url);

            String fileName = request.url.substring(request.url.lastIndexOf('/') + 1);
            connection = (HttpURLConnection) downloadUrl.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            File filesDir = context.getFilesDir();
            filesDir.mkdirs();
            File file = new File(filesDir, fileName);

            filePath = file.getAbsolutePath();

            output = new FileOutputStream(file);

            inputStream = connection.getInputStream();

            contentLength = connection.getContentLength();
            // An unknown length (-1) returns here with succeeded still false, so the failure
            // message appears; the finally block still closes both streams.
            if (contentLength < 0)
                return null;

            if (request.showProgress)
                progressDialog.setMax(contentLength);

            byte[] buffer = new byte[1024];
            int bytesRead;
            int progress = 0;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                progress += bytesRead;

                output.write(buffer, 0, bytesRead);
                // Progress is cumulative bytes, e.g. 1024, 2048, 3072 after three full reads,
                // measured against a max of contentLength.
                publishProgress(progress);
                // Checked after each write, so a cancel stops at a chunk boundary and leaves a
                // partial file.
                if (isCancelled() || !running) {
                    running = false;
                    break;
                }
            }
            output.close();
            inputStream.close();
            // Only a complete download counts as success
            if (progress == contentLength)
                succeeded = true;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (output != null)
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return null;
    }
}
