/*
 * Purchase screen for pro plans, built on the billing product base class. Two argument flags, read
 * before the base class's onCreate, do three things: they pick the product repository, relax the
 * screen-id check and switch resume to an ads-consent layout with the toolbar hidden. A remotely
 * configured Long, falling back to defaults and then 0, decides whether four plan groups or one
 * default group are offered. In ads-consent mode, a loaded purchase matching a known product
 * closes the screen.
 */
package app.about;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONException;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import app.fragments.ScreenId;
import app.purchase.BillingProductFragment;
import app.billing2.BillingManager;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.main.BaseMainActivity;
import app.main.NavDrawerActivity;
import app.products.AdsConsentRepository;
import app.products.ProDefaultGroup;
import app.products.ProPlanGroup2;
import app.products.ProPlanGroup3;
import app.products.ProPlanGroup4;
import app.products.ProPlanGroup5;
import app.products.ProViewOnlyRepository;
import app.products.ProductRepository;
import analytics.EventLogger;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigProvider;
import remoteconfig.internal.ConfigCache;
import remoteconfig.internal.ParameterResolver;
import services.AppServices;
import state.ProViewHost;
import app.layout.TabletLayoutListener;

@ScreenId(24)
public class ProFragment extends BillingProductFragment
{
	/**
	 * Set from the EXTRA_LoadProViewOnly argument; selects ProViewOnlyRepository and makes
	 * isFragmentActive ignore the shown screen id.
	 */
	public boolean loadProViewOnly;
	/**
	 * Set from the EXTRA_LoadProViewOnlyInAdsConsentOnResume argument; selects
	 * AdsConsentRepository, changes onResume and lets a matching purchase close the screen.
	 */
	public boolean loadProViewOnlyInAdsConsentOnResume;

	@Override
	public final LinkedHashMap<String, String[]> getSkuGroups()
	{
		LinkedHashMap<String, String[]> skus       = new LinkedHashMap<>();
		String                          oneTimeTAG = AppUtils.getString(StringIds2.jxj_zap_ppotnurf3, getActivity());
		// The map has one entry; its key is the same string as the second of the four product ids
		// it lists.
		skus.put(oneTimeTAG, new String[]{
			AppUtils.getString(StringIds2.jxj_zap_ppotnurf2, getActivity()),
			AppUtils.getString(StringIds2.jxj_zap_ppotnurf3, getActivity()),
			AppUtils.getString(StringIds2.jxj_zap_ppotnurf4, getActivity()), AppUtils.getString(StringIds2.jxj_zap_ppotnurf5, getActivity())
		});
		return skus;
	}

	@Override
	public final LinkedHashMap buildGroupMap(BillingManager billingClient)
	{
		RemoteConfig remoteConfig = AppServices.getInstance().get(RemoteConfigProvider.class).getDefault();
		String       key          = AppUtils.getString(StringIds2.r6l_bnnwueCzmmza_cgcOyuqpnvw, getActivity());
		ParameterResolver resolver      = remoteConfig.parameterResolver;
		ConfigCache       activeConfigs = resolver.activeConfigs;
		// The value is read first from the active config container; a missing container or a
		// lookup that throws JSONException leaves it null.
		com.google.firebase.remoteconfig.internal.b_2 activeContainer = ParameterResolver.getCachedContainer(activeConfigs);
		Long defaultValue = null;
		Long activeValue;
		if (activeContainer != null)
		{
			try
			{
				activeValue = activeContainer.b.getLong(key);
			}
			catch (JSONException e)
			{
				activeValue = null;
			}
		}
		else
		{
			activeValue = null;
		}
		long freeTrialTime;
		if (activeValue != null)
		{
			// Listeners are notified only when the active config supplied the value, not for the
			// default or zero fallbacks.
			resolver.notifyListeners(ParameterResolver.getCachedContainer(activeConfigs), key);
			freeTrialTime = activeValue;
		}
		else
		{
			// Fall back to the default configuration
			com.google.firebase.remoteconfig.internal.b_2 defaultContainer = ParameterResolver.getCachedContainer(resolver.defaultConfigs);
			if (defaultContainer != null)
			{
				try
				{
					defaultValue = defaultContainer.b.getLong(key);
				}
				catch (JSONException e)
				{
				}
			}
			if (defaultValue != null)
			{
				freeTrialTime = defaultValue;
			}
			else
			{
				String.format("No value of type '%s' exists for parameter key '%s'.", "Long", key);
				// With neither an active nor a default value, the trial time is 0, which selects
				// the single default group below.
				freeTrialTime = 0L;
			}
		}
		// LinkedHashMap keeps insertion order, so the plan groups come out as 2, 3, 4, 5.
		LinkedHashMap groups = new LinkedHashMap<>();
		if (! loadProViewOnly && ! loadProViewOnlyInAdsConsentOnResume)
		{
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
			// In normal mode, a value of exactly 1 gives the four plan groups only while the "acs"
			// preference is false or unset. For example, value 1 with acs set to true gives the
			// single default group.
			if (freeTrialTime == 1 && ! sharedPreferences.getBoolean("acs", false))
			{
				groups.put(AppUtils.getString(StringIds2.jxj_zap_ppotnurf2, getActivity()), new ProPlanGroup2(billingClient));
				groups.put(AppUtils.getString(StringIds2.jxj_zap_ppotnurf3, getActivity()), new ProPlanGroup3(billingClient));
				groups.put(AppUtils.getString(StringIds2.jxj_zap_ppotnurf4, getActivity()), new ProPlanGroup4(billingClient));
				groups.put(AppUtils.getString(StringIds2.jxj_zap_ppotnurf5, getActivity()), new ProPlanGroup5(billingClient));
			}
			else groups.put(AppUtils.getString(StringIds2.jxj_ccbveagzml_jib, getActivity()), new ProDefaultGroup(billingClient));
		}
		else
		{
			// In either special mode the "acs" preference is not read; only the value 1 decides.
			if (freeTrialTime == 1)
			{
				groups.put(AppUtils.getString(StringIds2.jxj_zap_ppotnurf2, getActivity()), new ProPlanGroup2(billingClient));
				groups.put(AppUtils.getString(StringIds2.jxj_zap_ppotnurf3, getActivity()), new ProPlanGroup3(billingClient));
				groups.put(AppUtils.getString(StringIds2.jxj_zap_ppotnurf4, getActivity()), new ProPlanGroup4(billingClient));
				groups.put(AppUtils.getString(StringIds2.jxj_zap_ppotnurf5, getActivity()), new ProPlanGroup5(billingClient));
			}
			else
			{
				groups.put(AppUtils.getString(StringIds2.jxj_ccbveagzml_jib, getActivity()), new ProDefaultGroup(billingClient));
			}
		}
		return groups;
	}

