/*
 * Sound settings screen: it wires one WhistleSoundSelector per view id, a volume preference whose
 * clicks reload sounds, and an audio-stream list preference. Sounds are prepared by a
 * MediaPrepareTask that uses the host activity's media player with progressLayout as its listener;
 * it runs once the activity exists and again on each volume click. A picked-ringtone result is
 * matched to its selector by request code, which equals the selector's index. A denied request
 * with code 16 gets a retry snackbar, and stream preference changes, heard only between onResume
 * and onPause, switch the activity's volume-control stream.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.y_2;
import androidx.appcompat.widget.MultiUseHolder;

import app.R;
import app.permission.PermissionResultListener;
import app.db.MediaPrepareTask;
import app.dialog2.PermissionDialog;
import app.fragments.ScreenId;
import app.notification.compat.AppUtils;
import app.permission.PermissionHelper;
import app.permission.PermissionHost;
import app.permission.PermissionListener;
import app.activity.MediaPlayerHostActivity;
import app.prefs3.SettingsHelper;
import app.update.SoundKeyHolder;

import com.drabedex.a6w.control.WhistleSoundSelector;
import com.drabedex.preference.ListPreference;
import com.drabedex.preference.OnPreferenceClickListener;
import com.drabedex.preference.Preference;
import com.drabedex.utils.system.android.permission.RequestPermissionData;
import com.drabedex.view.progressable.ProgressableLayout;
import com.google.android.material.snackbar.Snackbar;

@ScreenId(16)
public class SoundSettingsFragment extends BaseTitledFragment implements PermissionResultListener, PermissionHost, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Found in onCreateView; onPause and onResume use these, so they assume the view was created.
     */
    public Preference                volumePreference;
    public ListPreference            streamPreference;
    public WhistleSoundSelector[]    soundSelectors;
    public ProgressableLayout        progressLayout;
    /**
     * Created in onCreate; the retry snackbar and onPermissionResult go through it.
     */
    public PermissionHelper          permissionRequester;
    /**
     * Kept so onDestroy can dismiss the indefinite snackbar; each denial replaces it.
     */
    public Snackbar                  snackbar;

    /**
     * Index i is selector i's view, and the same i picks its title from the title array, its key
     * from SoundKeyHolder.Keys.values and its request code, so both lists need at least these 11
     * entries in the same order.
     */
    public final int[]             selectorViewIds        = new int[]{
                                                                            R.id.jrihswha_wctracy_SiobcOnWomvnbk,
                                                                            R.id.jrihswha_wctracy_EcrOoWwskjfs,
                                                                            R.id.jrihswha_wctracy_CdixcewxnTtbr,
                                                                            R.id.jrihswha_wctracy_RtgdTjkl,
                                                                            R.id.jrihswha_wctracy_EmsbljafSolqa,
                                                                            R.id.jrihswha_wctracy_EmsbljafEio,
                                                                            R.id.jrihswha_wctracy_Ue,
                                                                            R.id.jrihswha_wctracy_Rtgd,
                                                                            R.id.jrihswha_wctracy_StfsntSuame,
                                                                            R.id.jrihswha_wctracy_StfsntEod,
                                                                            R.id.jrihswha_wctracy_Cwoxpf
                                                                        };

    /**
     * When a rationale is due, shows a PermissionDialog for the request with a localized message,
     * under the fragment tag "ba".
     */
    public final PermissionListener permissionCallback          = new PermissionListener() {
        @Override
        public final void showRationale(RequestPermissionData requestPermissionData) {
            PermissionDialog.newPermissionRequest(
                    requestPermissionData,
                    getLocalizedString(R.string.grgasbtqpnIyev_RvnsEhcfzoagSsviuxr_PvjzSpuior)
                )
                .show(getFragmentManager(), "ba");
        }
    };

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 16) {
            if ((grantResults == null || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) && (permissions != null && permissions.length > 0)) {
                RequestPermissionData permissionData = new RequestPermissionData(permissions[0], requestCode);
                snackbar = Snackbar.make(getActivity().findViewById(R.id.cxMainCoordinatorLayout), getLocalizedString(R.string.grgasbtqpnIyev_RvnsEhcfzoagSsviuxr_PvjzSpuior), Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(getLocalizedString(R.string.grgasbtqpnIyev_CyncuoAdkfsn), new RetryPermissionClickListener(this, permissionData));
                snackbar.show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onPermissionResult(boolean openUi, RequestPermissionData permissionData) {
        if (openUi) permissionRequester.requestPermission(permissionData);
    }


    @Override
    public final int getTitleResId() {
        return R.string.tk_gocuqogn_bvlhkqdkx_Bmfpn;
    }

    @Override
    public final String getTitle(Context context) {
        return AppUtils.getString(R.string.drciNjwqhaotnuTusf_gocuqognEmn, context) +
               " - " +
               AppUtils.getString(R.string.drciSnubjnbdThsm_pdixcewxn_WgpjncrEbq, context);
    }

    @Override
    public final void reloadSounds() {
        if (!isReady()) return;
        MediaPrepareTask mediaPrepareTask = new MediaPrepareTask(((MediaPlayerHostActivity) getActivity()).getMediaPlayer(),
                                                                 this,
                                                                 getActivity());
        mediaPrepareTask.listener = progressLayout;
        mediaPrepareTask.execute();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        reloadSounds();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            for (int i = 0; i < soundSelectors.length; i++) {
                if (requestCode == soundSelectors[i].getRequestCode()) {
                    Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                    if (uri != null)
                        soundSelectors[i].setCustomSoundPath(uri);
                    else
                        Toast.makeText(getContext(),
                                       getContext().getString(R.string.err_UseDifferentAppToPickAFile),
                                       Toast.LENGTH_LONG)
                             .show();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before any view so permission callbacks can use it.
        permissionRequester = new PermissionHelper(this,permissionCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.r6l_paboneie_zvnkvcuc_dwvnoonde_srtdc, container, false);

        MultiUseHolder.getInstance()
                 .getThemeConfig(getActivity());

        progressLayout = view.findViewById(R.id.srtdcSfbuiirr_glftgscbLizope);

        String[] selectorTitles = AppUtils.getStringArray(R.array.kvryScbofs, getActivity());

        // The array length follows selectorViewIds, not the title array.
        soundSelectors = new WhistleSoundSelector[selectorViewIds.length];
        for (int i = 0; i < soundSelectors.length; i++) {
            soundSelectors[i] = view.findViewById(selectorViewIds[i]);
            soundSelectors[i].setTitle(selectorTitles[i]);
            soundSelectors[i].setKey(SoundKeyHolder.Keys.values[i]);
            soundSelectors[i].setFragment(this);
            // Request code i is how onActivityResult finds this selector again.
            soundSelectors[i].setRequestCode(i);
            soundSelectors[i].setOnSoundLoadFailedCallback(new SoundLoadFailedCallback(this));
        }

        volumePreference = view.findViewById(R.id.jrihswha_wctracy_cgtPafxbrzAks);
        volumePreference.setTitle(AppUtils.getString(R.string.r6l_cnubjnbdChkyxbgm_Wiqttgp_wiygngsAum, getActivity()));
        volumePreference.setSummary(AppUtils.getString(R.string.r6l_cnubjnbdChkyxbgm_Wiqttgp_wiygngsAumSvmhlqf, getActivity()));

        streamPreference = view.findViewById(R.id.jrihswha_wctracy_yhhVxmcneLpulc);
        // This key is what onSharedPreferenceChanged compares against, and the shown value comes
        // from SettingsHelper.getAcmPref.
        streamPreference.setKey("acm");
        streamPreference.setTitle(AppUtils.getString(R.string.tk_gocuqogn_uvcodrTmzn, getActivity()));
        streamPreference.setEntries(AppUtils.getStringArray(R.array.mbaiwnTgqe, getActivity()));
        streamPreference.setEntryValues(AppUtils.getStringArray(R.array.mbaiwnTgqeVlkbvm, getActivity()));
        streamPreference.setValue(SettingsHelper.getAcmPref(getActivity()));
        SettingsHelper.getAcmPref(getActivity());


        Preference p = view.findViewById(R.id.jrihswha_wctracy_cgtVxmcneLpulcIesd);
        // The "{0}" placeholder in the summary is replaced by another localized string.
        p.setSummary(AppUtils.getString(R.string.r6l_cnubjnbdChkyxbgm_VptvmzLdcvfIauc, getActivity())
                             .replace("{0}", AppUtils.getString(R.string.tk_gocuqogn_uvcodrTmzn_nplgzvMvxzn, getActivity())));
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The snackbar is LENGTH_INDEFINITE, so it is dismissed here.
        if (snackbar != null) snackbar.dismiss();
    }

    @Override
    public final void onPause() {
        // Listeners are removed while paused and set again in onResume, so no reload or stream
        // switch happens while the fragment is in the background.
        volumePreference.setOnPreferenceClickListener(null);
        streamPreference.setOnPreferenceChangedListener(null);
        super.onPause();
    }

    /**
     * Volume preference clicks rerun the sound preparation.
     */
    public final OnPreferenceClickListener preferenceClickListener = new OnPreferenceClickListener() {
        @Override public final boolean onPreferenceClick(Preference preference) {
            reloadSounds();
            return true;
        }
    };

    @Override
    public final void onResume() {
        volumePreference.setOnPreferenceClickListener(preferenceClickListener);
        streamPreference.setOnPreferenceChangedListener(this);
        super.onResume();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Acts only for the stream preference's key and when SettingsHelper.isFlagOff is false:
        // the stored name goes through y_2.codeOfName and y_2.audioStreamOf, and the result
        // becomes the stream the activity's hardware volume keys adjust.
        if (streamPreference.getKey()
                            .equals(key) && !SettingsHelper.isFlagOff(getActivity())) getActivity().setVolumeControlStream(y_2.audioStreamOf(y_2.codeOfName(SettingsHelper.getAcmPref(getActivity()))));
    }
}
