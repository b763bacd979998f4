/*
 * Gates entry into the app behind a one-time prompt whose acceptance is stored as a boolean in the
 * "attention3" preferences file. navigateNext checks that flag. When the flag is unset it shows
 * the prompt; when it is set it forwards to TvHomeActivity on TV devices or HomeActivity
 * otherwise, passing along this activity's extras. The prompt's answer comes back through
 * onDialogResult, which records acceptance and continues, or closes the activity on refusal.
 * onSkipped re-shows the prompt, shouldShowAds is always false, and isProVersion is true exactly
 * on TV devices.
 */
package app.main;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import com.drabedex.a6w.pro.HomeActivity;
import com.drabedex.a6w.pro.TvHomeActivity;

import analytics2.EventLogger;
import app.activity.base.SplashActivity;
import app.dialog2.TitledMessageFragment;
import app.ids.Anim;
import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.prefs3.DeviceChecks;
import app.update.HostedFragment;

public abstract class UpgradeGateActivity extends SplashActivity
{
    @Override
    public final boolean isProVersion()
    {
        return DeviceChecks.isTvDevice(this);
    }

    @Override
    public final boolean shouldShowAds()
    {
        return false;
    }

    @Override
    public final HostedFragment createAdHelper()
    {
        return new HostedFragment();
    }

    @Override
    public final boolean isAdsRequired()
    {
        new HostedFragment();
        // Reads the same flag that onDialogResult sets on a positive answer, so it stays false
        // until the prompt has been accepted once.
        return getSharedPreferences("attention3", 0).getBoolean("attention3", false);
    }

    @Override
    public final void onSkipped()
    {
        showPromptDialog();
    }

    @Override
    public final void navigateNext()
    {
        new HostedFragment();
        if (!getSharedPreferences("attention3", 0).getBoolean("attention3", false))
        {
            showPromptDialog();
        }
        else
        {
            // Transitions are disabled both before and after the switch, so the hand-off from this
            // screen to the home screen shows no animation.
            overridePendingTransition(0, 0);
            Intent intent;
            if (DeviceChecks.isTvDevice(this))
            {
                prepareProTarget();
                intent = new Intent(this, TvHomeActivity.class);
            }
            else
            {
                prepareMainTarget();
                intent = new Intent(this, HomeActivity.class);
            }
            // Copies all extras of the launching intent, so flags such as EXTRA_APP_NOT_USED also
            // reach the home activity.
            intent.putExtras(getIntent());

            startActivity(intent);
            // Finishing removes this gate from the back stack, so Back from the home screen does
            // not return here.
            finish();
            overridePendingTransition(0, 0);
        }
    }

    public final void showPromptDialog()
    {
        TitledMessageFragment fragment = TitledMessageFragment.newTitleAndMessage(
            app.notification.compat.AppUtils.getString(StringIds2.tk_olxvbApk_TligjOuUcn, this),
            app.notification.compat.AppUtils.getString(StringIds2.uvpzyp_iutzyspfh_vcty, this)
        );
        fragment.negativeText = app.notification.compat.AppUtils.getString(StringIds2.tk_pecuwo_vnblgn, this);

        fragment.setCancelable(false);
        // The dialog cannot be cancelled and its result is delivered to the activity, so the only
        // way out is a button whose result reaches onDialogResult below.
        fragment.deliverResultToActivity = true;

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // the dialog is added under the tag "a"
        transaction.add(fragment, "a");
            // commitAllowingStateLoss lets the dialog be added even after the activity state has
            // been saved, at the cost of losing the dialog if that state is restored.
            transaction.commitAllowingStateLoss();
    }

    @Override
    public final void onDialogResult(boolean isPositiveBtn, DialogFragment fragment)
    {
        try
        {
            // Dialogs the superclass rejects with IllegalArgumentException fall through to the
            // catch block, where only the prompt tagged "a" is handled.
            super.onDialogResult(isPositiveBtn, fragment);
        }
        catch (IllegalArgumentException e)
        {
            if ("a".equals(fragment.getTag()))
            {
                if (isPositiveBtn)
                {
                    // Acceptance stores the current time under "abo" in the default preferences
                    // and sets the gate flag. Both use commit, so they are written before
                    // showAdsThenFinish moves on.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("abo", System.currentTimeMillis()).commit();
                    getSharedPreferences("attention3", 0).edit().putBoolean("attention3", true).commit();
                    showAdsThenFinish();
                }
                else
                {
                    // Refusing leaves the gate flag unset, so navigateNext shows the prompt again
                    // the next time it runs.
                    finish();
                    overridePendingTransition(Anim.activity_close_enter, Anim.activity_close_exit);
                }
            }
            else if (!TextUtils.isEmpty(fragment.getTag()))
            {
                // Other tagged dialogs keep the superclass error, while a dialog with a null or
                // empty tag is swallowed silently.
                throw e;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.r6l_vjvvdhzc);

        if (getIntent() != null && getIntent().getBooleanExtra(
                "EXTRA_APP_NOT_USED", false))
        {
            Bundle params = androidx.datastore.preferences.protobuf.e_2.bundleOf("parameter", "App not used");
            // The event name is built at runtime: "Notification" with spaces replaced and
            // lowercased gives "cx_notification", logged with "parameter" set to "App not used".
            EventLogger.logEvent(this, "cx_" + "Notification".replace(" ", "_").toLowerCase(), params);
            androidx.activity.AppHelper.log("Notification: App not used");
        }

        ImageView imageView = (ImageView) findViewById(ResourceIds.tk_zkdokiem_htxLftd);
        try
        {
            // A failure to set the splash image is ignored, so the gate still works without it.
            imageView.setImageResource(DrawableIds.tnnbkg_tpgj);
        }
        catch (Exception e)
        {
            // ignored
        }
    }
}
