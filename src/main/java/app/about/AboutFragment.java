/*
 * Builds the About screen from an inflated layout of preference rows and wires each row to an
 * action: opening web pages or the app store, composing a feedback email, showing dialogs, or
 * saving flags in the default shared preferences. onCreateView looks up every row, fills its
 * titles and summaries, and attaches the listeners that last for the view's life: the social menu,
 * the analytics toggle, the opt-out link and the license long press. The seven click listeners
 * held in fields are attached in onResume and removed in onPause, so those rows react only while
 * the fragment is resumed. Helper listener classes in the same package reach back into the
 * fragment through its public fields.
 */
package app.about;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabedex.preference.OnPreferenceClickListener;
import com.drabedex.preference.Preference;
import com.drabedex.preference.Separator;
import com.drabedex.preference.TogglePreference;

import java.util.Locale;

import com.drabedex.a6w.ui.fragment.BaseFragment;
import app.cache.SettingsStore;
import app.notification.compat.AppUtils;
import app.db.ConfigPreferences;
import app.dialog2.ConfigFragment;
import app.dialog2.MessageDialog2;
import app.fragments.ScreenId;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.settings2.PreferenceStore;
import app.update.PrefKeys;
import app.update.SoundKeyHolder;

@ScreenId(10)
public class AboutFragment extends BaseFragment
{
	/**
	 * The row references are filled in onCreateView and later read by onPause, onResume and the
	 * helper listeners, so those calls rely on the view having been created first.
	 */
	public Preference feedbackPref;
	public Preference websitePref;
	public Preference infoPref;
	public Preference launcherPref;
	public Preference versionPref;
	public Preference companyPref;
	public Preference licensePref;
	public Preference socialPref;
	public TogglePreference toggle;

