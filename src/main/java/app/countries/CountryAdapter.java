/*
 * Binds country rows in a RecyclerView: each row gets a title, a flag image loaded from its URL, a
 * social-network icon and a click listener. The constructor obtains one image loader config that
 * every row's request shares; the owning fragment releases it in onDestroy. Image loading reports
 * back through ImageLoadCallback, which hides the row's spinner. Clicks travel through
 * CountryClickListener to the fragment's dialog registry.
 */
package app.countries;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.view.text.TextViewExtended;

import java.net.URL;

import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.ResourceIds;

import imageloader.ImageRequest2;
import imageloader.ImageViewTarget;
import imageloader.LoaderConfig;
import imageloader.RequestManager;
import imageloader.UrlSource;

/**
 * Adapter over a CountryList: onCreateViewHolder inflates and fills a holder, onBindViewHolder
 * binds one row, and getItemCount returns the list size.
 */
public final class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LayoutInflater inflater;
    public final CountryList countries;
    public final OnCountryClickListener listener;
    /**
     * One loader config is shared by every row. Memory caching is off and disk caching is on, so
     * flag images that scroll back into view are reloaded from disk rather than from memory.
     */
    public final LoaderConfig imageLoader;

    public CountryAdapter(Context context, CountryList list, OnCountryClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.countries = list;
        this.listener = listener;
        imageLoader = RequestManager.obtainConfig(context);
        imageLoader.standalone = true;
        imageLoader.fadeIn = true;
        imageLoader.memoryCacheEnabled = false;
        imageLoader.diskCacheEnabled = true;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View inflate = inflater.inflate(LayoutIds.r6l_bxx_xomvnbk_irhivct_jtzx, parent, false);
        // getItemViewType is not overridden, so the tag is always 0.
        inflate.setTag(Integer.valueOf(viewType));

        CountryViewHolder holder = new CountryViewHolder(inflate);
        holder.progressBar = (ProgressBar) inflate.findViewById(ResourceIds.iblWyalwvtRprbcnj_efypsmts);
        holder.flagImage = (ImageView) inflate.findViewById(ResourceIds.iblWyalwvtRprbcnj_xakpf);
        holder.socialIcon = inflate.findViewById(ResourceIds.iblWyalwvtRprbcnj_hcmrbtIcjy);
        holder.titleText = (TextViewExtended) inflate.findViewById(ResourceIds.iblWyalwvtRprbcnj_pidqpz);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // This cast cannot fail, because onCreateViewHolder only ever returns a CountryViewHolder.
        CountryViewHolder holder = (CountryViewHolder) viewHolder;
        CountryItem country = countries.getCountry(i);

        holder.titleText.setText(country.getTitle());
        // A malformed flag URL or a loader error is only logged. Binding goes on, so the click
        // listener and the social icon are still set for the row.
        try {
            // Example: a title of "New Zealand" and a flag URL whose path ends in nz.png give
            // "New_Zealand_nz.png".
            String imageFileName = buildImageFileName(country);
            URL url = new URL(country.getFlagUrl());
            // The spinner is shown before the request starts. ImageLoadCallback hides it on
            // success and on failure.
            holder.progressBar.setVisibility(View.VISIBLE);

            ImageRequest2 request = imageLoader.load(new UrlSource(url, imageFileName));
            request.scaleType = ImageRequest2.ScaleType.CENTER_CROP;
            ImageViewTarget target = new ImageViewTarget(holder.flagImage);
            ImageLoadCallback callback = new ImageLoadCallback(holder);
            request.into(target, callback);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A fresh listener is made on each bind and holds the item now at this position, so a
        // recycled row never opens its previous country.
        CountryClickListener clickListener = new CountryClickListener(this, country);
        holder.itemView.setOnClickListener(clickListener);

        int socialKey;
        // The switch depends on the declaration order of the social-type enum: ordinals 0, 1 and 2
        // map to Facebook, Twitter and Instagram, and any other value maps to the web icon.
        // Reordering the enum's constants changes which icon appears.
        switch (country.getSocialType().ordinal()) {
            case 0:
                socialKey = DrawableIds.promo_socialmedia_facebook;
                break;
            case 1:
                socialKey = DrawableIds.promo_socialmedia_twitter;
                break;
            case 2:
                socialKey = DrawableIds.promo_socialmedia_instagram;
                break;
            default:
                socialKey = DrawableIds.promo_socialmedia_web;
                break;
        }
        holder.socialIcon.setBackgroundResource(socialKey);
    }

    @Override
    public final int getItemCount() {
        return countries.size();
    }

    /**
     * The prefix is added only when the title is neither null nor empty, and only spaces are
     * replaced. The rest of the name is guessed from the URL with no content disposition or MIME
     * type.
     */
    public static String buildImageFileName(CountryItem country) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(country.getTitle())) {
            sb.append(country.getTitle().replaceAll(" ", "_"));
            sb.append("_");
        }
        sb.append(URLUtil.guessFileName(country.getFlagUrl(), (String) null, (String) null));
        return sb.toString();
    }

    /**
     * The interface has no methods. CountryClickListener casts any instance to
     * CountriesFragment.FragmentListener, so any other implementation throws ClassCastException on
     * click.
     */
    public interface OnCountryClickListener {
    }

    /**
     * Its fields are filled once in onCreateViewHolder and reused on every later bind.
     */
    public final class CountryViewHolder extends RecyclerView.ViewHolder {
        public View socialIcon;
        public TextViewExtended titleText;
        public ProgressBar progressBar;
        public ImageView flagImage;

        public CountryViewHolder(View itemView) {
            super(itemView);
        }
    }
}
