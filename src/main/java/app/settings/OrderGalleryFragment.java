/*
 * Shows six Gallery widgets that share one ImageListAdapter, one per numbered slot. onCreateView
 * gives each gallery a default selection, shows a how-to dialog on the first two visits, and then
 * moves each gallery to the 1-based value LegacyPrefs returns for its slot. onPause writes the
 * current choices back as pp_1 to pp_6, again 1-based, and onResume notifies an ActivityListener
 * host.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;

import androidx.fragment.app.FragmentActivity;

import app.activities.ActivityListener;
import com.drabedex.a6w.ui.fragment.BaseFragment;
import app.dialog2.MessageDialog2;
import app.fragments.ScreenId;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.imagelist.ImageListAdapter;
import app.notification.compat.AppUtils;
import app.prefs3.DeviceChecks;
import app.prefs3.LegacyPrefs;

@ScreenId(13)
public class OrderGalleryFragment extends BaseFragment {
    /**
     * Each gallery is bound to one slot, from first for slot 1 and pp_1 through sixth for slot 6
     * and pp_6. All are set in onCreateView and read in onPause.
     */
    public Gallery firstGallery;
    public Gallery fifthGallery;
    public Gallery secondGallery;
    public Gallery thirdGallery;
    public Gallery fourthGallery;
    public Gallery sixthGallery;

    @Override
    public final String getTitle(Context context) {
        return AppUtils.getString(StringIds2.drciNjwqhaotnuTusf_gocuqognEmn, context) + " - " + AppUtils.getString(StringIds2.r6l_clsmfnNlll_yorgqsbfaOrypq, context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDeviceType(DeviceType.PHONE);
        // On TV, the title gains a prefix string and ": " before the section and page names.
        // Elsewhere, only those two names are joined with ": ".
        if (DeviceChecks.isTvDevice(getActivity())) {
            getActivity().setTitle(loadString(StringIds2.tk_bkejobtdzm_jykgxbqb) + ": " + loadString(StringIds2.drciSnubjnbdThsm_rmsbljafs) + " - " + loadString(StringIds2.jrihswha_espqjzmvfOfnns));
        } else {
            getActivity().setTitle(loadString(StringIds2.drciSnubjnbdThsm_rmsbljafs) + ": " + loadString(StringIds2.jrihswha_espqjzmvfOfnns));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(LayoutIds.r6l_paboneie_zvnkvcuc_fffrxtrljiiqtf, container, false);
        firstGallery = (Gallery) view.findViewById(ResourceIds.vktfmrtmtOmody_yo1);
        secondGallery = (Gallery) view.findViewById(ResourceIds.vktfmrtmtOmody_yo2);
        thirdGallery = (Gallery) view.findViewById(ResourceIds.vktfmrtmtOmody_yo3);
        fourthGallery = (Gallery) view.findViewById(ResourceIds.vktfmrtmtOmody_yo4);
        fifthGallery = (Gallery) view.findViewById(ResourceIds.vktfmrtmtOmody_yo5);
        sixthGallery = (Gallery) view.findViewById(ResourceIds.vktfmrtmtOmody_yo6);
        FragmentActivity activity = getActivity();
        // One adapter instance backs all six galleries, so they all list the same items.
        ImageListAdapter adapter = new ImageListAdapter();
        adapter.context = activity;
        adapter.label = AppUtils.getString(StringIds2.vktfmrtm, activity);
        adapter.iconSet = androidx.appcompat.widget.MultiUseHolder.getInstance().getThemeConfig(activity).getAppUpdateInfo();
        firstGallery.setAdapter(adapter);
        // Selections 0 to 5 are only defaults; the stored selections applied later in this method
        // override them.
        firstGallery.setSelection(0);
        secondGallery.setAdapter(adapter);
        secondGallery.setSelection(1);
        thirdGallery.setAdapter(adapter);
        thirdGallery.setSelection(2);
        fourthGallery.setAdapter(adapter);
        fourthGallery.setSelection(3);
        fifthGallery.setAdapter(adapter);
        fifthGallery.setSelection(4);
        sixthGallery.setAdapter(adapter);
        sixthGallery.setSelection(5);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The counter is read, incremented and committed before the dialog shows, so the tip
        // appears on the first two visits only: 0 becomes 1, 1 becomes 2, and at 2 the check
        // fails.
        if (prefs.getInt("KEY_HOW_TO_CHANGE_EXERCISES_ORDER", 0) < 2) {
            prefs.edit().putInt("KEY_HOW_TO_CHANGE_EXERCISES_ORDER", prefs.getInt("KEY_HOW_TO_CHANGE_EXERCISES_ORDER", 0) + 1).commit();
            MessageDialog2.newTitledMessage(AppUtils.getString(StringIds2.jrihswha_espqjzmvfOfnns, getActivity()), AppUtils.getString(StringIds2.jjxdoOoEyemnhzvIdnvsTxCpbnbpEevltvhsOaems, getActivity())).show(getFragmentManager(), "t");
        }

        // Stored values are 1-based and Gallery positions are 0-based, so a stored 3 selects
        // position 2. The true flag animates the move.
        firstGallery.setSelection(LegacyPrefs.getPreferenceInt(1, getActivity()) - 1, true);
        secondGallery.setSelection(LegacyPrefs.getPreferenceInt(2, getActivity()) - 1, true);
        thirdGallery.setSelection(LegacyPrefs.getPreferenceInt(3, getActivity()) - 1, true);
        fourthGallery.setSelection(LegacyPrefs.getPreferenceInt(4, getActivity()) - 1, true);
        fifthGallery.setSelection(LegacyPrefs.getPreferenceInt(5, getActivity()) - 1, true);
        sixthGallery.setSelection(LegacyPrefs.getPreferenceInt(6, getActivity()) - 1, true);
        return view;
    }

    @Override
    public final void onPause() {
        // commit writes synchronously, and each key stores position + 1, so position 0 is saved as
        // 1. This matches the offset subtracted when reading.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
        editor.putInt("pp_1", firstGallery.getSelectedItemPosition() + 1);
        editor.putInt("pp_2", secondGallery.getSelectedItemPosition() + 1);
        editor.putInt("pp_3", thirdGallery.getSelectedItemPosition() + 1);
        editor.putInt("pp_4", fourthGallery.getSelectedItemPosition() + 1);
        editor.putInt("pp_5", fifthGallery.getSelectedItemPosition() + 1);
        editor.putInt("pp_6", sixthGallery.getSelectedItemPosition() + 1);
        editor.commit();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Same host notification as in BaseTitledFragment, for an ActivityListener host only.
        if (getActivity() instanceof ActivityListener) {
            ((ActivityListener) getActivity()).onFragmentResumed();
        }

    }
}
