/*
 * Purchase screen for upgrades, built on the billing product base class. It offers five upgrade
 * groups in a fixed order and lists the same five product ids under one SKU key. It counts as
 * active only while the globally shown screen id is 38. Creation sets a title, clears the subtitle
 * and attaches an event logger; each resume asks a layout-aware activity to refresh.
 */
package app.about;

import android.os.Bundle;

import java.util.LinkedHashMap;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import app.fragments.ScreenId;
import app.purchase.BillingProductFragment;
import app.billing2.BillingManager;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.products.ProductRepository;
import app.products.UpgradeGroup1;
import app.products.UpgradeGroup2;
import app.products.UpgradeGroup3;
import app.products.UpgradeGroup4;
import app.products.UpgradeGroup5;
import analytics.EventLogger;
import app.layout.TabletLayoutListener;

@ScreenId(38)
public class UpgradeFragment extends BillingProductFragment
{
	@Override
	public final LinkedHashMap<String, String[]> getSkuGroups()
	{
		LinkedHashMap<String, String[]> skus = new LinkedHashMap<>();
		String oneTimeTAG = AppUtils.getString(StringIds2.jxj_nxoiue1, getActivity());
		// The single key is the first upgrade id, and the array lists all five ids, including that
		// one.
		skus.put(oneTimeTAG, new String[]{AppUtils.getString(StringIds2.jxj_nxoiue1, getActivity()), AppUtils.getString(StringIds2.jxj_nxoiue2, getActivity()),
			AppUtils.getString(StringIds2.jxj_nxoiue3, getActivity()), AppUtils.getString(StringIds2.jxj_nxoiue4, getActivity()), AppUtils.getString(StringIds2.jxj_nxoiue5, getActivity())});
		return skus;
	}

	@Override
	public final LinkedHashMap buildGroupMap(BillingManager billingClient)
	{
		// LinkedHashMap keeps insertion order, so the groups come out as 1 through 5.
		LinkedHashMap groups = new LinkedHashMap<>();

		groups.put(AppUtils.getString(StringIds2.jxj_nxoiue1, getActivity()), new UpgradeGroup1(billingClient));
		groups.put(AppUtils.getString(StringIds2.jxj_nxoiue2, getActivity()), new UpgradeGroup2(billingClient));
		groups.put(AppUtils.getString(StringIds2.jxj_nxoiue3, getActivity()), new UpgradeGroup3(billingClient));
		groups.put(AppUtils.getString(StringIds2.jxj_nxoiue4, getActivity()), new UpgradeGroup4(billingClient));
		groups.put(AppUtils.getString(StringIds2.jxj_nxoiue5, getActivity()), new UpgradeGroup5(billingClient));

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
		return new ProductRepository(getActivity());
	}

	@Override
	public final boolean isFragmentActive()
	{
		// 38 is this class's ScreenId value, so the screen counts as active only while it is the
		// one recorded as shown.
		return super.isFragmentActive() && com.google.android.play.core.appupdate.AppGlobals.shownScreenId == 38;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set after super.onCreate, built with the application context.
		billingConfig = new EventLogger(getContext().getApplicationContext());
		getActivity().setTitle(AppUtils.getString(StringIds2.tk_wky_lpnved, getActivity()));
		ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		if (actionBar != null) actionBar.setSubtitle(null);
		getActivity();
		androidx.activity.AppHelper.log(AppUtils.getString(StringIds2.drciNjwqhaotnuTusf_GocPzpEir, getActivity()));
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		// The instanceof check means hosts that do not implement TabletLayoutListener skip the
		// refresh.
		if (getActivity() instanceof TabletLayoutListener) ((TabletLayoutListener) getActivity()).updateLayout();
	}
}
