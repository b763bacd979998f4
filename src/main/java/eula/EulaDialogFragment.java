/*
 * Dialog that shows the EULA text from an app asset and records acceptance. onAttach requires the
 * host activity to implement OnDialogResultListener. onCreate gets the subclass presenter before
 * the base setup. onCreateDialog sets the button label, the decline button and a result handler,
 * all based on the acceptance flag that EulaUtils reads. Before acceptance, a positive result
 * saves the flag and a negative one finishes the activity; both are reported to the host.
 */
package eula;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;

import androidx.activity.AppHelper;
import androidx.fragment.app.DialogFragment;

import app.update.HostedFragment;

import app.battery.LegacyDialogBuilder;
import app.battery.ResultListener;

import app.res.StringResources;

import dialog2.OnDialogResultListener;

public abstract class EulaDialogFragment extends DialogFragment
{
    public static final int DEFAULT_RESULT = 0;
    public LegacyDialogBuilder eulaDialog;
    public EulaUtils eulaHelper;
    public OnDialogResultListener eulaListener;
    public abstract HostedFragment createPresenter();

    @Override public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try {
            eulaListener = (OnDialogResultListener) activity;
        } catch (ClassCastException e) {
            // The new exception names the activity and the fragment tag, so the missing interface
            // is easy to trace.
            throw new ClassCastException(activity.toString() + " must implement OnDialogPositiveResultListener for dialog tag: " + getTag());
        }
    }

    @Override public final void onCreate(Bundle savedInstanceState)
    {
        eulaHelper = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        eulaDialog = new LegacyDialogBuilder(getActivity());
        eulaDialog.setTitleText("EULA");
        // The asset named EULA is read and rendered as HTML.
        eulaDialog.message = Html.fromHtml(AppHelper.readAsset(getActivity(), "EULA").toString());
        eulaDialog.updateMessage();
        eulaDialog.useThemeButtonBackground = true;
        String textP = getString(StringResources.btnEulaAccept);
        // Once the EULA is accepted, the positive button only closes the dialog, because onResult
        // then returns early; so its label is Close instead of Accept.
        if (EulaUtils.hasAcceptedEula(getActivity()))
            textP = getString(StringResources.btnEulaClose);
        eulaDialog.setPositiveText(textP);
        eulaDialog.buttonListener = new ResultListener() {
            @Override public final void onResult(boolean isOk)
            {
                // The callback can arrive after the activity has gone away; these checks skip it
                // in that case.
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
                    return;

                // If already accepted, nothing is saved, the activity is not finished and the host
                // is not notified.
                if (EulaUtils.hasAcceptedEula(getActivity()))
                    return;

                // commit() writes synchronously. The key must match the one
                // EulaUtils.hasAcceptedEula reads, or acceptance would never be seen.
                if (isOk)
                    getActivity().getSharedPreferences("eula", Context.MODE_PRIVATE).edit().putBoolean("eula.accepted91600", true).commit();
                else
                    getActivity().finish();

                // This runs after finish() on a decline as well, so the host still receives false.
                eulaListener.onDialogResult(isOk, EulaDialogFragment.this);
            }
        };
        // When acceptance is already on record, the decline button is not offered.
        if (EulaUtils.hasAcceptedEula(getActivity()))
            eulaDialog.showNegative = false;

        return eulaDialog.create(null);
    }
}
