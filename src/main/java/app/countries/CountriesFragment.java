/*
 * Shows a grid of countries loaded by a background task, plus a card that either reports that the
 * device is offline or holds a promo the user can dismiss. onCreateView inflates the layout,
 * caches its views in FragmentViews and sets up a staggered grid. onActivityCreated runs after
 * that and relies on those views: it looks up the dialog registry and, only when a network is
 * connected, creates the fetch task, registers CountriesLoadCallback and executes it. The callback
 * fills the grid and stores the adapter back on this fragment, and item clicks reach dialogManager
 * through FragmentListener. onDestroy releases the adapter's image loader config and closes the
 * task.
 */
package app.countries;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.drabedex.utils.system.android.fragment.dialog.DialogManagerImpl;
import com.drabedex.view.progressable.ProgressableLayout;
import com.drabedex.view.text.TextViewExtended;
import com.google.android.material.card.MaterialCardView;

import app.notification.compat.AppUtils;

import app.fragments.ScreenId;

import app.net.NetworkUtils;
import app.request.TaskListener;
import app.resources3.StringIds;
import app.ids.Integers;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;

import com.drabedex.a6w.ui.fragment.BaseFragment;
import task.callback.NullValue;

@ScreenId(35)
public class CountriesFragment extends BaseFragment<Integer, NullValue> {
    /**
     * Passed to every CountryAdapter this fragment builds. CountryClickListener casts the
     * adapter's listener back to FragmentListener to reach dialogManager.
     */
    public final FragmentListener listener = new FragmentListener();
    /**
     * Stays null until CountriesLoadCallback gets a non-empty list, so onDestroy must check it for
     * null.
     */
    public CountryAdapter adapter;
    /**
     * Set in onActivityCreated. A row click calls show(country) on it, so no click can be handled
     * before that.
     */
    public DialogManagerImpl.DialogRegistry dialogManager;
    /**
     * Filled by onCreateView. onActivityCreated and the load callback read it, so neither can run
     * before the view exists.
     */
    public FragmentViews views;
    /**
     * Assigned only on the connected path, so when the device is offline it is still null when
     * onDestroy passes it to closeQuietly.
     */
    public TaskListener request;

    @Override // base.BaseFragment
    public final String getTitle(Context context) {
        return AppUtils.getString(StringIds2.drciNjwqhaotnuTusf_kyalwvtRprbcnjEcu, context);
    }

    @Override // base.BaseFragment
    public final void onActivityCreated(Bundle bundle) {
        // The dialog registry and the task both come from getComponent(). The offline branch
        // instead reuses the card and its title text for a no-internet message and never starts a
        // load.
        super.onActivityCreated(bundle);
        this.dialogManager = getComponent().dialogManager.get(GuideImageDialog.class);
        if (NetworkUtils.isConnected(getActivity())) {
            this.request = getComponent().stateHelper.create(ResultsLoader.ResultsFetchTask.class);
            // The callback is registered before execute, so a result delivered right away still
            // has a receiver. It is handed the progress layout so that the base callback can drive
            // its loading state.
            this.request.submit(new CountriesLoadCallback(this, this.views.progressLayout));
            this.request.execute(new NullValue[0]);
        } else {
            this.views.recycler.setVisibility(View.GONE);
            this.views.cardView.setVisibility(View.VISIBLE);
            this.views.titleText.setText(getString(StringIds.guidesList_noInternet));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int ignored = 7 & 0;
        // The view is inflated with attachToRoot false because the fragment framework attaches the
        // returned view itself.
        View inflate = layoutInflater.inflate(LayoutIds.r6l_paboneie_h6q_etgeuua_ldds, viewGroup, false);

        FragmentViews fragmentViews = new FragmentViews();
        fragmentViews.cardView = (MaterialCardView) inflate.findViewById(ResourceIds.xhxrobLqtt_nzyuIesd);
        fragmentViews.titleText = (TextView) inflate.findViewById(ResourceIds.xhxrobLqtt_ewaIhwb);
        fragmentViews.subtitleText = (TextViewExtended) inflate.findViewById(ResourceIds.xhxrobLqtt_ewaCffft);
        fragmentViews.progressLayout = (ProgressableLayout) inflate.findViewById(ResourceIds.cvhhPaposendLhpilg);
        fragmentViews.recycler = (RecyclerView) inflate.findViewById(ResourceIds.cvhh);
        fragmentViews.emptyView = (LinearLayout) inflate.findViewById(ResourceIds.vzehi_mqtt);
        this.views = fragmentViews;

        // The column count comes from an integer resource, so different configurations can show
        // different numbers of columns.
        this.views.recycler.setLayoutManager(new StaggeredGridLayoutManager(getResources().getInteger(Integers.a6w_exercisesListColumnsCount), StaggeredGridLayoutManager.VERTICAL));
        Activity activity = getActivity();
        // getActivity() returns null while the fragment is not attached, so the title is set only
        // when an activity is present.
        if (activity != null) {
            activity.setTitle(getStringById(StringIds2.drciNjwqhaotnuTusf_kyalwvtRprbcnj));
        }
        loadData(null);
        setDeviceTypes(DeviceType.PHONE, DeviceType.TABLET);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        CountryAdapter countryAdapter = this.adapter;
        if (countryAdapter != null) {
            // Only the image loader config is released here. Rows still loading images at this
            // point lose their loader.
            countryAdapter.imageLoader.release();
        }
        AppUtils.closeQuietly(this.request);
    }

    // Adapter click target; clicks open the dialog through the owning fragment.
    public final class FragmentListener implements CountryAdapter.OnCountryClickListener {
        /**
         * Exposes the enclosing fragment so that code holding only the listener interface can
         * reach dialogManager.
         */
        public final CountriesFragment fragment = CountriesFragment.this;
    }

    /**
     * The card view is shared by the offline message and the promo. emptyView is shown only when a
     * load returns no countries.
     */
    public final class FragmentViews {
        public MaterialCardView cardView;
        public LinearLayout emptyView;
        public ProgressableLayout progressLayout;
        public RecyclerView recycler;
        public TextView titleText;
        public TextViewExtended subtitleText;
    }
}
