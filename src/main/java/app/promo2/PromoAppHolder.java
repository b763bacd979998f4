/*
 * Binds one row of a RecyclerView list of promoted apps, showing either a downloaded picture or a
 * built-in card for the app named by item. The activity comes from the loader's fragment. As a
 * FileDownloadCallback, the holder shows the file when a download succeeds. When it fails, or the
 * file is missing, it falls back to bindPromo on the UI thread, through PromoBindRunnable or an
 * inline Runnable. Tapping the picture opens the store page for item's appId, so item must be set
 * before any callback or click, since all of them read it.
 */
package app.promo2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.AppHelper;
import androidx.fragment.app.FragmentActivity;

import app.config.AppEntry;
import app.notification.compat.AppUtils;
import app.promo.PromoAppInfo;
import app.promo.PromoRowView;
import app.promo.callback.FileDownloadCallback;
import app.promo.host.PromoAppsLoader;
import app.res2.DrawableIds;
import app.ids.ResourceIds;
import app.res2.LayoutIds;
import app.ids.StringIds2;

import java.io.File;

public final class PromoAppHolder extends PromoBaseHolder implements FileDownloadCallback, View.OnClickListener {
    /**
     * Null when the loader's fragment was not attached at construction; both download callbacks
     * then do nothing.
     */
    public final FragmentActivity activity;
    public final PromoAppsLoader adapterData;
    /**
     * Assigned from outside after construction; onClick, PromoBindRunnable and the onSuccess
     * fallback dereference it, so a null item ends in a NullPointerException.
     */
    public AppEntry item;
    /**
     * Each bind path hides progress and leaves exactly one of imageLayout and promoLayout visible.
     */
    public final ViewGroup imageLayout;
    public final ImageView image;
    public final ProgressBar progress;
    public final FrameLayout promoLayout;

    public PromoAppHolder(View itemView, PromoAppsLoader adapterData) {
        super(itemView);
        FragmentActivity activity = adapterData.fragment.getActivity();
        this.activity = activity;
        this.adapterData = adapterData;
        // Only the picture gets this click listener; the built-in card is not wired to it here.
        image = (ImageView) itemView.findViewById(ResourceIds.image);
        image.setOnClickListener(this);
        this.progress = (ProgressBar) itemView.findViewById(ResourceIds.progress);
        this.promoLayout = (FrameLayout) itemView.findViewById(ResourceIds.promo_control_layout);
        this.imageLayout = (ViewGroup) itemView.findViewById(ResourceIds.promo_image_layout);
    }

    @Override
    public void onFailure() {
        // The activity may be gone or closing by the time the download ends, and its views are
        // then left alone.
        if (activity != null && !activity.isFinishing()) {
            // Views may only be changed on the UI thread, so the fallback bind is posted there;
            // runOnUiThread runs it at once if already on that thread.
            activity.runOnUiThread(new PromoBindRunnable(this));
        }
    }

