/*
 * Click handler, used as the backup snackbar's action, that asks another app to show the backup
 * directory.
 */
package app.backup;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import backup.BackupWriter;

public final class OpenFolderListener implements View.OnClickListener
{
    public final BackupTask backupTask;

    public OpenFolderListener(BackupTask backupTask)
    {
        this.backupTask = backupTask;
    }

    @Override
    public final void onClick(View v)
    {
        // Any failure, such as no activity handling a folder view intent, is printed and otherwise
        // ignored.
        try
        {
            Uri uri = Uri.parse(BackupWriter.getBackupDirectory().getAbsolutePath());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "resource/folder");
            backupTask.fragmentRef.get().startActivity(intent);

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
