/*
 * Pages through days that have a photo, one page per day, with each page showing the photo and its
 * short date. Before the pager is attached, StatisticsLoadCallback sets every field. Each page
 * view is its own pager key, created in instantiateItem, matched by identity in isViewFromObject
 * and removed in destroyItem. Tapping a photo opens it in an external viewer if the file still
 * exists.
 */
package app.statistics.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

import com.drabedex.a6w.database.Statistics;

import imageloader.FileSource;
import imageloader.ImageRequest2;
import imageloader.ImageViewTarget;
import imageloader.RequestManager;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public final class PhotoPagerAdapter extends PagerAdapter {

    /**
     * Either the activity's shared loader or a standalone one created by the callback.
     */
    public RequestManager            imageLoader;
    public LayoutInflater            inflater;
    /**
     * Must be set before the pager calls getCount, since a null list throws there.
     */
    public List<Statistics.Day>      days;
    public PhotoGalleryFragment      host;
    public FragmentActivity          activity;

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return days.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with no parent, then added to the container by hand below, so no view is
        // attached twice.
        View aView = inflater.inflate(LayoutIds.r6l_svbof_qtdd_jrttf_rumn, null);

        final ImageView    photoView    = aView.findViewById(ResourceIds.unxaksji_sgtcli_zzpuo);
        final ProgressBar progressView  = aView.findViewById(ResourceIds.cbprswh_cam);
        final TextView     dateTextView = aView.findViewById(ResourceIds.urhqbrqbjoi);

        // The position indexes straight into days, so pages follow the list's order.
        final Statistics.Day day  = days.get(position);
        String               path = day.filePath;
        File                 file = new File(path);

        long              date      = day.date;
        // The short style follows the default locale, so the same day can read differently on
        // other devices.
        DateFormat        formatter = DateFormat.getDateInstance(DateFormat.SHORT);
        String            dateString = formatter.format(new Date(date));
        dateTextView.setText(dateString);

        // The progress listener shows the bar while the photo loads and hides it on success or
        // failure.
        ImageRequest2 request = imageLoader.load(new FileSource(file));
        request.scaleType = ImageRequest2.ScaleType.CENTER;
        request.into(new ImageViewTarget(photoView), new PhotoProgressListener(progressView));
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The path is read again at click time, so a file deleted after the page was built
                // is caught by the exists check.
                File file = new File(day.filePath);

                // When the file is missing, the tap does nothing.
                if (file.exists()) {
                    Intent intent = new Intent();
                    // Grant read access to the shared photo
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setAction("android.intent.action.VIEW");
                    Uri   uri;
                    if (Build.VERSION.SDK_INT >= 24) {
                        uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                    // The MIME type is always image/png, whatever the file holds.
                    intent.setDataAndType(uri, "image/png");
                    host.startActivity(intent);
                }
            }
        });

        // The returned view is also the key that isViewFromObject and destroyItem receive.
        container.addView(aView);
        return aView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because the key and the page view are the same object.
        return view == object;
    }
}