    @Override
    public void onSuccess(final File downloadedFile) {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null or missing file is handled like a failure, by showing the built-in
                    // card for the current item.
                    if (downloadedFile != null && downloadedFile.exists()) {
                        progress.setVisibility(View.GONE);
                        promoLayout.setVisibility(View.GONE);
                        imageLayout.setVisibility(View.VISIBLE);
                        // decodeFile returns null for data it cannot decode, which leaves the
                        // image view empty while imageLayout is still shown.
                        Bitmap bitmap = BitmapFactory.decodeFile(downloadedFile.getAbsolutePath());
                        image.setImageBitmap(bitmap);
                        // Lets the view resize to the bitmap's aspect ratio, and requestLayout
                        // makes it measure again with the new bitmap.
                        image.setAdjustViewBounds(true);
                        image.requestLayout();
                    } else {
                        bindPromo(item, activity);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = this.activity;
        // Sets the config's second field to a fixed tag, then passes the referrer it reports as
        // the campaign when opening the store page for item's appId.
        androidx.appcompat.widget.MultiUseHolder promoConfig = AppUtils.getPromoConfig(activity);
        promoConfig.second = "imageappwall";
        String campaign = promoConfig.getReferrer();
        AppHelper.openStorePage(activity, item.appId, campaign);
    }

    /**
     * Shows the built-in card for entry after hiding the picture and progress, which is why it
     * also serves as the download fallback. The appId is matched case-insensitively against a
     * fixed set of package names, each giving an icon, a localized title and summary, and a fixed
     * rating, download count and link. A null entry or appId throws a NullPointerException.
     */
    public void bindPromo(AppEntry entry, FragmentActivity activity) {
        imageLayout.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        promoLayout.setVisibility(View.VISIBLE);
        String type = entry.appId;
        PromoAppInfo appInfo = null;
        if (type.equalsIgnoreCase("com.drabedex.sportstracker")) {
            appInfo = new PromoAppInfo();
            appInfo.iconResId = DrawableIds.icon_st;
            appInfo.title = activity.getString(StringIds2.promo_st_app_name);
            appInfo.summary = activity.getString(StringIds2.promo_st_app_name_description);
            appInfo.rating = 4.34;
            appInfo.downloadCount = "350 000+";
            appInfo.link = "com.drabedex.sportstracker";
        } else if (type.equalsIgnoreCase("com.drabedex.a6w")) {
            appInfo = new PromoAppInfo();
            appInfo.iconResId = DrawableIds.icon_a6w;
            appInfo.title = activity.getString(StringIds2.promo_a6w_app_name);
            appInfo.summary = activity.getString(StringIds2.promo_a6w_app_name_description);
            appInfo.rating = 4.15;
            appInfo.downloadCount = "35 000 000+";
            appInfo.link = "com.drabedex.a6w";
        } else if (type.equalsIgnoreCase("com.drabedex.abs.ii")) {
            appInfo = new PromoAppInfo();
            appInfo.iconResId = DrawableIds.icon_abs;
            appInfo.title = activity.getString(StringIds2.promo_abs_app_name);
            appInfo.summary = activity.getString(StringIds2.promo_abs_app_name_description);
            appInfo.rating = 4.09;
            appInfo.downloadCount = "2 100 000+";
            appInfo.link = "com.drabedex.abs.ii";
        } else if (type.equalsIgnoreCase("com.drabedex.hiit")) {
            appInfo = new PromoAppInfo();
            appInfo.iconResId = DrawableIds.icon_hiit;
            appInfo.title = activity.getString(StringIds2.promo_hiit_app_name);
            appInfo.summary = activity.getString(StringIds2.promo_hiit_app_name_description);
            appInfo.rating = 3.82;
            appInfo.downloadCount = "2 800 000+";
            appInfo.link = "com.drabedex.hiit";
        } else if (type.equalsIgnoreCase("com.drabedex.dailymeasurements")) {
            appInfo = new PromoAppInfo();
            appInfo.iconResId = DrawableIds.icon_bm;
            appInfo.title = activity.getString(StringIds2.promo_bmi_app_name);
            appInfo.summary = activity.getString(StringIds2.promo_bmi_app_name_description);
            appInfo.rating = 4.08;
            appInfo.downloadCount = "2 000+";
            appInfo.link = "com.drabedex.bmicalculator";
        } else if (type.equalsIgnoreCase("com.drabedex.alarmclock")) {
            appInfo = new PromoAppInfo();
            appInfo.iconResId = DrawableIds.icon_alarmclock;
            appInfo.title = activity.getString(StringIds2.promo_alarmclock_app_name);
            appInfo.summary = activity.getString(StringIds2.promo_alarmclock_app_name_description);
            appInfo.rating = 4.15;
            appInfo.downloadCount = "1 300 000+";
            appInfo.link = "com.drabedex.alarmclock";
        } else if (type.equalsIgnoreCase("com.drabedex.hourlychime")) {
            appInfo = new PromoAppInfo();
            appInfo.iconResId = DrawableIds.icon_chime;
            appInfo.title = activity.getString(StringIds2.promo_hourlychime_app_name);
            appInfo.summary = activity.getString(StringIds2.promo_hourlychime_app_name_description);
            appInfo.rating = 4.08;
            appInfo.downloadCount = "385 000+";
            appInfo.link = "com.drabedex.hourlychime";
        } else if (type.equalsIgnoreCase("com.drabedex.home.workouts")) {
            appInfo = new PromoAppInfo();
            appInfo.iconResId = DrawableIds.icon_hw;
            appInfo.title = activity.getString(StringIds2.promo_hw_app_name);
            appInfo.summary = activity.getString(StringIds2.promo_hw_app_name_description);
            appInfo.rating = 4.33;
            appInfo.downloadCount = "1 000 000+";
            appInfo.link = "com.drabedex.home.workouts";
        } else if (type.equalsIgnoreCase("com.drabedex.gardener.calendar.notebook")) {
            appInfo = new PromoAppInfo();
            appInfo.iconResId = DrawableIds.icon_cgc;
            appInfo.title = activity.getString(StringIds2.promo_cgc_app_name);
            appInfo.summary = activity.getString(StringIds2.promo_cgc_app_name_description);
            appInfo.rating = 3.8;
            appInfo.downloadCount = "1 000+";
            appInfo.link = "com.drabedex.gardener.calendar.notebook";
        }

        // An unknown appId stops here with promoLayout already visible, so it keeps whatever row
        // it held before, or stays empty on first use.
        if (appInfo == null) return;

        PromoRowView promoRow;
        // The row is built once per holder and kept as promoLayout's only child; later binds, as
        // when the holder is reused for another item, only refresh it. The else branch casts child
        // 0, so nothing else may be added to promoLayout ahead of it.
        if (promoLayout.getChildCount() == 0) {
            promoRow = new PromoRowView(activity, null);
            // The row layout is inflated into promoRow itself, so the lookups below search inside
            // the new row.
            LayoutInflater.from(activity).inflate(LayoutIds.row_promo_apps, promoRow);
            promoRow.rowLayout = (ViewGroup) promoRow.findViewById(ResourceIds.rowPromo_layMain);
            promoRow.iconView = (ImageView) promoRow.findViewById(ResourceIds.rowPromo_imgIcon);
            promoRow.titleView = (TextView) promoRow.findViewById(ResourceIds.rowPromo_txtAppName);
            promoRow.summaryView = (TextView) promoRow.findViewById(ResourceIds.rowPromo_txtAppDescription);
            promoRow.ratingView = (TextView) promoRow.findViewById(ResourceIds.rowPromo_txtRating);
            promoRow.lastStarView = (ImageView) promoRow.findViewById(ResourceIds.rowPromo_imgRating5);
            promoRow.downloadsView = (TextView) promoRow.findViewById(ResourceIds.rowPromo_txtDownloads);
            ((ImageView) promoRow.findViewById(ResourceIds.rowPromo_imgRating1)).setImageResource(DrawableIds.rate_star_small_on_holo_light);
            ((ImageView) promoRow.findViewById(ResourceIds.rowPromo_imgRating2)).setImageResource(DrawableIds.rate_star_small_on_holo_light);
            ((ImageView) promoRow.findViewById(ResourceIds.rowPromo_imgRating3)).setImageResource(DrawableIds.rate_star_small_on_holo_light);
            ((ImageView) promoRow.findViewById(ResourceIds.rowPromo_imgRating4)).setImageResource(DrawableIds.rate_star_small_on_holo_light);
            ((ImageView) promoRow.findViewById(ResourceIds.rowPromo_imgRating5)).setImageResource(DrawableIds.rate_star_small_on_holo_light);
            // Both branches reset darkTheme, call updateRatingStars and apply the info in the same
            // order, so a reused row ends up like a freshly built one; all five stars were just
            // given the same small star image.
            promoRow.darkTheme = false;
            promoRow.updateRatingStars();
            promoRow.setAppInfo(appInfo);
            // Once the row is added, later calls find a child and take the else branch.
            this.promoLayout.addView(promoRow);
        } else {
            PromoRowView existing = (PromoRowView) promoLayout.getChildAt(0);
            existing.darkTheme = false;
            existing.updateRatingStars();
            existing.setAppInfo(appInfo);
        }
    }
}
