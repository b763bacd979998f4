/*
 * Click handler made for each bound row: it looks up the adapter's listener when clicked and, if
 * there is one, shows the row's country through the owning fragment's dialog manager.
 */
package app.countries;

import android.view.View;

public final class CountryClickListener implements View.OnClickListener {

    public final CountryAdapter adapter;
    public final CountryItem country;

    public CountryClickListener(CountryAdapter adapter, CountryItem country) {
        this.adapter = adapter;
        this.country = country;
    }

    @Override
    public final void onClick(View view) {
        CountryAdapter.OnCountryClickListener listener = this.adapter.listener;
        // A null listener makes the click do nothing. A non-null one must be a FragmentListener
        // whose fragment already has dialogManager set.
        if (listener != null) {
            ((CountriesFragment.FragmentListener) listener).fragment.dialogManager.show(this.country);
        }
    }
}
