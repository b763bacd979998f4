/*
 * Shows a message in a dialog with no negative button, plus a title when one is given. The
 * factories store both strings in the arguments, and onCreate and onCreateDialog copy them into
 * fields before the builder is filled.
 */
package app.dialog2;

import app.notification.compat.AppUtils;
import app.ids.StringIds2;
import app.battery.LegacyDialogBuilder;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

public class MessageDialog2 extends DialogFragment
{
	public static final MessageDialog2 newMessage(String message)
	{
		MessageDialog2 fragment = new MessageDialog2();

		Bundle arg = new Bundle(1);
		arg.putString("KEY_Message", message);
		fragment.setArguments(arg);

		return fragment;
	}

	public static final MessageDialog2 newTitledMessage(String title, String message)
	{
		MessageDialog2 fragment = new MessageDialog2();

		Bundle arg = new Bundle(2);
		arg.putString("KEY_Title", title);
		arg.putString("KEY_Message", message);
		fragment.setArguments(arg);

		return fragment;
	}

	public LegacyDialogBuilder dialog;
	/**
	 * Defaults to false. The value present when the dialog is built goes to the builder's
	 * useThemeButtonBackground, so it must be set before onCreateDialog runs.
	 */
	public boolean cancelable;
	public String title;
	public String message;

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		if (getArguments() != null)
		{
			title = getArguments().getString("KEY_Title");
			message = getArguments().getString("KEY_Message");

		}
		super.onCreate(savedInstanceState);
	}



	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{

		if (getArguments() != null)
		{
			title = getArguments().getString("KEY_Title");
			message = getArguments().getString("KEY_Message");

		}

		dialog = new LegacyDialogBuilder(getActivity());
		dialog.showNegative = false;


        dialog.setPositiveText(AppUtils.getString(StringIds2.tk_pecuwo_xwnzv, getActivity()));

		dialog.useThemeButtonBackground = cancelable;

		// newMessage stores no title, so getString returns null and no title is set.
		if (!TextUtils.isEmpty(title))
			dialog.setTitleText(title);

		dialog.message = message;
		dialog.updateMessage();
		return dialog.create(null);
	}
}
