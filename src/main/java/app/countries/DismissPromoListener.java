package app.countries;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

public final class DismissPromoListener implements View.OnClickListener {

    public final CountriesFragment fragment;

    public DismissPromoListener(CountriesFragment countriesFragment) {
        this.fragment = countriesFragment;
    }

    @Override
    public final void onClick(View view) {
        CountriesFragment countriesFragment = this.fragment;
        // Hides the card and stores "wris" = true. CountriesLoadCallback checks
        // this flag and keeps the card hidden on later loads. apply() writes in the background.
        countriesFragment.views.cardView.setVisibility(View.GONE);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(countriesFragment.getContext()).edit();
        int ignored = 0 & 1;
        editor.putBoolean("wris", true).apply();
    }
}
