/*
 * Shows one promoted app as a list row. The constructor inflates the row layout into this
 * LinearLayout and caches its child views. setAppInfo fills in the icon, name, description, rating
 * and downloads, and wires a tap that opens the app's store page. updateRatingStars draws five
 * stars from the rating, so both setAppInfo and setDark redraw them; until setAppInfo is called,
 * the stars keep the light full-star images set in the constructor.
 */
package com.drabedex.promo.apps.control;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabedex.market.link.MarketLinkFactory;
import com.drabedex.promo.apps.R;
import com.drabedex.utils.system.android.market.MarketLink;

public class OfflineAppPromoControl extends LinearLayout
{
    private TextView  appName;
    private TextView  appDescription;
    private TextView  rating;
    private ImageView ratingStar5;
    private TextView  downloads;
    private ImageView icon;

    /**
     * Last app passed to setAppInfo; while it is null, updateRatingStars does nothing.
     */
    private PromoAppInfo promoAppInfo;
    private ViewGroup layMain;
    /**
     * Selects the holo dark star drawables instead of the light ones; false by default.
     */
    private boolean dark;

    public OfflineAppPromoControl(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as the parent attaches the row's views as children, so the
        // findViewById calls below search this control; all five stars then start as the light
        // full star.
        LayoutInflater.from(context).inflate(R.layout.row_promo_apps, this);

        layMain        = (ViewGroup) findViewById(R.id.rowPromo_layMain);
        icon           = (ImageView) findViewById(R.id.rowPromo_imgIcon);
        appName        = (TextView)findViewById(R.id.rowPromo_txtAppName);
        appDescription = (TextView)findViewById(R.id.rowPromo_txtAppDescription);
        rating         = (TextView)findViewById(R.id.rowPromo_txtRating);
        ratingStar5    = (ImageView) findViewById(R.id.rowPromo_imgRating5);
        downloads      = (TextView)findViewById(R.id.rowPromo_txtDownloads);

        ((ImageView) findViewById(R.id.rowPromo_imgRating1)).setImageResource(R.drawable.rate_star_small_on_holo_light);
        ((ImageView) findViewById(R.id.rowPromo_imgRating2)).setImageResource(R.drawable.rate_star_small_on_holo_light);
        ((ImageView) findViewById(R.id.rowPromo_imgRating3)).setImageResource(R.drawable.rate_star_small_on_holo_light);
        ((ImageView) findViewById(R.id.rowPromo_imgRating4)).setImageResource(R.drawable.rate_star_small_on_holo_light);
        ((ImageView) findViewById(R.id.rowPromo_imgRating5)).setImageResource(R.drawable.rate_star_small_on_holo_light);
    }

    public void setAppInfo(final PromoAppInfo appInfo)
    {
        promoAppInfo = appInfo;
        icon.setImageResource(appInfo.iconResId);
        appName.setText(appInfo.name);
        appDescription.setText(appInfo.description);
        // Shown as Java's decimal text of the double, e.g. 4.5 gives "4.5" and 4.0 gives "4.0".
        rating.setText(Double.toString(appInfo.rating));
        // The count and the localized downloads string are joined with one space.
        downloads.setText(appInfo.downloads+" "+getContext().getString(R.string.downloads));

        layMain.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                // The builder's output, tagged with the appwall campaign, is appended after the id
                // parameter, so both store URLs below carry the same suffix.
                MarketLink marketLink = new MarketLinkFactory().create(getContext());
                marketLink.campaign = "appwall";
                String urlBase = marketLink.build();
                try
                {
                    // Tries the market: scheme first; if no installed activity handles it, the
                    // catch retries with the web store URL using the same id and suffix.
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appInfo.packageName + urlBase)));
                }
                catch(ActivityNotFoundException anfe)
                {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appInfo.packageName + urlBase)));
                }
            }
        });

        // Redraws the stars now that promoAppInfo is set.
        updateRatingStars();
    }

    public PromoAppInfo getPromoAppInfo() {
        return promoAppInfo;
    }

    /**
     * May be called before or after setAppInfo; before it the redraw does nothing, and the flag
     * takes effect at the next setAppInfo.
     */
    public final void setDark(boolean dark) {
        this.dark = dark;
        updateRatingStars();
    }

    /**
     * Repaints the five star images from promoAppInfo.rating and the dark flag.
     */
    private void updateRatingStars()
    {
        // Nothing is drawn without app info; ratingStar5 is null only if the layout lacks that
        // view.
        if(promoAppInfo!=null && ratingStar5!=null)
        {
            int ratingOn;
            int ratingOff;
            int ratingHalf;

            // A rating of exactly 0 shows five empty stars in the current theme's off drawable.
            if(promoAppInfo.rating == 0)
            {
                if(dark)
                {
                    ratingOff  = R.drawable.rate_star_small_off_holo_dark;
                }
                else
                {
                    ratingOff  = R.drawable.rate_star_small_off_holo_light;
                }
                ((ImageView)findViewById(R.id.rowPromo_imgRating1)).setImageResource(ratingOff);
                ((ImageView)findViewById(R.id.rowPromo_imgRating2)).setImageResource(ratingOff);
                ((ImageView)findViewById(R.id.rowPromo_imgRating3)).setImageResource(ratingOff);
                ((ImageView)findViewById(R.id.rowPromo_imgRating4)).setImageResource(ratingOff);
                ((ImageView)findViewById(R.id.rowPromo_imgRating5)).setImageResource(ratingOff);
            }
            else
            {
                // Any nonzero rating, including a negative one, takes this branch, and stars one
                // to four are then shown full.
                if(dark)
                {
                    ratingOn   = R.drawable.rate_star_small_on_holo_dark;
                    ratingOff  = R.drawable.rate_star_small_off_holo_dark;
                    ratingHalf = R.drawable.rate_star_small_half_holo_dark;
                }
                else
                {
                    ratingOn   = R.drawable.rate_star_small_on_holo_light;
                    ratingOff  = R.drawable.rate_star_small_off_holo_light;
                    ratingHalf = R.drawable.rate_star_small_half_holo_light;
                }

                // Only the fifth star varies: for example 4.8 gives a full star, 4.5 or 4.25 a
                // half star, and 4.2 or 3.0 an empty one.
                if(promoAppInfo.rating > 4.75)
                {
                    ratingStar5.setImageResource(ratingOn);
                }
                else if(promoAppInfo.rating <=4.75 && promoAppInfo.rating >= 4.25)
                {
                    ratingStar5.setImageResource(ratingHalf);
                }
                else
                {
                    ratingStar5.setImageResource(ratingOff);
                }

                ((ImageView) findViewById(R.id.rowPromo_imgRating1)).setImageResource(ratingOn);
                ((ImageView) findViewById(R.id.rowPromo_imgRating2)).setImageResource(ratingOn);
                ((ImageView) findViewById(R.id.rowPromo_imgRating3)).setImageResource(ratingOn);
                ((ImageView) findViewById(R.id.rowPromo_imgRating4)).setImageResource(ratingOn);
            }
        }
    }
}
