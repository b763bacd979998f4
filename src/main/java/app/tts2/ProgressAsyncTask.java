/*
 * Supplies the progress display and the weak references shared by the TTS tasks. Subclasses give
 * the message and count, publish the 1-based phrase number and call hideProgress in onPostExecute.
 * onPreExecute picks the display: progressListener when it is set, otherwise a dialog, but only
 * while the activity is still there. activityRef and resultListenerRef must be set before execute.
 */
package app.tts2;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import app.progress.ProgressReporter;

/**
 * A task on the phrases of a TTS screen: it shows "message n/count" in progressListener or, without
 * one, in a dialog, and reports to a listener it holds weakly. suspended stops every running task
 * at its next phrase (set when the TTS screens are left with Back).
 */
public abstract class ProgressAsyncTask<L> extends AsyncTask<Void, Integer, Void> {
    /**
     * Static, so one flag covers every task, and volatile because it is set on the main thread and
     * read in doInBackground.
     */
    public static volatile boolean suspended;
    public WeakReference<Context> activityRef;
    public WeakReference<L> resultListenerRef;
    public ProgressReporter progressListener;
    public ProgressDialog progressDialog;

    public abstract String getMessage();

    public abstract int getCount();

    public void createProgressDialog() {
        // Needs a live activity; onPreExecute calls this only after checking activityRef.
        progressDialog = new ProgressDialog(activityRef.get());
        progressDialog.setMessage(getMessage());
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(getCount());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
    }

    @Override
    public void onPreExecute() {
        if (progressListener != null) {
            // With the message "Checking" and 55 phrases, the first text is "Checking\n 0/55".
            progressListener.showProgress(this, getMessage() + "\n 0/" + getCount());
        } else if (activityRef.get() != null) {
            createProgressDialog();
            progressDialog.show();
        }
    }

    @Override
    public final void onProgressUpdate(Integer... progress) {
        // progress[0] is the number the task published, so the last phrase shows count/count.
        if (progressListener != null)
            progressListener.showProgress(this, getMessage() + "\n " + progress[0] + "/" + getCount());
        else if (progressDialog != null)
            progressDialog.setProgress(progress[0]);
    }

    /** Hides the progress; a dialog whose window is gone is only logged. */
    public final void hideProgress() {
        if (progressListener != null) {
            progressListener.hideProgress(this);
        } else if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
