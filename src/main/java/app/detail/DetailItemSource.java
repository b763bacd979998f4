/*
 * Customises a permission rationale dialog: getDefaultTitle returns a title for one permission
 * kind and null for the rest, and configureDialog sets the positive and negative button labels.
 * Each string is looked up through the hosting activity's helper, so getActivity() must return an
 * attached BaseMainActivity or the cast fails.
 */
package app.detail;

import app.battery.LegacyDialogBuilder;
import app.ids.StringIds2;
import app.main.BaseMainActivity;
import permission.ui.PermissionRationaleDialog;

public class DetailItemSource extends PermissionRationaleDialog {
    @Override
    public final String getDefaultTitle(Args args) {
        // Only the permission kind with ordinal 3 has its own title
        return args.permission.ordinal() != 3 ? null
                : ((BaseMainActivity) getActivity()).helper.getString(StringIds2.permissionRationaleTitle);
    }

    /**
     * Both labels are read from the activity on each call, so the dialog must be attached when
     * this runs.
     */
    @Override
    public final void configureDialog(LegacyDialogBuilder builder) {
        builder.setPositiveText(((BaseMainActivity) getActivity()).helper.getString(StringIds2.permissionRationalePositive));
        builder.negativeText = ((BaseMainActivity) getActivity()).helper.getString(StringIds2.permissionRationaleNegative);
    }
}