	@Override
	public final BillingManager.SkuHolder createBillingConfig()
	{
		return new BillingManager.SkuHolder(app.notification.compat.AppUtils.buildFooterText(getActivity()));
	}

	@Override
	public final ProductRepository createRepository()
	{
		// loadProViewOnly is checked first, so it wins when both flags are set.
		if (loadProViewOnly) return new ProViewOnlyRepository(getActivity());
		else if (loadProViewOnlyInAdsConsentOnResume) return new AdsConsentRepository(getActivity());
		else return new ProductRepository(getActivity());
	}

	@Override
	public final boolean isFragmentActive()
	{
		// Otherwise the screen counts as active only while the globally recorded shown screen id
		// equals 24, the value in this class's ScreenId annotation.
		if (loadProViewOnly) return super.isFragmentActive();
		else return super.isFragmentActive() && com.google.android.play.core.appupdate.AppGlobals.shownScreenId == 24;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		if (getArguments() != null)
		{
			// The flags are read before super.onCreate so they are already set when the base class
			// setup runs; with no arguments both stay false.
			loadProViewOnly = getArguments().getBoolean("EXTRA_LoadProViewOnly", false);
			loadProViewOnlyInAdsConsentOnResume = getArguments().getBoolean("EXTRA_LoadProViewOnlyInAdsConsentOnResume", false);
		}
		super.onCreate(savedInstanceState);
		// Assigned after super.onCreate, built with the application context rather than the
		// activity.
		billingConfig = new EventLogger(getContext().getApplicationContext());
		getActivity().setTitle(AppUtils.getString(StringIds2.tk_bkejobtdzm_GykPgc, getActivity()));
		ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		if (actionBar != null) actionBar.setSubtitle(null);
		getActivity();
		androidx.activity.AppHelper.log(AppUtils.getString(StringIds2.drciNjwqhaotnuTusf_GocPzpEir, getActivity()));
	}


	@Override
	public final void onResume()
	{
		super.onResume();
		// Ads-consent mode shows a back arrow, hides the toolbar and tells a ProViewHost activity
		// that the pro view is shown; the NavDrawerActivity casts assume that activity type.
		if (loadProViewOnlyInAdsConsentOnResume)
		{
			((NavDrawerActivity) getActivity()).setupBackArrow();
			((NavDrawerActivity) getActivity()).toolbar.setVisibility(View.GONE);
			if (getActivity() instanceof ProViewHost)
				((ProViewHost) getActivity()).onProViewShown();
		}
		else
		{
			if (getActivity() instanceof TabletLayoutListener) ((TabletLayoutListener) getActivity()).updateLayout();
		}
	}

	@Override
	public final void onPurchasesLoaded(ArrayList result)
	{
		super.onPurchasesLoaded(result);
		// Each purchase is checked against six ids: the default-group id and the five numbered
		// plan ids. A single match from any purchase pops this screen.
		if (loadProViewOnlyInAdsConsentOnResume)
		{
			boolean isPurchased = false;
			for (com.android.billingclient.api.m_2 purchase : (ArrayList<com.android.billingclient.api.m_2>) result)
			{
				if (androidx.datastore.preferences.protobuf.e_2.m(purchase, 0, AppUtils.getString(StringIds2.jxj_ccbveagzml_jib, getActivity())) ||
					androidx.datastore.preferences.protobuf.e_2.m(purchase, 0, AppUtils.getString(StringIds2.jxj_zap_ppotnurf1, getActivity())) ||
					androidx.datastore.preferences.protobuf.e_2.m(purchase, 0, AppUtils.getString(StringIds2.jxj_zap_ppotnurf2, getActivity())) ||
					androidx.datastore.preferences.protobuf.e_2.m(purchase, 0, AppUtils.getString(StringIds2.jxj_zap_ppotnurf3, getActivity())) ||
					androidx.datastore.preferences.protobuf.e_2.m(purchase, 0, AppUtils.getString(StringIds2.jxj_zap_ppotnurf4, getActivity())) ||
					androidx.datastore.preferences.protobuf.e_2.m(purchase, 0, AppUtils.getString(StringIds2.jxj_zap_ppotnurf5, getActivity())))
					isPurchased = true;
			}
			if (isPurchased)
				((BaseMainActivity) getActivity()).helper.fragmentChanger.popFragment();
		}
	}
}
