package app.countries;

import android.view.View;

import imageloader.ImageRequest;

public final class ImageLoadCallback implements ImageRequest.RequestListener {

    public final CountryAdapter.CountryViewHolder holder;

    public ImageLoadCallback(CountryAdapter.CountryViewHolder countryViewHolder) {
        this.holder = countryViewHolder;
    }

    /**
     * Both failure and success hide the spinner, so it never keeps spinning.
     * onStart does nothing because binding has already shown it.
     */
    @Override
    public final void onFailure() {
        this.holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess() {
        this.holder.progressBar.setVisibility(View.GONE);
    }
}
