/*
 * Builds the general settings screen from a layout, giving each row its key, title, entries and
 * current value from the default SharedPreferences. Rows are hidden or disabled according to the
 * TV system feature, screen size class, API level, DeviceChecks results and READ_PHONE_STATE. The
 * phone-state row and the link text pass clicks to PhoneStateClickListener and LinkClickListener,
 * which call back into this fragment. Between onResume and onPause the fragment listens on three
 * rows: keys "uu" and "yy" recreate the activity, and a week-start change re-evaluates whether
 * featurePreference is enabled.
 */
package app.settings;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.core.content.ContextCompat;
import app.fragments.ScreenId;
import app.ids.Layout;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.prefs3.DeviceChecks;
import app.update.PendingUpdate;

import com.drabedex.preference.ListPreference;
import com.drabedex.preference.Preference;
import com.drabedex.preference.Separator;
import com.drabedex.preference.TogglePreference;

@ScreenId(17)
public class SettingsFragment extends BaseTitledFragment implements
        SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Its checked state comes from DeviceChecks.isTvDevice rather than from a stored value.
     */
    public TogglePreference masterPreference;
    public ListPreference themePreference;
    /**
     * Stored under "abk", read with the default "1".
     */
    public ListPreference weekStartPreference;
    public TogglePreference featurePreference;
    /**
     * Stored under "aey"; visible only on API 31+ and enabled only while READ_PHONE_STATE is
     * granted.
     */
    public TogglePreference exactAlarmPreference;
    /**
     * PhoneStateClickListener launches READ_PHONE_STATE requests through this launcher; results go
     * to ResultDispatcher with kind 2.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultDispatcher(this, 2));


    @Override
    public final String getTitle(Context context) {
        // Joins two localized strings with " - ".
        return AppUtils.getString(StringIds2.drciNjwqhaotnuTusf_gocuqognEmn, context) + " - " + AppUtils.getString(StringIds2.drciSnubjnbdThsm_hxExp, context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Obtains the default SharedPreferences once before super.onCreate; the returned instance
        // is not kept.
        PreferenceManager.getDefaultSharedPreferences(getActivity());
        super.onCreate(savedInstanceState);
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        ViewGroup vg = (ViewGroup) inflater.inflate(LayoutIds.r6l_paboneie_zvnkvcuc_vq, container, false);

        masterPreference = (TogglePreference) vg.findViewById(ResourceIds.jrihswhaUi_frlTusythLjzwvt);
        masterPreference.setChecked(DeviceChecks.isTvDevice(getActivity()));
        masterPreference.setTitle(AppUtils.getString(StringIds2.tk_gocuqogn_tzvTroasdLbgpuo, getActivity()));
        boolean isTv = false;
        // A failing feature lookup is printed and leaves isTv false, so the device is then judged
        // by screen size only.
        try {
            isTv = getActivity().getPackageManager().hasSystemFeature("com.google.android.tv");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hidden when (TV feature present or screen size below LARGE) and isTvDevice is false. A
        // NORMAL-size phone with isTvDevice false hides it, while isTvDevice true keeps it at any
        // size.
        if((isTv || (getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) && !DeviceChecks.isTvDevice(getActivity())) {
            masterPreference.setVisibility(View.GONE);
            // The companion view goes with the row so both disappear together.
            vg.findViewById(ResourceIds.jrihswhaUi_ohczxveUgoTbjmeoLzffok).setVisibility(View.GONE);
        }

        weekStartPreference = (ListPreference) vg.findViewById(ResourceIds.jrihswhaUi_wraHiivocxjutWomvnbkUz);
        weekStartPreference.setKey("abk");
        weekStartPreference.setEntries(AppUtils.getStringArray(Layout.nbgyyduUI, getActivity()));
        weekStartPreference.setEntryValues(AppUtils.getStringArray(Layout.nbgyyduUIvvwtlj, getActivity()));
        weekStartPreference.setValue(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("abk", "1"));
        weekStartPreference.setTitle(AppUtils.getString(StringIds2.jrihswha_ud_WviefhiUI, getActivity()));
        {
            boolean isTv2 = false;
            try {
                isTv2 = getActivity().getPackageManager().hasSystemFeature("com.google.android.tv");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Hidden when the TV feature is present, or when the screen is LARGE or bigger and
            // isTvDevice is true.
            if (isTv2 || ((getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE && DeviceChecks.isTvDevice(getActivity()))) {
                weekStartPreference.setVisibility(View.GONE);
                vg.findViewById(ResourceIds.jrihswhaUi_ohczxveHcbrawoaowWviefhiUs).setVisibility(View.GONE);
            }

            // A second, independent rule also hides it when migrateLegacyFlag is false and "act"
            // is false or unset.
            if(!DeviceChecks.migrateLegacyFlag(getActivity()) && !PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("act", false)){
                weekStartPreference.setVisibility(View.GONE);
                vg.findViewById(ResourceIds.jrihswhaUi_ohczxveHcbrawoaowWviefhiUs).setVisibility(View.GONE);
            }
        }

        featurePreference = (TogglePreference) vg.findViewById(ResourceIds.jrihswhaUi_efsHcurAqdrpvBam);
        featurePreference.setKey("abm");
        // Checked from DeviceChecks.isSmallScreen, not from the stored "abm" value.
        featurePreference.setChecked(DeviceChecks.isSmallScreen(getActivity()));
        featurePreference.setTitle(AppUtils.getString(StringIds2.tk_gocuqogn_tp_HzqtAmcjwoBvc, getActivity()));
        featurePreference.setSummary(AppUtils.getString(StringIds2.tk_gocuqogn_tp_HzqtAmcjwoBvcSbdgren, getActivity()));

        {
            // SCREENLAYOUT_SIZE_MASK isolates the size class, so LARGE and XLARGE screens both
            // hide this row and its companion view.
            boolean isLarge = (getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
            if(isLarge) {
                featurePreference.setVisibility(View.GONE);
                vg.findViewById(ResourceIds.jrihswhaUi_ohczxveHwnnAkuijyBhi).setVisibility(View.GONE);
            }
        }
        TogglePreference warnChanged = (TogglePreference) vg.findViewById(ResourceIds.jrihswhaUi_efsFocyhqbnfvMoyp);
        warnChanged.setKey("abn");
        // Stored under "abn", unchecked when nothing is stored.
        warnChanged.setChecked(PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("abn", false));
        warnChanged.setTitle(AppUtils.getString(StringIds2.tk_gocuqogn_tp_FlyagmafmoMjod, getActivity()));
        warnChanged.setSummary(AppUtils.getString(StringIds2.tk_gocuqogn_tp_FlyagmafmoMjodSlgdngm, getActivity()));

        TogglePreference autoUpdate = (TogglePreference) vg.findViewById(ResourceIds.jrihswhaUi_efsKyvcSqbnfvOn);
        autoUpdate.setKey("aau");
        // Stored under "aau", checked when nothing is stored.
        autoUpdate.setChecked(PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("aau", true));
        autoUpdate.setTitle(AppUtils.getString(StringIds2.tk_gocuqogn_tp_evreSmafmoOi, getActivity()));
        autoUpdate.setSummary(AppUtils.getString(StringIds2.tk_gocuqogn_tp_evreSmafmoOiSttduil, getActivity()));

        themePreference = (ListPreference) vg.findViewById(ResourceIds.jrihswhaUi_lowTbvzt);

        themePreference.setTitle(AppUtils.getString(StringIds2.jrihswha_akaTovgv, getActivity()));
        // The summary uses the same string as the title.
        themePreference.setSummary(AppUtils.getString(StringIds2.jrihswha_akaTovgv, getActivity()));
        themePreference.setEntries(AppUtils.getStringArray(Layout.rceTrnnm, getActivity()));
        themePreference.setEntryValues(AppUtils.getStringArray(Layout.rceTrnnmVagfdz, getActivity()));
        // Value read from "yy" with the default "0"; onSharedPreferenceChanged recreates the
        // activity when "yy" changes.
        themePreference.setValue(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("yy", "0"));

        exactAlarmPreference = (TogglePreference) vg.findViewById(ResourceIds.jrihswha_ud_sncAlgdakcjkPapdd);
        exactAlarmPreference.setKey("aey");
        // An unset value defaults to true below API 31 and false from API 31 on.
        exactAlarmPreference.setChecked(PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("aey",
                Build.VERSION.SDK_INT < Build.VERSION_CODES.S));
        exactAlarmPreference.setTitle(AppUtils.getString(StringIds2.tk_kyalwvt_ltafgrgxqPjvaf, getActivity()));
        exactAlarmPreference.setSummary(AppUtils.getString(StringIds2.tk_kyalwvt_ltafgrgxqPjvaf_nfltrlp, getActivity()));
        exactAlarmPreference.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? View.VISIBLE : View.GONE);
        {
            // The enabled state is evaluated once here from the current READ_PHONE_STATE grant.
            exactAlarmPreference.setEnabled(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);
            Preference permPhoneState = (Preference) vg.findViewById(ResourceIds.jrihswha_pmqRlrxPudboSuiue);
            permPhoneState.setTitle(AppUtils.getString(StringIds2.tk_doanqtsdzm_iyrqPvywfSuaop, getContext()));
            permPhoneState.setSummary(AppUtils.getString(StringIds2.tk_doanqtsdzm_iyrqPvywfSuaop_Iezf, getContext()));
            permPhoneState.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? View.VISIBLE : View.GONE);
            // A tap either calls openNotificationSettings or requests READ_PHONE_STATE through
            // permissionLauncher; see PhoneStateClickListener.
            permPhoneState.setOnPreferenceClickListener(new PhoneStateClickListener(this));
            vg.findViewById(ResourceIds.jrihswha_ddghkvlRrprPqpvfSolsl).setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? View.VISIBLE : View.GONE);
        }
        {
            TextView videoLink = (TextView) vg.findViewById(ResourceIds.jrihswha_tseRlrxPudboSuiueRpzkMiir);
            // The text is a label plus " - " plus the same string LinkClickListener parses as its
            // URL.
            videoLink.setText(AppUtils.getString(StringIds2.tk_fojeMprz, getActivity()) + " - " + AppUtils.getString(StringIds2.tk_fojePioipSarnv_ssclsqqtdzmLzhb, getActivity()));
            videoLink.setOnClickListener(new LinkClickListener(this));
            videoLink.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? View.VISIBLE : View.GONE);
        }

        {
                Separator sep = (Separator) vg.findViewById(ResourceIds.jrihswhaUi_fmpkSvcpfkcpz);
                sep.setTitle(AppUtils.getString(StringIds2.jrihswha_ud_Uuznj, getActivity()));
                {
                    ListPreference weightUnit = (ListPreference) vg.findViewById(ResourceIds.jrihswhaUi_wraWyztwh);
                    weightUnit.setTitle(AppUtils.getString(StringIds2.nrxurc, getActivity()));
                    // Stored under "KEY_WeightUnit2", read with the default "0".
                    weightUnit.setKey("KEY_WeightUnit2");
                    weightUnit.setEntries(AppUtils.getStringArray(Layout.nrxurcUvjt, getActivity()));
                    weightUnit.setEntryValues(AppUtils.getStringArray(Layout.nrxurcUvjtVlkbvm, getActivity()));
                    weightUnit.setValue(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("KEY_WeightUnit2", "0"));


                    ListPreference heightUnit = (ListPreference) vg.findViewById(ResourceIds.jrihswhaUi_wraHyztwh);
                    heightUnit.setTitle(AppUtils.getString(StringIds2.nnxgd, getActivity()));
                    // Stored under "KEY_HeightUnit2", read with the default "0".
                    heightUnit.setKey("KEY_HeightUnit2");
                    heightUnit.setEntries(AppUtils.getStringArray(Layout.nnxgdUoqu, getActivity()));
                    heightUnit.setEntryValues(AppUtils.getStringArray(Layout.nnxgdUoquVvwtlj, getActivity()));
                    heightUnit.setValue(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("KEY_HeightUnit2", "0"));
                }
        }

        // featurePreference is enabled only while migrateLegacyFlag is false; the week-start
        // branch of onSharedPreferenceChanged applies the same rule again.
        if(DeviceChecks.migrateLegacyFlag(getActivity()))
            featurePreference.setEnabled(false);
        else
            featurePreference.setEnabled(true);


        return vg;
    }
    @Override
    public final void onPause() {
        // Only these three rows are registered in onResume and cleared here.
        masterPreference.setOnPreferenceChangedListener(null);
        themePreference.setOnPreferenceChangedListener(null);
        weekStartPreference.setOnPreferenceChangedListener(null);
        super.onPause();
    }
    @Override
    public final void onResume() {
        masterPreference.setOnPreferenceChangedListener(this);
        themePreference.setOnPreferenceChangedListener(this);
        weekStartPreference.setOnPreferenceChangedListener(this);
        super.onResume();
    }
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // "uu" recreates the activity. For "yy", any PendingUpdate held in holder.first is
        // cancelled and the slot set to null before recreate().
        if ("uu".equals(key)) {
            getActivity().recreate();
        } else if ("yy".equals(key)) {
            androidx.appcompat.widget.MultiUseHolder holder = androidx.appcompat.widget.MultiUseHolder.getInstance();
            PendingUpdate pending = (PendingUpdate) holder.first;
            if (pending != null) {
                pending.cancelUpdate();
            }
            holder.first = null;
            getActivity().recreate();
        } else if (weekStartPreference.getKey().equals(key)) {
            if(DeviceChecks.migrateLegacyFlag(getActivity()))
                featurePreference.setEnabled(false);
            else
                featurePreference.setEnabled(true);
        }
    }

    @Override
    public final int getTitleResId() {
        return StringIds2.tk_gocuqogn_tzvlIaisbobkf;
    }

    public static final int DEFAULT_INDEX = 0;
}
