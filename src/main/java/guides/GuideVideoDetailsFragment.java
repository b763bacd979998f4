/*
 * Shows the details of one video guide: it reads a VideoGuideEntry from the fragment arguments in
 * onCreate, then onCreateView fills the description, author, follow icons and an optional language
 * flag from that entry. The YouTube player view is tied to the fragment lifecycle and loads the
 * guide's video once the player reports ready. The recommended-workouts section is hidden when the
 * guide's collection has neither items nor tags. onCreateView reads the guide field set in
 * onCreate, so that order is required.
 */
package guides;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.preference.list.LocaleCountryMapper;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import guide.GuideCollection;
import guide.VideoGuideEntry;

import com.drabedex.promo.guide.view.FollowIconView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.Locale;

public abstract class GuideVideoDetailsFragment extends Fragment
{
    /**
     * Set once in onCreate from the "EXTRA_GuideEntry" argument and read by every step of
     * onCreateView and by the player callback.
     */
    public VideoGuideEntry guide;
    /**
     * Kept so the player can be reached after the view is built.
     */
    public YouTubePlayerView playerView;
    public View            recommendedView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The caller must put the entry under this exact key; otherwise guide is not assigned.
        if (getArguments() != null && getArguments().containsKey("EXTRA_GuideEntry"))
        {
            guide = (VideoGuideEntry) getArguments().getSerializable("EXTRA_GuideEntry");
        }
        else
        {
            // In this class onBackPressed only returns true, so leaving the screen here depends on
            // a subclass override.
            onBackPressed();
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        ViewGroup view = (ViewGroup) inflater.inflate(LayoutIds.promo_fragment_guide_video_details, container, false);

        recommendedView = view.findViewById(ResourceIds.hw_guideDetails_layRecommendWorkouts);

        TextView descView = (TextView) view.findViewById(ResourceIds.hw_guideDetails_txtDescription);
        descView.setText(guide.summary);

        TextView authorTextView = (TextView) view.findViewById(ResourceIds.hw_guideDetails_txtAuthor);
        authorTextView.setText(guide.author);

        FollowIconView followIconView = (FollowIconView) view.findViewById(ResourceIds.hw_guideDetails_gridFollow);
        followIconView.setFollowEntries(guide.followEntries);

        ImageView languageImage = (ImageView) view.findViewById(ResourceIds.hw_guideDetails_imgLanguageFlag);

        // The flag appears only when the device language is known and differs from the guide's,
        // e.g. device "de" with guide "en" shows a flag, device "en" with guide "en" hides it.
        if (TextUtils.isEmpty(Locale.getDefault().getLanguage()) || Locale.getDefault().getLanguage().equals(guide.language))
        {
            languageImage.setVisibility(View.GONE);
        }
        else
        {
            try
            {
                // The guide language is mapped to a country code, which is then looked up as a
                // drawable name in the app package.
                String language = LocaleCountryMapper.toCountryCode(guide.language);
                String packageName = getActivity().getPackageName();
                int resourceId = this.getActivity().getResources().getIdentifier(language, "drawable", packageName);
                languageImage.setImageResource(resourceId);
                languageImage.setVisibility(View.VISIBLE);
            }
            catch (Exception e)
            {
                // Any failure of the lookup only leaves the flag in its layout default state.
                e.printStackTrace();
            }
        }
        TextView recommendedTxt = (TextView) view.findViewById(ResourceIds.hw_guideDetails_txtRecommendedWorkouts);
        playerView = (YouTubePlayerView) view.findViewById(ResourceIds.hw_guideDetails_ytPlayer);
        // Registering the player as a lifecycle observer lets it react to the fragment's lifecycle
        // events without manual calls.
        getLifecycle().addObserver(playerView);
        playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener()
        {
            @Override
            public void onReady(YouTubePlayer youTubePlayer)
            {
                super.onReady(youTubePlayer);
                // The video can only be loaded once the player is ready; it starts at second 0.
                youTubePlayer.loadVideo(guide.videoId, 0f);
            }
        });

        GuideCollection guideCollection = guide.collection;
        // The section is hidden only when both lists are null or empty; either one having content
        // keeps it shown.
        if ((guideCollection.items == null || guideCollection.items.isEmpty()) && (guideCollection.tags == null || guideCollection.tags.isEmpty()))
        {
            recommendedView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Returns true as the default answer; subclasses may override it.
     */
    public boolean onBackPressed(){
        return true;
    }
}
