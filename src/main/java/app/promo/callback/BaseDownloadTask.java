/*
 * Shared state for the download tasks: doInBackground writes result and succeeded, and
 * onPostExecute reads them on the main thread to choose the callback.
 */
package app.promo.callback;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public abstract class BaseDownloadTask extends AsyncTask<Void, Integer, Void>
{
    public boolean     succeeded = false;
    public       String          result;
    public ProgressDialog progressDialog;
    public final DownloadRequest request;
    public Context                context;

    public BaseDownloadTask(DownloadRequest request, Context context)
    {
        this.request = request;
        this.context = context;
    }
}
