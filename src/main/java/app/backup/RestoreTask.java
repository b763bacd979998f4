/*
 * Restores a backup chosen by content Uri off the UI thread. The archive is unzipped into a cache
 * folder, preferences are applied, and each database table that has a matching JSON file is
 * replaced by its contents. onPreExecute shows a progress dialog, and doInBackground stores any
 * failure text in errorMessage. onPostExecute dismisses the dialog, reschedules the next alarm and
 * passes the result to the current BackupSettingsFragment. fragmentRef has to be assigned before
 * execute(), because every step reads the activity from it.
 */
package app.backup;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.activity.AppHelper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.alarm.AlarmScheduler;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.backup2.SettingsRestorer;
import app.settings.BackupSettingsFragment;
import app.update.ClassDescriptor;
import app.workout.db.WorkoutDatabase;

import backup.BackupWriter;

import com.drabedex.a6w.application.A6wApplication;
import com.drabedex.database.DatabaseTable;
import com.google.android.play.core.appupdate.AppGlobals;
import com.j256.ormlite.table.TableUtils;

import db.json.JsonImporter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.sql.SQLException;

import org.json.JSONObject;

public final class RestoreTask extends AsyncTask<Uri, Void, Void>
{
	public WeakReference<FragmentActivity> fragmentRef;

	@Override
	protected final Void doInBackground(Uri... uris)
	{
		WorkoutDatabase workoutDatabase = WorkoutDatabase.getInstance();
		BackupWriter    backupWriter    = new BackupWriter(fragmentRef.get(), workoutDatabase);

		// Only the first Uri is restored. As in BackupTask, errorMessage is empty on success.
		Exception ex = doIt(backupWriter, uris[0]);
		errorMessage = ex!=null? (TextUtils.isEmpty(ex.getLocalizedMessage())? ex.toString():ex.getLocalizedMessage()):"";
		return null;
	}

	private Exception doIt(BackupWriter backupWriter, Uri uri)
	{
		Context context = fragmentRef.get();
		try
		{
			// temp folder
			if(backupWriter.backupFile==null)
			{
				File cacheDir = backupWriter.context.getCacheDir();
				backupWriter.backupFile = new File(cacheDir, "backup_tmp");
				if(!backupWriter.backupFile.exists())
					backupWriter.backupFile.mkdir();
			}
			File folder = backupWriter.backupFile;
			AppUtils.cleanDirectory(folder);

			// A false result from unzip becomes an error before any settings or tables are
			// touched.
			if(!AppGlobals.unzip(folder, context.getContentResolver().openInputStream(uri)))
				return new Exception("Can't extract zip backup file");

			// preferences.json
			File preferencesFile = new File(folder, "preferences.json");

			// preferences.json is optional; without it the current settings are kept.
			if(preferencesFile.exists())
			{
				String preferencesStr = AppHelper.readFile(preferencesFile);

				SettingsRestorer settingsRestorer = new SettingsRestorer(1, context);
				JSONObject       json             = new JSONObject(preferencesStr);
				settingsRestorer.restoreFromJson(json);
			}

			BackupWriter.BackupInfo info = BackupWriter.readInfo(folder);

			for(DatabaseTable table : backupWriter.database.getTables())
			{
				String tableName = table.tableName;
				File   jsonFile  = new File(folder, tableName + ".json");

				// Tables without a matching <tableName>.json file keep their current rows.
				if(jsonFile.exists())
				{
					String json = AppHelper.readFile(jsonFile);
					try
					{
						// A failed clear is only printed, so the import still runs on top of the
						// existing rows.
						TableUtils.clearTable(table.getDao().getConnectionSource(), table.dataClass);
					}
					catch(SQLException e)
					{
						e.printStackTrace();
					}

					JsonImporter.importFromJson(backupWriter.database, table, json);
					// The DAO cache is cleared so that objects cached before the restore are not
					// returned.
					table.getDao().clearObjectCache();
				}
			}

			// dbVersion from the backup info is passed to updateData; a value of 0 or below skips
			// that step.
			if(info.dbVersion>0)
				backupWriter.database.updateData(info.dbVersion);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return e;
		}
		return null;
	}

	public String errorMessage;

	@Override
	protected void onPostExecute(Void aVoid)
	{
		super.onPostExecute(aVoid);

		try
		{
			if(progressDialog!=null)
				progressDialog.dismiss();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		// Nothing is scheduled or shown when the activity is gone or finishing.
		if(fragmentRef!=null && fragmentRef.get()!=null && !fragmentRef.get().isFinishing())
		{
			AlarmScheduler.scheduleNext(fragmentRef.get());

			Object host = A6wApplication.instance.components.descriptor;
			Fragment fragment = ((ClassDescriptor) host).host.findCurrentFragment(fragmentRef.get());
			if(TextUtils.isEmpty(errorMessage))
			{
				if(fragment instanceof BackupSettingsFragment)
					((BackupSettingsFragment) fragment).showResult(Activity.RESULT_OK, ((BackupSettingsFragment) fragment).getStrings().getString(StringIds2.tk_pkllcqRzdsviy_qphkWbaRenenyvx));
			}
			else if(fragment instanceof BackupSettingsFragment)
				((BackupSettingsFragment) fragment).showResult(Activity.RESULT_OK, errorMessage);
		}
	}

	public ProgressDialog progressDialog;

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();

		progressDialog = ProgressDialog.show(fragmentRef.get(), AppUtils.getString(StringIds2.jrihswha_Rzdsviy, fragmentRef.get()),
				AppUtils.getString(StringIds2.tk_pkllcqRzdsviy_etgdxsqog, fragmentRef.get()));
	}
}
