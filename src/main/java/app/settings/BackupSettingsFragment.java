/*
 * Shows a backup settings screen with three preferences: storage, bookmarks and help. On API 29
 * and later, the storage preference runs BackupTask and the bookmarks preference opens its dialog
 * at once. Below API 29, both go through permissionHelper, with request code 12 for storage and 11
 * for bookmarks. onRequestPermissionsResult then either posts the matching dialog or shows a retry
 * snackbar, whose action hands the request back to permissionHelper. The click listeners are bound
 * in onResume and cleared in onPause, and they use preference fields set in onCreateView.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabedex.preference.OnPreferenceClickListener;
import com.drabedex.preference.Preference;
import com.drabedex.utils.system.android.permission.RequestPermissionData;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import app.backup.BackupTask;
import app.dialog2.PermissionDialog;
import app.dialog2.TitledMessageFragment;
import app.fragments.ScreenId;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.permission.PermissionHelper;
import app.permission.PermissionListener;
import app.permission.PermissionNames;
import app.permission.PermissionResultListener;

@ScreenId(4)
public class BackupSettingsFragment extends BaseTitledFragment implements PermissionResultListener {

    /**
     * Set in onCreateView; onResume and onPause dereference all three, so they need the view to
     * exist.
     */
    public Preference storagePreference;
    public Preference bookmarksPreference;
    public Preference helpPreference;

    /**
     * Holds only the most recent permission snackbar, because each showPermissionSnackbar call
     * replaces it, so onDestroy dismisses only that one.
     */
    public Snackbar snackbar;
    /**
     * Set from the intent of a successful activity result with request code 12.
     */
    public Uri pickedUri;
    /**
     * Created in onCreate with this fragment as result listener and permissionCallback for
     * rationales. The click listeners and PermissionRetryClickListener call it, so it must exist
     * before any click.
     */
    public PermissionHelper permissionHelper;

    /**
     * Reached from the storage click listener and from the delayed Runnable after a code 12 grant.
     * The dialog has an empty title and is added under tag l.
     */
    public static void showStoragePermissionDialog(BackupSettingsFragment fragment) {
        TitledMessageFragment dialog = TitledMessageFragment.newTitleAndMessage("", AppUtils.getString(StringIds2.jrihswha_Bvnjbg, fragment.getActivity()));
        dialog.positiveText = fragment.loadString(StringIds2.tk_pkllcqRzdsviy_opqudq);
        dialog.show(fragment.getFragmentManager(), "l");
    }

    /**
     * Reads the bookmarks preference's title, so onCreateView must have run. Reached from the
     * bookmarks click listener and after a code 11 grant.
     */
    public static void showBookmarksDialog(BackupSettingsFragment fragment) {
        TitledMessageFragment dialog = TitledMessageFragment.newTitleAndMessage(fragment.bookmarksPreference.getTitle(), AppUtils.getString(StringIds2.tk_pkllcqRzdsviy_etgdxsmWamyhux, fragment.getActivity()));
        dialog.positiveText = fragment.loadString(StringIds2.tk_pkllcqRzdsviy_ftzoluFjlz);
        dialog.show(fragment.getFragmentManager(), "bm");
    }

    @Override
    public final String getTitle(Context context) {
        return AppUtils.getString(StringIds2.drciNjwqhaotnuTusf_gocuqognEmn, context) + " - " + AppUtils.getString(StringIds2.drciSnubjnbdThsm_opqudqAodRpraflvEcu, context);
    }

    /**
     * The rationale text depends on the permission: the storage permission from PermissionNames
     * gets one message, and any other permission gets the other. Both are shown under tag ba.
     */
    public final PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public final void showRationale(RequestPermissionData data) {
            (PermissionNames.getStoragePermission().equals(data.permission) ? PermissionDialog.newPermissionRequest(data, loadString(StringIds2.grgasbtqpnIyev_RvnsEhcfzoagSsviuxr_RobuwseWzqrfokf)) : PermissionDialog.newPermissionRequest(data, loadString(StringIds2.grgasbtqpnIyev_WivisEgumsnvwSaflrtt_BjdsvpWzqrfokf))).show(getFragmentManager(), "ba");
        }
    };

    public final void showPermissionSnackbar(RequestPermissionData request) {
        // The snackbar stays until its action is used or it is dismissed.
        snackbar = Snackbar.make(getActivity().findViewById(ResourceIds.cxMainCoordinatorLayout), loadString(StringIds2.grgasbtqpnIyev_WivisEgumsnvwSaflrtt_BjdsvpWzqrfokf), Snackbar.LENGTH_INDEFINITE);

        // The snackbar is built with the general message. For READ_EXTERNAL_STORAGE, the message
        // view inside the snackbar's first child is given the read-storage text instead, which
        // relies on that child being a SnackbarContentLayout.
        if ("android.permission.READ_EXTERNAL_STORAGE".equals(request.permission)) {
            ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setText(loadString(StringIds2.grgasbtqpnIyev_RvnsEhcfzoagSsviuxr_RobuwseWzqrfokf));
        }

        // The action re-requests the same permission and request code through
        // PermissionRetryClickListener.
        snackbar.setAction(loadString(StringIds2.grgasbtqpnIyev_CyncuoAdkfsn), new PermissionRetryClickListener(this, request));
        snackbar.show();
    }

    @Override
    public final void onPermissionResult(boolean wasGranted, RequestPermissionData request) {
        // Only a grant leads to a new request through permissionHelper; a denial is ignored here.
        if (wasGranted) {
            permissionHelper.request(request);
        }
    }

    @Override
    public final int getTitleResId() {
        return StringIds2.tk_pkllcqRzdsviy_opqudqAodRpraflv;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent leaves pickedUri unchanged and shows nothing.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK && data != null) {
            // getData() can return null; the dialog below is shown either way, on the child
            // fragment manager under tag i.
            pickedUri = data.getData();
            TitledMessageFragment dialog = TitledMessageFragment.newTitleAndMessage(bookmarksPreference.getTitle(), AppUtils.getString(StringIds2.tk_pkllcqRzdsviy_etgdxsmWamyhux, getActivity()));
            dialog.positiveText = AppUtils.getString(StringIds2.tk_pkllcqRzdsviy_etgdxsm, getActivity());
            dialog.show(getChildFragmentManager(), "i");
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionHelper = new PermissionHelper(this, this.permissionCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(LayoutIds.r6l_paboneie_zvnkvcuc_cidkpazuulvficbn, container, false);

        ((Preference) view.findViewById(ResourceIds.jrihswhaBaxvtwAhuRtgdxsm_pmqIuwi)).setSummary(AppUtils.getString(StringIds2.jrihswha_Bvnjbg_zauc, getActivity()));
        storagePreference = (Preference) view.findViewById(ResourceIds.jrihswhaBaxvtwAhuRtgdxsm_Bvnjbg);
        storagePreference.setTitle(AppUtils.getString(StringIds2.jrihswha_Bvnjbg, getActivity()));
        bookmarksPreference = (Preference) view.findViewById(ResourceIds.jrihswhaBaxvtwAhuRtgdxsm_Rzdsviy);
        bookmarksPreference.setTitle(AppUtils.getString(StringIds2.jrihswha_Rzdsviy, getActivity()));
        helpPreference = (Preference) view.findViewById(ResourceIds.jrihswhaBaxvtwAhuRtgdxsm_RzddaTiDruoeuua);
        helpPreference.setTitle(AppUtils.getString(StringIds2.jrihswha_RzddaTiDruoeuua, getActivity()));
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (snackbar != null) {
            snackbar.dismiss();
        }

    }

    @Override
    public final void onPause() {
        // Clearing the listeners while paused means clicks are handled only between onResume and
        // onPause.
        storagePreference.setOnPreferenceClickListener(null);
        bookmarksPreference.setOnPreferenceClickListener(null);
        helpPreference.setOnPreferenceClickListener(null);
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 12 is the storage path and 11 the bookmarks path; any other code goes to the
        // superclass.
        if (requestCode == 12) {
            // A grant result of 0 is PERMISSION_GRANTED, and a null or empty array counts as
            // denied. For example, permissions {WRITE_EXTERNAL_STORAGE} with grantResults {-1}
            // shows the retry snackbar for code 12. With no permission name, nothing is shown.
            if (grantResults == null || grantResults.length <= 0 || grantResults[0] != 0) {
                if (permissions != null && permissions.length > 0) {
                    showPermissionSnackbar(new RequestPermissionData(permissions[0], 12));
                }
            } else {
                try {
                    // The dialog is posted 100 ms later rather than shown inside this callback. If
                    // posting throws IllegalStateException, the trace is printed and no dialog
                    // appears.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            showStoragePermissionDialog(BackupSettingsFragment.this);
                        }
                    }, 100L);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }

        } else if (requestCode == 11) {
            // Same handling as code 12 with the checks in the other order: a grant posts the
            // bookmarks dialog, and a denial with a known permission name shows the snackbar.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == 0) {
                try {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            showBookmarksDialog(BackupSettingsFragment.this);
                        }
                    }, 100L);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } else if (permissions != null && permissions.length > 0) {
                showPermissionSnackbar(new RequestPermissionData(permissions[0], 11));
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onResume() {
        storagePreference.setOnPreferenceClickListener(storageClickListener);
        bookmarksPreference.setOnPreferenceClickListener(bookmarksClickListener);
        helpPreference.setOnPreferenceClickListener(helpClickListener);
        super.onResume();
    }

    public final OnPreferenceClickListener helpClickListener = new OnPreferenceClickListener() {
        @Override
        public final boolean onPreferenceClick(Preference preference) {
            TitledMessageFragment dialog = TitledMessageFragment.newTitleAndMessage("", AppUtils.getString(StringIds2.retYydScseRprlkTfDttkdmbt, getActivity()));
            dialog.positiveText = loadString(StringIds2.r6l_cnubjnbd_RvmvgBidcpv);
            dialog.show(getFragmentManager(), "j");
            return true;
        }
    };

    public final OnPreferenceClickListener storageClickListener = new OnPreferenceClickListener() {
        @Override
        public final boolean onPreferenceClick(Preference preference) {
            // Below API 29, WRITE_EXTERNAL_STORAGE is checked or requested with code 12. The
            // dialog is shown here only when checkOrRequest returns true; otherwise
            // onRequestPermissionsResult continues the flow.
            if (Build.VERSION.SDK_INT >= 29) {
                new BackupTask(getActivity()).execute(new Void[0]);
            } else if (permissionHelper.checkOrRequest(new RequestPermissionData("android.permission.WRITE_EXTERNAL_STORAGE", 12))) {
                showStoragePermissionDialog(BackupSettingsFragment.this);
            }

            return true;
        }
    };

    public final OnPreferenceClickListener bookmarksClickListener = new OnPreferenceClickListener() {
        @Override
        public final boolean onPreferenceClick(Preference preference) {
            // Both branches end in the same dialog. Below API 29, it waits for checkOrRequest to
            // return true for the PermissionNames storage permission with code 11.
            if (Build.VERSION.SDK_INT >= 29) {
                showBookmarksDialog(BackupSettingsFragment.this);
            } else if (permissionHelper.checkOrRequest(new RequestPermissionData(PermissionNames.getStoragePermission(), 11))) {
                showBookmarksDialog(BackupSettingsFragment.this);
            }

            return true;
        }
    };
}
