/*
 * Job that reads the action string from the job's extras, using an empty string when there are no
 * extras, and passes it to AppGlobals.logAction with an Intent built from that string.
 */
package app.media2;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.BaseBundle;

@TargetApi(21)
public class ActionJobService extends JobService {
    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        String str;
        if (jobParameters.getExtras() != null) {
            str = ((BaseBundle) jobParameters.getExtras()).getString("action");
        } else {
            str = "";
        }
        com.google.android.play.core.appupdate.AppGlobals.logAction(str, new Intent(str), getApplicationContext());
        // The work is done synchronously, so the job is finished without a reschedule, and
        // returning false tells the system nothing is still running.
        jobFinished(jobParameters, false);
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        // False asks the system not to reschedule a stopped job.
        return false;
    }
}
