/*
 * Message dialog for a permission request. The factory stores the permission name, request code
 * and message in the arguments. onCreate sets the negative and positive button texts from string
 * resources after the superclass's onCreate has run.
 */
package app.dialog2;

import app.notification.compat.AppUtils;
import app.ids.StringIds2;

import android.os.Bundle;

import com.drabedex.utils.system.android.permission.RequestPermissionData;

import dialog2.MessageDialogFragment;

public class PermissionDialog extends MessageDialogFragment
{
    /**
     * permissionData must not be null, since its permission and requestCode fields are read
     * directly.
     */
    public static  PermissionDialog newPermissionRequest(RequestPermissionData permissionData, String message)
    {
        PermissionDialog fragmnet = new PermissionDialog();
        Bundle arg = new Bundle(3);
        arg.putString("KEY_Permission",permissionData.permission);
        arg.putInt("KEY_RequestCode", permissionData.requestCode);
        arg.putString("KEY_Message",message);
        fragmnet.setArguments(arg);
        return fragmnet;
    }
    /**
     * Set to 0 in the static block below.
     */
    public static final int defaultRequestCode;


    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
        {
            String permissionText = getArguments().getString("KEY_Permission");
        }
        negativeText = AppUtils.getString(StringIds2.grgasbtqpnIyev_CyncuoAdkfsn, getActivity());
        positiveText = AppUtils.getString(StringIds2.tk_pecuwo_xwnzv, getActivity());

    }
    static
    {
        defaultRequestCode = 0;

    }

}
