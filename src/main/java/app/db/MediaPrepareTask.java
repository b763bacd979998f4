/*
 * Measures the length of each of 11 sounds by loading it into a shared MediaPlayer on a background
 * thread, and stores every non-zero duration through ConfigPreferences. onPreExecute shows
 * progress. doInBackground records per-sound success in a SettingsState and publishes one step per
 * sound. onPostExecute hides progress and then either lists the failed sounds in a message dialog
 * or tells the WorkoutFragment that its sounds are ready. Progress goes to the ProgressReporter
 * listener when one is set, otherwise to the task's own ProgressDialog, and the running flag stops
 * the work and suppresses all result handling.
 */
package app.db;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.AsyncTask;

import androidx.activity.AppHelper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dialog2.TitledMessageFragment;
import app.ids.DrawableIds;
import app.ids.Layout;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.progress.ProgressReporter;
import app.settings2.SettingsState;
import app.update.SoundKeyHolder;
import app.workout.WorkoutFragment;

import java.io.IOException;
import java.lang.ref.WeakReference;

public final class MediaPrepareTask extends AsyncTask<Void, Integer, Void> {

    public final ProgressDialog progressDialog;
    public final String title;
    public final MediaPlayer player;
    public final WeakReference<Context> contextRef;
    public final WeakReference<Fragment> fragmentRef;
    public final SettingsProvider settings;
    public final ConfigPreferences preferences;
    /**
     * When set, this receives every progress text and the hide request in place of progressDialog.
     * Each callback checks it separately, so setting it after onPreExecute has shown the dialog
     * leaves that dialog open.
     */
    public ProgressReporter listener;
    /**
     * Filled by doInBackground and read by onPostExecute; it is complete only when the loop was
     * not stopped early.
     */
    public SettingsState results;
    /**
     * Stop flag: cleared on the UI thread by the dialog's cancel listener and by onCancelled, and
     * read by the loop before each sound.
     */
    public boolean running = true;

    /**
     * The weak references are dereferenced at once here, so the context must be non-null when the
     * task is built. The dialog's max of 11 matches the number of sounds, and style 1 is the
     * horizontal bar that setProgress fills.
     */
    public MediaPrepareTask(MediaPlayer player, Fragment fragment, FragmentActivity context) {
        this.contextRef = new WeakReference<>(context);
        this.fragmentRef = new WeakReference<>(fragment);
        this.player = player;
        this.settings = SettingsProvider.getInstance(this.contextRef.get());
        this.preferences =
                ConfigPreferences.getInstance(this.contextRef.get().getApplicationContext());

        this.progressDialog = new ProgressDialog(this.contextRef.get());
        this.title = AppUtils.getString(StringIds2.r6l_gqjaulzSnbexjCpzmdmiuijy_kzucbvMobtihe,
                this.contextRef.get());
        this.progressDialog.setMessage(this.title);
        this.progressDialog.setIndeterminate(false);
        this.progressDialog.setMax(11);
        this.progressDialog.setProgressStyle(1);
        this.progressDialog.setProgressDrawable(this.contextRef.get().getResources()
                .getDrawable(DrawableIds.r6l_bne_qrjrqljm_udfsipvuag));
        this.progressDialog.setCancelable(true);
        this.progressDialog.setOnCancelListener(new DialogCancelListener(this));
    }

