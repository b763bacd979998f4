/*
 * Shows a changelog in a dialog that has only a positive button. Each version entry of the
 * Changelog passed under "KEY_Changelog" is inflated into a row with its version name and change
 * text. The rows are stacked in a vertical list, which becomes the dialog's custom view. The
 * argument is read in onCreate and again in onCreateDialog, and the builder is kept in the dialog
 * field.
 */
package app.dialog2;

import app.notification.compat.AppUtils;
import app.ids.StringIds2;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.battery.LegacyDialogBuilder;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.drabedex.utils.appversion.AppVersionModels;

public class ChangelogDialog extends DialogFragment
{
	public LegacyDialogBuilder dialog;
	public AppVersionModels.Changelog changelog;

	@Override
	public void onCreate(final    Bundle savedInstanceState)
	{
		if (getArguments() != null)
		{
			changelog = (AppVersionModels.Changelog) getArguments().get("KEY_Changelog");
		}
		super.onCreate(savedInstanceState);
	}

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState)
    {
        // A Changelog must be present under this key, because its versions are iterated below
        // without a null check.
        if (getArguments() != null)
        {
            changelog = (AppVersionModels.Changelog) getArguments().get("KEY_Changelog");
        }

        dialog = new LegacyDialogBuilder(getActivity());
        dialog.showNegative = false;
        dialog.showNeutral = false;

        dialog.useThemeButtonBackground = true;
        dialog.setPositiveText(AppUtils.getString(StringIds2.tk_pecuwo_xwnzv, getContext()));
        dialog.setTitleText(AppUtils.getString(StringIds2.tk_olxvbApk_borhxracq, getContext()));

        AppVersionModels.Changelog   changelog = this.changelog;
        LinearLayout llChangelogList = new LinearLayout(getContext(), null);
        llChangelogList.setOrientation(LinearLayout.VERTICAL);
        llChangelogList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        String lineSeparator = System.getProperty("line.separator");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        boolean    first     = true;

        // The first entry gets no spacer, and each later entry is preceded by a full-width view 36
        // pixels high, so n entries give n-1 spacers.
        for (AppVersionModels.ChangelogEntry entry : changelog.getVersions())
        {
            if (!first)
            {
                // spacer between versions
                View v = new View(getContext(), null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 36);
                v.setLayoutParams(layoutParams);
                llChangelogList.addView(v);
            }

            View viewItem   = inflater.inflate(LayoutIds.cx_view_changelog, null);
            TextView tvVersionName = viewItem.findViewById(ResourceIds.cx_changelog_item_version);
            TextView tvChanges     = viewItem.findViewById(ResourceIds.cx_changelog_item_changes);

            tvVersionName.setText(entry.getVersionName());
            // Newlines in the change text are replaced with the system line separator.
            tvChanges.setText(entry.getChangeLog().replace("\n", lineSeparator));
            llChangelogList.addView(viewItem);
            first = false;
        }

        dialog.customView = llChangelogList;
        return dialog.create(null);
    }
}
