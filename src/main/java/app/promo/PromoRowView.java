/*
 * Shows one promoted app in a list row. setAppInfo fills the icon, title, summary, rating and
 * download text from a PromoAppInfo. It then makes the row open the app's store page with a
 * referrer when clicked, and finally draws the rating stars. It uses the view fields without null
 * checks, so they must be assigned before it is called.
 */
package app.promo;

import app.notification.compat.AppUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.AppHelper;
import androidx.appcompat.widget.MultiUseHolder;

import app.res2.DrawableIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;

/**
 * A row in a list with specific promo ad information.
 */
public final class PromoRowView extends PromoRowBase {
	public PromoAppInfo appInfo;
	public TextView titleView;
	public TextView downloadsView;
	public TextView summaryView;
	public TextView ratingView;
	/**
	 * Picks the dark or light star drawables. It is read on each updateRatingStars call, so a
	 * change shows only after the next call.
	 */
	public boolean darkTheme;
	public ImageView iconView;
	public ViewGroup rowLayout;
	/**
	 * The star whose image depends on how high the rating is; while it is null, updateRatingStars
	 * does nothing.
	 */
	public ImageView lastStarView;

	public PromoRowView(Context context, AttributeSet attributes) {
		super(context, attributes);
	}


	/**
	 * For any nonzero rating, stars one to four are on and only the last varies: on above 4.75,
	 * half from 4.25 to 4.75, off below. E.g. 4.5 shows four on and a half, and 3.0 shows four on
	 * and one off. A rating of exactly 0 turns all five off.
	 */
	public final void updateRatingStars() {
		if (appInfo == null || lastStarView == null) {
			return;
		}

		double rating = appInfo.rating;
		int star_on;
		int star_off;
		int star_half;

		if (rating == 0.0) {
			int starOnOff;
			if (darkTheme) {
				starOnOff = DrawableIds.rate_star_small_off_holo_dark;
			} else {
				starOnOff = DrawableIds.rate_star_small_off_holo_light;
			}

			((ImageView)findViewById(ResourceIds.rowPromo_imgRating1)).setImageResource(starOnOff);
			((ImageView)findViewById(ResourceIds.rowPromo_imgRating2)).setImageResource(starOnOff);
			((ImageView)findViewById(ResourceIds.rowPromo_imgRating3)).setImageResource(starOnOff);
			((ImageView)findViewById(ResourceIds.rowPromo_imgRating4)).setImageResource(starOnOff);
			((ImageView)findViewById(ResourceIds.rowPromo_imgRating5)).setImageResource(starOnOff);
		} else {
			if (darkTheme) {
				star_on = DrawableIds.rate_star_small_on_holo_dark;
				star_off = DrawableIds.rate_star_small_off_holo_dark;
				star_half = DrawableIds.rate_star_small_half_holo_dark;
			} else {
				star_on = DrawableIds.rate_star_small_on_holo_light;
				star_off = DrawableIds.rate_star_small_off_holo_light;
				star_half = DrawableIds.rate_star_small_half_holo_light;
			}

			if(rating > 4.75) {
				lastStarView.setImageResource(star_on);
			} else if(rating <= 4.75 && rating >= 4.25) {
				lastStarView.setImageResource(star_half);
			} else {
				lastStarView.setImageResource(star_off);
			}
			((ImageView)findViewById(ResourceIds.rowPromo_imgRating1)).setImageResource(star_on);
			((ImageView)findViewById(ResourceIds.rowPromo_imgRating2)).setImageResource(star_on);
			((ImageView)findViewById(ResourceIds.rowPromo_imgRating3)).setImageResource(star_on);
			((ImageView)findViewById(ResourceIds.rowPromo_imgRating4)).setImageResource(star_on);
		}
	}

	public PromoAppInfo getPromoAppInfo() {
		return appInfo;
	}

	public void setAppInfo(final PromoAppInfo info) {
		appInfo = info;
		iconView.setImageResource(info.iconResId);
		titleView.setText(info.title);
		summaryView.setText(info.summary);
		ratingView.setText(Double.toString(info.rating));
		// The download count is joined to the localized downloads string with a space.
		downloadsView.setText(info.downloadCount + " " + getContext().getString(StringIds2.downloads));

		// The listener keeps this info, so calling setAppInfo again replaces it with the new link.
		rowLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				// The referrer is built when the row is clicked, with second set to "appwall".
				MultiUseHolder referrerBuilder = AppUtils.getPromoConfig(getContext());
				referrerBuilder.second = "appwall";
				String referrer = referrerBuilder.getReferrer();
				AppHelper.openStorePage(getContext(), info.link, referrer);
			}
		});

		// Runs after appInfo is assigned, because updateRatingStars returns early without it.
		updateRatingStars();
	}
}