    @Override
    public final Void doInBackground(Void... args) {
        try {
            Thread.sleep(400);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The arrays are sized for 11 sounds and index advances once per iteration, so index
        // always equals pos. Entries past an early break keep null keys and false flags, but
        // onPostExecute returns before reading them because running is false by then.
        this.results = new SettingsState();
        this.results.checked = new boolean[11];
        this.results.keys = new String[11];
        this.results.enabled = true;

        String[] keys = AppUtils
                .getStringArray(Layout.kvryScbofs, this.contextRef.get());
        String[] res = SoundKeyHolder.Keys.values;
        // Only the key array is length-checked; SoundKeyHolder.Keys.values is assumed to hold at least
        // 11 entries.
        if (keys.length != 11) {
            throw new IllegalStateException("Keys and names length must be equal.");
        }

        int index = 0;
        for (int pos = 0; pos < 11; pos++) {
            // Setting running here as well makes onPostExecute skip the results even when the stop
            // came from cancel() alone.
            if (isCancelled() || !this.running) {
                this.running = false;
                break;
            }
            // Publishes 1 for the first sound up to 11 for the last, shown as k/11.
            publishProgress(pos + 1);

            this.results.keys[index] = keys[pos];

            // A duration of 0 marks a sound that could not be loaded.
            int duration = 0;
            // Bundled sounds are opened from a raw resource descriptor, with its offset and length
            // so that only that resource's bytes are read. Other sounds are loaded from the path
            // that SettingsProvider returns.
            if (this.settings.usesBuiltInSound(res[pos])) {
                int resourceId = this.settings.getRawResourceId(res[pos]);
                if (this.player != null) {
                    AssetFileDescriptor afd = null;
                    try {
                        // reset returns the reused player to its idle state, so a new data source
                        // can be set for each sound.
                        this.player.reset();
                        afd = this.contextRef.get().getResources()
                                .openRawResourceFd(resourceId);

                        if (afd != null) {
                            this.player.setDataSource(
                                    afd.getFileDescriptor(),
                                    afd.getStartOffset(),
                                    afd.getLength()
                            );
                            afd.close();

                            this.player.prepare();
                            // prepare runs synchronously on this background thread, so
                            // getDuration, in milliseconds, can be read straight after it.
                            duration = this.player.getDuration();
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();

                    } catch (IOException e) {
                        e.printStackTrace();

                    } finally {
                        try {
                            if (afd != null) {
                                afd.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                String path = this.settings.getSoundPath(res[pos]);
                if (this.player != null) {
                    try {
                        this.player.reset();
                        this.player.setDataSource(path);
                        this.player.prepare();
                        duration = this.player.getDuration();

                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            // Example: if only the fourth sound fails to load, checked[3] is false, enabled
            // becomes false and the later message lists keys[3]; the other ten durations are still
            // saved.
            if (duration != 0) {
                this.preferences.saveDuration(duration, res[pos]);
                this.results.checked[index] = true;
            } else {
                this.results.checked[index] = false;
                this.results.enabled = false;
            }
            index++;
        }
        try {
            Thread.sleep(400);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onCancelled() {
        super.onCancelled();
        this.running = false;
    }

    @Override
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);
        AppHelper.logLine("Preparation finished.");

        if (this.listener != null) {
            this.listener.hideProgress(this);
        } else {
            try {
                if (this.progressDialog != null) {
                    this.progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A stopped run hides its progress but reports nothing.
        if (isCancelled() || !this.running) {
            return;
        }
        if (!this.results.enabled) {
            // Adds one new line starting with "- " for each sound whose duration was 0.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < this.results.checked.length; i++) {
                if (!this.results.checked[i]) {
                    sb.append("\n- " + this.results.keys[i]);
                }
            }
            // Skips the dialog when the activity is gone or finishing. The cast holds because the
            // constructor takes a FragmentActivity.
            if (this.contextRef == null || this.contextRef.get() == null ||
                    ((FragmentActivity) this.contextRef.get()).isFinishing()) {
                return;
            }
            // An IllegalStateException from show, such as one raised after the activity has saved
            // its state, is printed and ignored.
            try {
                TitledMessageFragment messageDialog =
                        TitledMessageFragment.newTitleAndMessage(
                                AppUtils.getString(StringIds2.r6l_gqjaulzSnbexjCpzmdmiuijy_kzucbvGowfzbtdzmFrccrs
                                        , this.contextRef.get()),

                                AppUtils.getString(StringIds2.r6l_gqjaulzSnbexjCpzmdmiuijy_kzucbvGowfzbtdzmFrccrsSevnisy
                                        , this.contextRef.get()) + sb.toString());
                messageDialog.positiveText = AppUtils
                        .getString(StringIds2.tk_hdbGmoemlspfh_ethbh, this.contextRef.get());
                messageDialog
                        .show(((FragmentActivity) this.contextRef.get()).getSupportFragmentManager()
                                , "am");
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            if (this.contextRef == null || this.contextRef.get() == null ||
                    ((FragmentActivity) this.contextRef.get()).isFinishing()) {
                return;
            }
            // onSoundsPrepared is called only when the fragment is still referenced, is a
            // WorkoutFragment and is not being removed.
            if (fragmentRef != null && fragmentRef.get() != null &&
                    fragmentRef.get() instanceof WorkoutFragment &&
                    !fragmentRef.get().isRemoving()) {
                ((WorkoutFragment) this.fragmentRef.get()).onSoundsPrepared();
            }
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        if (this.listener != null) {
            // Starts the listener's text at 0/11 before any sound is loaded.
            this.listener.showProgress(this, this.title + "\n 0/11");
        } else {
            this.progressDialog.show();
        }
    }

    @Override
    public final void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);

        if (this.listener != null) {
            // The listener gets the step as text: a step of 5 gives the title plus "5/11" on a new
            // line. The dialog gets the raw step, measured against its max of 11.
            int prs = progress[0];
            this.listener.showProgress(this, this.title +
                    "\n " + prs + "/11");
        } else {
            this.progressDialog.setProgress(progress[0]);
        }
    }
}
