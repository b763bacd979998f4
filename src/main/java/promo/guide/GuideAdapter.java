/*
 * Fills list rows of two kinds, video and text, from a guide's entries, choosing the kind by each
 * entry's type ordinal. Video rows show author, summary, a language flag and a thumbnail loaded by
 * the image loader set up in the constructor, with ThumbnailCallback handling the progress bar.
 * Text rows get a new GuideImageTarget on each bind, tagged onto the row's image view, and their
 * picture is fetched through a file cache in a "guides" cache folder. Rows handed back for reuse
 * are refilled in place.
 */
package promo.guide;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MiscHelpers;

import app.promo.callback.FileCache;
import app.preference.list.LocaleCountryMapper;
import app.resources3.DrawableIds;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import guide.Guide;
import guide.GuideEntry;
import guide.TextGuideEntry;
import guide.VideoGuideEntry;

import imageloader.ImageRequest2;
import imageloader.ImageViewTarget;
import imageloader.RequestManager;
import imageloader.UrlSource;

import app.util.DensityUtils;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

public final class GuideAdapter extends BaseAdapter
{
    /**
     * The guide's own entry list; getCount, getItem, getItemViewType and getView all index into
     * it.
     */
    public final ArrayList<GuideEntry>     guides;
    public final LayoutInflater           inflater;
    /**
     * Set true in the constructor, so the author and summary of video rows are always visible.
     */
    public final boolean                  showDetails;
    public final FileCache                fileCache;
    public final Context                  context;
    /**
     * Set up in the constructor with the memory cache on, the disk cache off and retries after a
     * failure.
     */
    public final RequestManager imageLoader;
    /** Where video thumbnails are served; a setting, so that a test can point it at this machine. */
    public static String thumbnailUrl = "https://i1.ytimg.com/vi/";

    public GuideAdapter(FragmentActivity context, Guide guide)
    {
        this.context = context;
        this.guides = guide.entries;
        new ArrayList<View>();
        this.inflater = LayoutInflater.from(context);

        // Prefers the external cache folder and falls back to the internal one when the external
        // one is null, missing or not writable.
        File cacheDir = context.getExternalCacheDir();
        if(cacheDir == null || !cacheDir.exists() || !cacheDir.canWrite())
        {
            cacheDir = context.getCacheDir();
        }

        // Text-guide images go under a "guides" subfolder, created when it does not exist.
        File guideCacheDir = new File(cacheDir, "guides");
        if(!guideCacheDir.exists())
            guideCacheDir.mkdirs();

        this.fileCache = new FileCache(guideCacheDir);
        showDetails = true;
        imageLoader = RequestManager.obtainConfig(context);
        imageLoader.standalone = true;
        imageLoader.memoryCacheEnabled = true;
        imageLoader.diskCacheEnabled = false;
        imageLoader.retryWhenFailed = true;
    }

    @Override
    public final int getViewTypeCount()
    {
        // Must cover every value getItemViewType returns, which are type ordinals; a list view
        // hands back a row only for an entry of the same view type, so a video row never arrives
        // for a text entry.
        return 2;
    }

    @Override
    public final int getCount()
    {
        return guides.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return guides.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        // Every entry reports the id 0.
        return 0;
    }

    @Override
    public final int getItemViewType(int entryIndex)
    {
        return guides.get(entryIndex).type.ordinal();
    }


