/*
 * Creates a MessageDialogFragment whose arguments hold a title and a message under "KEY_Title" and
 * "KEY_Message", the same keys MessageDialog2 reads.
 */
package app.dialog2;

import android.os.Bundle;

import dialog2.MessageDialogFragment;

public class TitledMessageFragment extends MessageDialogFragment
{
	/**
	 * Results always go to the host activity (see MessageDialogFragment.onAttach).
	 */
	public boolean deliverResultToActivity = true;

	public static TitledMessageFragment newTitleAndMessage(String title, String message)
	{
		TitledMessageFragment fragment = new TitledMessageFragment();
		Bundle arg = new Bundle(2);
		arg.putString("KEY_Title", title);
		arg.putString("KEY_Message", message);
		fragment.setArguments(arg);
		return fragment;
	}
}
