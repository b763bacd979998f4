/*
 * Receives the fetch task's result and switches the fragment between an empty view and a grid of
 * countries. For a non-empty list it also shows a promo card unless the "wris" preference is
 * already true; DismissPromoListener sets that flag when the subtitle is tapped. It then builds a
 * CountryAdapter and stores it on the fragment, which onDestroy relies on.
 */
package app.countries;

import android.preference.PreferenceManager;
import android.view.View;

import com.drabedex.view.progressable.ProgressableLayout;

import progressable.ProgressableCallback;

import app.ids.StringIds2;
import task.callback.NullValue;

public final class CountriesLoadCallback extends ProgressableCallback {

    public final CountriesFragment fragment;

    public CountriesLoadCallback(CountriesFragment countriesFragment, ProgressableLayout progressableLayout) {
        // The progress layout goes to ProgressableCallback, which manages the loading display
        // around this result.
        super(progressableLayout);
        this.fragment = countriesFragment;
    }

    @Override
    public final void onResult2(Object param, Object result) {
        NullValue nullValue = (NullValue) param;
        // A null result is treated the same as an empty list.
        CountryList countries = (CountryList) result;
        CountriesFragment fragment = this.fragment;

        if (countries != null && !countries.isEmpty()) {
            fragment.views.emptyView.setVisibility(View.GONE);
            fragment.views.recycler.setVisibility(View.VISIBLE);
            // The preference defaults to false, so the promo card shows on every load until the
            // dismiss listener writes true.
            if (!PreferenceManager.getDefaultSharedPreferences(fragment.getContext()).getBoolean("wris", false)) {
                fragment.views.cardView.setVisibility(View.VISIBLE);
                fragment.views.titleText.setText(fragment.getComponent().getString(StringIds2.r6l_gxsspuo_qljocgh_swgw));

                fragment.views.subtitleText.setVisibility(View.VISIBLE);
                fragment.views.subtitleText.setOnClickListener(new DismissPromoListener(fragment));
            } else {
                fragment.views.cardView.setVisibility(View.GONE);
            }
            // The adapter is stored on the fragment before it is attached, so onDestroy can
            // release its image loader even if no row has been bound yet.
            fragment.adapter = new CountryAdapter(fragment.getContext(), countries, fragment.listener);
            fragment.views.recycler.setAdapter(fragment.adapter);
        } else {
            fragment.views.emptyView.setVisibility(View.VISIBLE);
            fragment.views.recycler.setVisibility(View.GONE);
        }
    }
}
