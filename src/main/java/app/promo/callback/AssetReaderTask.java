/*
 * Reads a text asset on a background thread and hands the text to a string callback on the main
 * thread, following the AsyncTask order onPreExecute, doInBackground, onPostExecute. A progress
 * dialog is shown while reading only when the request carries a message. The asset path comes from
 * the request's url field. The outcome travels from the background step to the main thread through
 * the inherited result and succeeded fields.
 */
package app.promo.callback;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.drabedex.filedownloader.FileDownloaderException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class AssetReaderTask extends BaseDownloadTask
{
    public StringDownloadCallback callback;
    public Context context3;

    /**
     * Decodes with the "Unicode" charset and joins lines with no separator, since readLine drops
     * line endings; an I/O failure is printed and yields null instead of throwing.
     */
    public final String readAsset(String assetPath) throws FileDownloaderException {
        BufferedReader in = null;
        try {
            StringBuilder buf = new StringBuilder();
            InputStream is = context3.getAssets().open(assetPath);
            in = new BufferedReader(new InputStreamReader(is, "Unicode"));

            String str;

            while ((str = in.readLine()) != null) {
                buf.append(str);
            }

            return buf.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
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
        // A null result marks failure, so onPostExecute calls onFailure; an empty asset still
        // counts as success.
        try { result = readAsset(request.url); succeeded = result != null; } catch (FileDownloaderException ignored) {} return null;
    }

    public AssetReaderTask(DownloadRequest request, Context context) {
        super(request, context);
    }

}
