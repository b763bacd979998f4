/*
 * Handles the answer from UpdateDialogFragment. Acceptance schedules periodic work. Refusal opens
 * an ACTION_VIEW intent whose URI is a string decrypted with a key from string resources, followed
 * by the app's package name.
 */
package app.dialog2;

import app.notification.compat.AppUtils;
import app.ids.StringIds2;
import app.update3.UpdateDialogFragment;
import app.work.scheduler.PeriodicWorkScheduler;

import android.content.Intent;
import android.net.Uri;

import crypto.StringCrypto;

public class RateAppDialog extends UpdateDialogFragment
{

    @Override
    public void onUpdateAccepted(boolean accepted)
    {
        if (accepted)
        {
            PeriodicWorkScheduler.scheduleWork(getActivity());

        }
        else
        {
            StringCrypto ci = new StringCrypto(AppUtils.getString(StringIds2.kepbcubbfAka_TiuefaodxsLjnf, getActivity()));
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ci.decrypt("oMMEK://LHwy.xoBywe.qFm/sRBrB/cDBs/wxIsils?Ez=") + getActivity().getPackageName()));
            startActivity(marketIntent);
        }
    }

    /**
     * Treats the code as a string resource id and resolves it against the activity.
     */
    @Override
    public String getMessageForCode(int code)
    {
        return AppUtils.getString(code, getActivity());
    }
}
