/*
 * Opens the workout's photo file in an external image viewer. Nothing happens when the file is
 * null or does not exist. Any exception while building or launching the intent prints its stack
 * trace and shows a long toast.
 */
package app.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

import app.ids.StringIds2;
import app.notification.compat.AppUtils;

public final class OpenImageClickListener implements View.OnClickListener
{
	public final WorkoutProgressFragment fragment;

	public OpenImageClickListener(WorkoutProgressFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		File     file = fragment.historyUpdate.getPhotoFile();
		Fragment host = fragment.photoCapture.fragment;
		if (file != null)
		{
			try
			{
				if (file.exists())
				{
					Intent intent = new Intent();
					// The read grant lets the receiving viewer open the content URI passed below.
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					intent.setAction("android.intent.action.VIEW");
					// From API 24 a FileProvider content URI is used, with the package name plus
					// ".fileprovider" as authority; older versions get a plain file URI.
					intent.setDataAndType(Build.VERSION.SDK_INT >= 24
						? FileProvider.getUriForFile(host.getContext(), host.getContext().getPackageName() + ".fileprovider", file)
						: Uri.fromFile(file), "image/png");
					host.startActivity(intent);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Toast.makeText(host.getContext(), AppUtils.getString(StringIds2.cx_batteryWarning_Failed, host.getContext()), Toast.LENGTH_LONG).show();
			}
		}
	}
}