    @Override
    public final View getView(int position, View row, ViewGroup parent)
    {
        GuideEntry guideEntry = guides.get(position);
        GuideEntry.Type type = guideEntry.type;
        if(type == GuideEntry.Type.VIDEO)
        {
            VideoGuideEntry videoGuideEntry = (VideoGuideEntry)guideEntry;
            // A null row means there is nothing to reuse, so the layout for this type is inflated;
            // otherwise the given row is refilled.
            if(row == null)
                row = inflater.inflate(LayoutIds.promo_row_guide_youtubevideo, parent, false);

            TextView txtAuthor = (TextView)row.findViewById(ResourceIds.hw_videoEntry_txtAuthor);
            final String videoId = videoGuideEntry.videoId;
            txtAuthor.setText(videoGuideEntry.author);
            txtAuthor.setVisibility(showDetails ? View.VISIBLE : View.GONE);

            TextView txtSummary = (TextView)row.findViewById(ResourceIds.hw_videoEntry_txtSummary);
            txtSummary.setText(videoGuideEntry.summary);
            txtSummary.setVisibility(showDetails ? View.VISIBLE : View.GONE);

            ImageView imgFlag = (ImageView)row.findViewById(ResourceIds.hw_videoEntry_imgFlag);
            // The flag is cleared when the default language is empty or equals the entry's
            // language; otherwise the entry's language is mapped to a country code and the
            // drawable with that name is looked up. Any exception is printed and the flag keeps
            // whatever image the reused row had.
            if(!TextUtils.isEmpty(Locale.getDefault().getLanguage()))
            {
                if(!Locale.getDefault().getLanguage().equals(videoGuideEntry.language))
                {
                    try
                    {
                        String countryCode = LocaleCountryMapper.toCountryCode(videoGuideEntry.language);
                        String packageName = context.getPackageName();
                        int imgId = context.getResources().getIdentifier(countryCode, "drawable", packageName);
                        imgFlag.setImageResource(imgId);
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                {
                    imgFlag.setImageDrawable(null);
                }
            }
            else
            {
                imgFlag.setImageDrawable(null);
            }

            ImageView   thumbnailImg   = (ImageView)row.findViewById(ResourceIds.thumbnail);
            ProgressBar thumbnailProgr = (ProgressBar)row.findViewById(ResourceIds.thumbnail_progress);
            URL         url            = null;
            try
            {
                StringBuilder sb = new StringBuilder();
                sb.append(thumbnailUrl);
                sb.append(videoId);

                // The pixel size of 150 dp picks one of three file names: up to 120 px the first,
                // up to 320 px the second, above that the third. For example 300 px gives the
                // second and 450 px the third.
                int sizePx = DensityUtils.dpToPx(150.0F, context);

                if(sizePx <= 120)
                {
                    sb.append("/default.jpg");
                }
                else if(sizePx <= 320)
                {
                    sb.append("/mqdefault.jpg");
                }
                else
                {
                    sb.append("/hqdefault.jpg");
                }

                url = new URL(sb.toString());
            }
            catch(Exception ignored)
            {
            }

            // If building the URL threw, url is still null and the placeholder drawable is shown
            // with no progress bar.
            if(url != null)
            {
                thumbnailProgr.setVisibility(View.VISIBLE);
                // The source is named from the video id plus ".jpg"; the request crops into the
                // image view, and the callback hides the progress bar when the load ends.
                UrlSource imageSource = new UrlSource(url, MiscHelpers.concat(videoId, ".jpg"));
                ImageRequest2 request = imageLoader.load(imageSource);
                request.scaleType = ImageRequest2.ScaleType.CENTER_CROP;
                ThumbnailCallback callback = new ThumbnailCallback(thumbnailProgr, thumbnailImg);
                ImageViewTarget imageViewTarget = new ImageViewTarget(thumbnailImg);
                request.into(imageViewTarget, callback);
            }
            else
            {
                thumbnailProgr.setVisibility(View.GONE);
                thumbnailImg.setImageResource(DrawableIds.loading_thumbnail);
            }
        }
        else if(type == GuideEntry.Type.TEXT)
        {
            TextGuideEntry textGuideEntry = (TextGuideEntry)guideEntry;
            if(row == null)
                row = inflater.inflate(LayoutIds.promo_row_guide_text, parent, false);

            // A new target on each bind; tagging the image view with it makes targets from earlier
            // binds of this row ignore their results.
            final GuideImageTarget target = new GuideImageTarget();
            final FileCache        fc     = fileCache;

            TextView txtSource = (TextView)row.findViewById(ResourceIds.hw_textGuide_txtSource);
            txtSource.setText(textGuideEntry.source);

            TextView txtTitle = (TextView)row.findViewById(ResourceIds.hw_textGuide_txtTitle);
            txtTitle.setText(textGuideEntry.title);

            TextView txtSubtitle = (TextView)row.findViewById(ResourceIds.hw_textGuide_txtSubtitle);
            txtSubtitle.setText(textGuideEntry.subtitle);

            target.imageView = (ImageView)row.findViewById(ResourceIds.hw_textGuide_imgImage);
            // The row's image view names its latest target, so a late download for an earlier bind
            // of a reused row is dropped.
            target.imageView.setTag(target);
            target.progressView = row.findViewById(ResourceIds.hw_textGuide_layProgress);

            final View sectionDivider = row.findViewById(ResourceIds.hw_textGuide_sectionDivider);

            final String imageUrl = textGuideEntry.image;
            // With an image, the divider shows and the subtitle hides, and the progress view stays
            // visible until the fetch calls back. Without one, the subtitle shows and hideViews
            // hides image and progress, passing its tag check because the tag was just set.
            if(!TextUtils.isEmpty(imageUrl))
            {
                sectionDivider.setVisibility(View.VISIBLE);
                txtSubtitle.setVisibility(View.GONE);
                target.progressView.setVisibility(View.VISIBLE);
                fc.fetch(imageUrl, target);
            }
            else
            {
                sectionDivider.setVisibility(View.GONE);
                txtSubtitle.setVisibility(View.VISIBLE);
                target.hideViews();
            }
        }

        // For a type other than VIDEO or TEXT, the row that was passed in comes back unchanged.
        return row;
    }
}