	/**
	 * Opens a fixed web address in a viewer activity and plays the app's open transition. onResume
	 * attaches it to the company row.
	 */
	public final OnPreferenceClickListener websiteListener = new OnPreferenceClickListener()
	{
		@Override
		public final boolean onPreferenceClick(Preference preference) {
			Intent siteIntent = new Intent("android.intent.action.VIEW", Uri.parse(new String(new byte[]{(byte) 104, (byte) 116, (byte) 116, (byte) 112, (byte) 58, (byte) 47, (byte) 47, (byte) 119, (byte) 119, (byte) 119, (byte) 46, (byte) 99, (byte) 97, (byte) 121, (byte) 110, (byte) 97, (byte) 120, (byte) 46, (byte) 99, (byte) 111, (byte) 109})));
			getActivity().startActivity(siteIntent);
			AppUtils.setOpenAnimation(getActivity());
			return true;
		}
	};
	/**
	 * Sends feedback by email through a chooser. The subject carries the app name string, the
	 * installed version name and the default locale. The body lists the current setting and sound
	 * values.
	 */
	public final OnPreferenceClickListener feedbackListener = new OnPreferenceClickListener()
	{
		@Override
		public final boolean onPreferenceClick(Preference preference) {
			// i is not used until the second loop below, where it serves as the counter.
			int i = 0;
			Intent emailIntent = new Intent("android.intent.action.SEND");
			emailIntent.setType("plain/text");
			emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"northwind@mail.example"});
			String ss = "";
			Locale locale = Locale.getDefault();
			try {
				// If the lookup throws, ss stays empty and the subject just has no version text.
				ss = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
			} catch (Exception e) {
				// empty catch block
			}
			String localeDisplayName = "";
			// The variant suffix is added only when it is non-empty. Language "de" with variant
			// display "POSIX" gives "(de-POSIX)", while plain "en" gives "(en)".
			if (!TextUtils.isEmpty(locale.getDisplayVariant())) {
				localeDisplayName = "-" + locale.getDisplayVariant();
			}
			emailIntent.putExtra("android.intent.extra.SUBJECT", AppUtils.getString(StringIds2.r6l_kyq_oahp, getActivity()) + " " + ss + " -  (" + locale.getLanguage() + localeDisplayName + ")");
			StringBuilder info = new StringBuilder("Application data (include it in mail if you have any problems)\n");
			PreferenceStore prefs = SettingsStore.getInstance(getActivity());
			// Writes one "key: value" line for each of the first 23 keys of PrefKeys.settingKeys,
			// read through the settings store. The array must hold at least 23 entries or this
			// loop throws.
			for (int index = 0; index < 23; index++) {
				String s = PrefKeys.settingKeys[index];
				info.append(s + ": " + prefs.getStoredValue(s) + "\n");
			}
			PreferenceStore prefs2 = ConfigPreferences.getInstance(getActivity());
			// Does the same for the first 11 sound keys, but reads them from the config
			// preferences with getValue instead of getStoredValue.
			for (; i < 11; i++) {
				String s = SoundKeyHolder.Keys.values[i];
				info.append(s + ": " + prefs2.getValue(s) + "\n");
			}
			emailIntent.putExtra("android.intent.extra.TEXT", info.toString());
			// The chooser title uses the same feedback string as the row's title.
			getActivity().startActivity(Intent.createChooser(emailIntent, AppUtils.getString(StringIds2.tk_olxvbApk_bvenrpi, getActivity())));
			AppUtils.setOpenAnimation(getActivity());
			return true;
		}
	};
	/**
	 * Shows the config dialog under the tag "launcher_a". It is made non-cancelable, so back or an
	 * outside tap cannot dismiss it.
	 */
	public final OnPreferenceClickListener launcherListener = new OnPreferenceClickListener()
	{
		@Override
		public final boolean onPreferenceClick(Preference preference) {
			ConfigFragment configFragment = new ConfigFragment();
			configFragment.setCancelable(false);
			configFragment.show(getFragmentManager(), "launcher_a");
			return true;
		}
	};
	/**
	 * Shows a cancelable titled message whose title is the same string as the info row's title.
	 */
	public final OnPreferenceClickListener infoListener = new OnPreferenceClickListener()
	{
		@Override
		public final boolean onPreferenceClick(Preference preference) {
			MessageDialog2 messageDialog = MessageDialog2.newTitledMessage(AppUtils.getString(StringIds2.tk_olxvbApk_TligjOuUcn, getActivity()), AppUtils.getString(StringIds2.uvpzyp_iutzyspfh_vcty, getActivity()));
			messageDialog.cancelable = true;
			messageDialog.show(getFragmentManager(), "a");
			return true;
		}
	};
	/**
	 * Opens whatever URI the website row shows as its summary. onCreateView sets that summary from
	 * a string resource, so changing the string changes the target.
	 */
	public final OnPreferenceClickListener linkListener = new OnPreferenceClickListener()
	{
		@Override
		public final boolean onPreferenceClick(Preference preference) {
			getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(websitePref.getSummary())));
			AppUtils.setOpenAnimation(getActivity());
			return true;
		}
	};
	/**
	 * Shows the text read from the "beeps_license" asset in a cancelable dialog titled like the
	 * license row.
	 */
	public final OnPreferenceClickListener licenseListener = new OnPreferenceClickListener()
	{
		@Override
		public final boolean onPreferenceClick(Preference preference) {
			MessageDialog2 messageDialog = MessageDialog2.newTitledMessage(AppUtils.getString(StringIds2.tk_olxvbApk_Lptyeftg_Bfmqs, getActivity()), androidx.activity.AppHelper.readAsset(getActivity(), "beeps_license").toString());
			messageDialog.cancelable = true;
			messageDialog.show(getFragmentManager(), "an");
			return true;
		}
	};
	/**
	 * Counts presses of the version row under "ack" in the default shared preferences, so the
	 * first press turns 0 into 1. It then opens this package's store page.
	 */
	public final OnPreferenceClickListener rateListener = new OnPreferenceClickListener()
	{
		@Override
		public final boolean onPreferenceClick(Preference preference) {
			SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
			int currentRate = defaultSharedPreferences.getInt("ack", 0);
			// commit writes synchronously, so the new count is stored before the store activity
			// starts.
			defaultSharedPreferences.edit().putInt("ack", currentRate + 1).commit();
			String packageName = getActivity().getPackageName();
			try {
				// The market: scheme needs an app that handles it. Without one,
				// ActivityNotFoundException switches to the https Play Store page for the same
				// package id.
				startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
			}
			return true;
		}
	};
	/**
	 * Created in the constructor with a reference to this fragment. onCreateView attaches it to
	 * the social row, and onPause never removes it.
	 */
	public final SocialMenuListener socialListener;

	public AboutFragment() {
		this.socialListener = new SocialMenuListener(this);
	}

	@Override
	public final String getTitle(Context context) {
		return AppUtils.getString(StringIds2.rodidAqxEnb, context);
	}

	@Override
	public final void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		// The screen title uses a different string from the one getTitle returns. The subtitle is
		// cleared and the layout is set to the phone device type.
		setTitle(AppUtils.getString(StringIds2.tk_olxvbApk, getActivity()));
		setSubtitle(null);
		setDeviceType(BaseFragment.DeviceType.PHONE);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup view = (ViewGroup) inflater.inflate(LayoutIds.r6l_paboneie_hsilgpdz, container, false);
		companyPref =(Preference)  view.findViewById(ResourceIds.rodidAqx_Dzgdsfjve);
		// The company summary is a fixed literal, not a resource string.
		companyPref.setSummary("Northwind - www.northwind.example");

		companyPref.setTitle(AppUtils.getString(StringIds2.tk_olxvbApk_clmycbesb, getActivity()));
		versionPref =(Preference)  view.findViewById(ResourceIds.rodidAqx_Vzcrpfh);

		versionPref.setTitle(AppUtils.getString(StringIds2.tk_olxvbApk_ulimzbc, getActivity()));
		// The summary becomes the installed versionName. If the lookup throws, the summary is left
		// unchanged.
		try {
			PackageInfo info = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
			versionPref.setSummary(info.versionName);
		} catch (Exception e) {
		}

		socialPref =(Preference)  view.findViewById(ResourceIds.rodidAqx_FjwkvnUj);

		socialPref.setTitle(AppUtils.getString(StringIds2.tk_olxvbApk_evcffjUg, getActivity()));
		// The social listener is set here rather than in onResume, so it stays attached across
		// pause and resume.
		socialPref.setOnPreferenceClickListener(socialListener);
		launcherPref =(Preference)  view.findViewById(ResourceIds.rodidAqx_Epwz);

		// Only the title is set here; the launcher row's click action is attached in onResume.
		launcherPref.setTitle(AppUtils.getString(StringIds2.tk_olxvbApk_dbcu, getActivity()));

		infoPref =(Preference)  view.findViewById(ResourceIds.rodidAqx_TzclzOzUft);
		infoPref.setTitle(AppUtils.getString(StringIds2.tk_olxvbApk_TligjOuUcn, getActivity()));

		websitePref =(Preference)  view.findViewById(ResourceIds.rodidAqx_PmtuhtsPbawmh);

		websitePref.setTitle(AppUtils.getString(StringIds2.tk_olxvbApk_oyzprpnPyujkz, getActivity()));
		websitePref.setSummary(AppUtils.getString(StringIds2.gexjklzPpldnxPii, getActivity()));

		feedbackPref =(Preference)  view.findViewById(ResourceIds.rodidAqx_Cjyshtn);

		feedbackPref.setTitle(AppUtils.getString(StringIds2.tk_olxvbApk_bvenrpi, getActivity()));
		feedbackPref.setSummary(AppUtils.getString(StringIds2.dnxzCxobbco, getActivity()));

		Separator separator = (Separator) view.findViewById(ResourceIds.rodidAqx_szazyrnfeLwmnoafs);

		separator.setTitle(AppUtils.getString(StringIds2.tk_olxvbApk_Lptyeftg, getActivity()));
		licensePref = (Preference) view.findViewById(ResourceIds.rodidAqx_BzpozLctrcgo);
		licensePref.setTitle(AppUtils.getString(StringIds2.tk_olxvbApk_Lptyeftg_Bfmqs, getActivity()));
		// A long press on the license row sets the "act" flag through ActivationLongClickListener.
		// This is separate from the normal click that onResume attaches.
		licensePref.setAdditionalPreferenceLongClickListener(new ActivationLongClickListener(this));
		((Separator) view.findViewById(ResourceIds.rodidAqx_szazyrnfeAbkuzbjcn)).setTitle(AppUtils.getString(StringIds2.tk_Axjmguixd, getActivity()));
		((Preference) view.findViewById(ResourceIds.rodidAqx_ailkfkctfIbpx)).setSummary(getLocalizedString(StringIds2.tk_AxjmguixdIuwi));
		toggle = (TogglePreference) view.findViewById(ResourceIds.rodidAqx_FdcdirmvAcovhuqds);
		// The row key and the stored value read for its initial state are both "aet". It starts
		// unchecked when nothing has been saved yet.
		toggle.setKey("aet");
		toggle.setTitle(AppUtils.getString(StringIds2.tk_FsafjbszAmhcskvrg, getActivity()));
		toggle.setChecked(PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("aet", false));
		toggle.setOnPreferenceChangedListener(new AnalyticsPrefListener(this));
		Preference optOutPref = (Preference) view.findViewById(ResourceIds.rodidAqx_FdcdirmvAcovhuqdsPchcrwpPdzslz);
		optOutPref.setTitle(getLocalizedString(StringIds2.tk_olxvbApk_oyzprpnPyujkz));
		optOutPref.setSummary(getLocalizedString(StringIds2.tk_FsafjbszAmhcskvrgPajdbctPnszwp));
		// The opt-out row opens its own summary as a URI. WebsiteClickListener keeps a reference
		// to this row for that.
		optOutPref.setOnPreferenceClickListener(new WebsiteClickListener(this, optOutPref));
		return view;
	}

	/**
	 * Detaches the seven field listeners so none of those rows acts while paused. The social row,
	 * toggle, opt-out row and license long press keep their listeners.
	 */
	@Override
	public final void onPause() {
		companyPref.setOnPreferenceClickListener(null);
		versionPref.setOnPreferenceClickListener(null);
		launcherPref.setOnPreferenceClickListener(null);
		infoPref.setOnPreferenceClickListener(null);
		websitePref.setOnPreferenceClickListener(null);
		feedbackPref.setOnPreferenceClickListener(null);
		licensePref.setOnPreferenceClickListener(null);
		super.onPause();
	}

	/**
	 * Re-attaches the field listeners. The pairing does not follow the names: the company row
	 * opens the fixed web address, and the version row runs the rate action.
	 */
	@Override
	public final void onResume() {
		companyPref.setOnPreferenceClickListener(websiteListener);
		versionPref.setOnPreferenceClickListener(rateListener);
		launcherPref.setOnPreferenceClickListener(launcherListener);
		infoPref.setOnPreferenceClickListener(infoListener);
		websitePref.setOnPreferenceClickListener(linkListener);
		feedbackPref.setOnPreferenceClickListener(feedbackListener);
		licensePref.setOnPreferenceClickListener(licenseListener);
		super.onResume();
	}
}
