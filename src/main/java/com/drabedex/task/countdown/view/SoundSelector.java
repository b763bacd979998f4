package com.drabedex.task.countdown.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.drabedex.task.countdown.R;
import com.drabedex.task.countdown.provider.CountdownObserverTimesProvider;
import com.drabedex.theme.PreferenceTheme;
import com.drabedex.utils.media.player.MediaPlayerServiceActions;

/** Base class for all sound selectors.
 * <p/>
 * So far you can select
 * 1. Whistle sound
 * 2. Generated TTS voice sound
 * */
public abstract class SoundSelector extends LinearLayout
{
    protected View                           playButton;             // View for play button.
    protected MediaPlayerServiceActions      mediaPlayerActions;     //Callback for managing media player.
    protected CountdownObserverTimesProvider timesProvider;          //Stores sound durations per key.
    protected String                         key;                    // Key under which the sound is stored.



    /**
     * Calls the abstract getters before any subclass constructor body runs, so implementations
     * must not rely on subclass fields.
     */
    public SoundSelector(Context context, AttributeSet attrs) {
        super(context, attrs);

        mediaPlayerActions = getMediaPlayerServiceActions();
        timesProvider      = getCountdownObserverTimesProvider();
    }

    /**
     * Subclasses must inflate their layout before calling this, otherwise playButton stays null.
     */
    protected void initViews(){
        playButton = findViewById(R.id.soundSelector_btnPlay);
    }

    /**
     * Method for setting the sound key.
     * */
    public void setKey(String key){
        // Stays null until set. Subclasses react to key changes by overriding this method.
        this.key = key;
    }

    public String getKey(){
        return key;
    }



    public abstract MediaPlayerServiceActions      getMediaPlayerServiceActions();
    public abstract CountdownObserverTimesProvider getCountdownObserverTimesProvider();
    public abstract PreferenceTheme getPreferenceTheme();
}
