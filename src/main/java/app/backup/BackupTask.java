/*
 * Creates a timestamped ZIP backup of the workout database and preferences off the UI thread, then
 * reports the outcome on the backup settings screen. onPreExecute shows a progress dialog.
 * doInBackground has doIt write the archive through BackupWriter and turns any exception into
 * errorMessage. onPostExecute dismisses the dialog and, when the current fragment is
 * BackupSettingsFragment, shows either a snackbar with an open-folder action or an error dialog.
 */
package app.backup;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.settings.BackupSettingsFragment;
import app.dialog2.MessageDialog2;
import app.update.ClassDescriptor;
import app.workout.db.WorkoutDatabase;

import backup.BackupWriter;

import com.drabedex.a6w.application.A6wApplication;
import com.google.android.material.snackbar.Snackbar;

import app.workout3.MediaScanListener;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.zip.ZipOutputStream;

public final class BackupTask extends AsyncTask<Void, Void, Void>
{
	/**
	 * Held weakly so the running task does not keep the activity alive; each step reads it again
	 * through get(), and OpenFolderListener reads it from here too.
	 */
	public final WeakReference<FragmentActivity> fragmentRef;

	public BackupTask(FragmentActivity fragmentActivity)
	{
		fragmentRef = new WeakReference<>(fragmentActivity);
	}

	/**
	 * Set in onPreExecute and dismissed in onPostExecute.
	 */
	public ProgressDialog progressDialog;

	@Override
	protected final Void doInBackground(Void... voids)
	{
		WorkoutDatabase workoutDatabase = WorkoutDatabase.getInstance();
		BackupWriter    backupWriter    = new BackupWriter(fragmentRef.get(), workoutDatabase);

		Exception ex;

		ex = doIt(backupWriter);

		// An empty string means success, which onPostExecute tests with isEmpty. A failure whose
		// localized message is null or empty falls back to toString(), so an IOException without a
		// message reports "java.io.IOException".
		errorMessage = ex!=null? (TextUtils.isEmpty(ex.getLocalizedMessage())? ex.toString():ex.getLocalizedMessage()):"";

		return null;
	}

	private Exception doIt(BackupWriter backupWriter)
	{
		try
		{
			DateFormat sdf          = new SimpleDateFormat("yyyy-MM-dd_HH-mm", Locale.getDefault());
			Date       resultDate   = new Date(System.currentTimeMillis());
			// The yyyy-MM-dd_HH-mm pattern only goes down to the minute, so two backups started in
			// the same minute get the same file name.
			String     timeMessages = "cx_a6w_backup_-_" + sdf.format(resultDate) + ".dat";

			ZipOutputStream   sZip     = null;
			Context           context  = backupWriter.context;
			FileOutputStream  fos      = null;
			File              fileInfo = null;
			ContentValues     values;
			ContentResolver   resolver;

			// From Android 10 the file is created as a MediaStore entry under
			// BackupWriter.folderPath, while older versions write straight into the backup
			// directory.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
			{
				resolver = context.getContentResolver();
				values = new ContentValues();
				values.put(MediaStore.MediaColumns.DISPLAY_NAME, timeMessages);
				values.put(MediaStore.MediaColumns.MIME_TYPE, "application/octet-stream");
				values.put(MediaStore.MediaColumns.RELATIVE_PATH, BackupWriter.folderPath);
				Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
				fos = (FileOutputStream) resolver.openOutputStream(Objects.requireNonNull(uri));
			}
			else
			{
				File folder = BackupWriter.getBackupDirectory();
				fileInfo = new File(folder, "cx_a6w_backup_-_" + sdf.format(new Date(System.currentTimeMillis())) + ".dat");
				// createNewFile returns false when the file already exists, and the
				// FileOutputStream then overwrites it.
				fileInfo.createNewFile();

				fos = new FileOutputStream(fileInfo);
			}

			// Entries are written as info, then database, then preferences. close() finishes the
			// ZIP and also closes the underlying file stream.
			sZip = new ZipOutputStream(fos);
			backupWriter.writeInfo(sZip);
			backupWriter.writeDatabase(sZip);
			backupWriter.writePreferences(sZip);
			sZip.close();

			// fileInfo is only set on the pre-Android-10 path, so only directly written files are
			// handed to the media scanner.
			if(fileInfo!=null)
				MediaScannerConnection.scanFile(context, new String[]{
						fileInfo.getPath()
				}, null, new MediaScanListener());

		}
		catch(Exception e)
		{
			e.printStackTrace();
			return e;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void aVoid)
	{
		super.onPostExecute(aVoid);

		// Dismissal errors are swallowed so that a dialog whose window has gone cannot stop the
		// result from being reported.
		try
		{
			if(progressDialog!=null)
				progressDialog.dismiss();
		}
		catch(Exception e)
		{
		}

		Object host        = A6wApplication.instance.components.descriptor;
		Fragment fragment = ((ClassDescriptor) host).host.findCurrentFragment(fragmentRef.get());

		if(fragment instanceof BackupSettingsFragment)
		{
			if(TextUtils.isEmpty(errorMessage))
			{
				BackupSettingsFragment backupSettingsFragment = (BackupSettingsFragment) fragment;
				backupSettingsFragment.storagePreference.setSummary(
						AppUtils.getString(StringIds2.tk_pkllcqRzdsviy_opqudqCpmkwdav, backupSettingsFragment.getActivity())
								+ "\n" + BackupWriter.getBackupDirectory().getAbsolutePath());

				String        text          = AppUtils.getString(StringIds2.tk_pkllcqRzdsviy_opqudqCpmkwdav, fragmentRef.get());
				String        openFolder = AppUtils.getString(StringIds2.tk_pkllcqRzdsviy_tdTy, fragmentRef.get());
				OpenFolderListener openFolderListener = new OpenFolderListener(this);

				Activity activity = backupSettingsFragment.getActivity();
				if(activity!=null)
				{
					Snackbar snackbar = Snackbar.make(activity.findViewById(ResourceIds.cxMainCoordinatorLayout), text, Snackbar.LENGTH_LONG);
					snackbar.setAction(openFolder, openFolderListener);
					snackbar.show();
				}
			}
			else
			{
				// The failure text is the localized prefix, then ": ", then errorMessage, shown in
				// a dialog tagged "bn".
				MessageDialog2.newMessage(AppUtils.getString(StringIds2.tk_pkllcqRzdsviy_opqudqFbigpc, fragmentRef.get()) + ": " + errorMessage).show(fragmentRef.get().getSupportFragmentManager(), "bn");
			}
		}
	}

	public String errorMessage;

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();

		progressDialog = ProgressDialog.show(
				fragmentRef.get(),
				AppUtils.getString(StringIds2.jrihswha_Bvnjbg, fragmentRef.get()),
				AppUtils.getString(StringIds2.tk_pkllcqRzdsviy_opqurooUp, fragmentRef.get()));
	}
}
