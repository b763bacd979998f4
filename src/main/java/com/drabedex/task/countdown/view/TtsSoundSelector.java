/*
 * Wraps an editable text preference and a play button into a control whose text is turned into a
 * speech sound file stored under the selector's key. Editing the text calls
 * onSharedPreferenceChanged, which deletes the old file, zeroes the stored duration and hands a
 * one-item TtsGenerationTask to the generator callback, then passes the change on to an optional
 * outside listener. The play button plays whatever file the sound provider maps to the key.
 * setTtsGeneratorActions must be called before the view is attached, and setKey ties the
 * preference and the generated file to one key.
 */
package com.drabedex.task.countdown.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.drabedex.preference.EditTextPreference;
import com.drabedex.task.countdown.R;
import com.drabedex.task.countdown.provider.CountdownSoundProvider;
import com.drabedex.task.countdown.provider.tts.TtsGenerationTask;
import com.drabedex.task.countdown.provider.tts.generator.TtsGeneratorActions;
import com.drabedex.theme.PreferenceTheme;

import java.io.File;

/** Set of controls for selecting a tts text.
 * */
public abstract class TtsSoundSelector extends SoundSelector
    implements   OnSharedPreferenceChangeListener {

    private EditTextPreference textPreference;


    private TtsGeneratorActions ttsGeneratorActions; //Callback for starting a TTS sound generator.

    private CountdownSoundProvider soundProvider;         //Helper for providing sounds.


    /**
     * Inflates the layout into this view before initViews runs, because initViews looks up child
     * views by id and would find none earlier.
     */
    public TtsSoundSelector(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cx_view_ttssoundselector_material, this);

        soundProvider = getCountdownSoundProvider();

        initViews();
    }

    /**Initializing views. */
    @Override
    protected final void initViews(){
        super.initViews();

        textPreference       = (EditTextPreference)findViewById(R.id.ttsSoundSelector_edtTtsText);

        // A null theme leaves the preference's default styling in place.
        if (getPreferenceTheme() != null)
            textPreference.setTheme(getPreferenceTheme());

        setDividerTheme(false);
    }

    /**
     * Method for setting the color of divider controls.
     * @param isLightTheme <b>True</b> uses the dark divider, <b>false</b> the light one.
     * */
    public final void setDividerTheme(boolean isLightTheme){
        int dividerColor = R.drawable.list_divider_material_light;

        if(isLightTheme)
            dividerColor = R.drawable.list_divider_material_dark;

        findViewById(R.id.ttsSoundSelector_divider).setBackgroundResource(dividerColor);
    }


    public  void setTitle(String title){
        textPreference.setTitle(title);
    }

    public String getTitle(){
        return textPreference.getTitle();
    }

    public void setText(String text){
        textPreference.setText(text);
    }

    public String getText() {
        return textPreference.getText();
    }

    @Override
    public void setKey(String key){
        super.setKey(key);

        // Passes the key on so the text preference stores its value under the same key that names
        // the sound file and its duration.
        textPreference.setKey(this.key);
    }

    /**
     * Method for supplying a TtsGeneratorActions callback.
     */
    public void setTtsGeneratorActions(TtsGeneratorActions callback){
        ttsGeneratorActions = callback;
    }



    @Override
    protected void onAttachedToWindow() {
        // Fails early on attach, since a text change would otherwise reach a null generator
        // callback in onSharedPreferenceChanged.
        if (ttsGeneratorActions == null) {
            throw new IllegalStateException("TtsSoundSelector must have TtsGeneratorActions set");
        }

        playButton         .setOnClickListener(playClickListener);
        textPreference.setOnPreferenceChangedListener(this);


        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing both listeners on detach stops clicks and text changes from reaching this view
        // after it leaves the window.
        playButton         .setOnClickListener(null);
        textPreference.setOnPreferenceChangedListener(null);

        super.onDetachedFromWindow();
    }

    private View.OnClickListener playClickListener         = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mediaPlayerActions.playSoundFile(soundProvider.getSoundPath(key), getContext());
        }
    };
    private OnSharedPreferenceChangeListener preferenceChangeListener;

    public void setOnPreferenceChangedListener(OnSharedPreferenceChangeListener listener){
        preferenceChangeListener = listener;
    }

    public abstract CountdownSoundProvider getCountdownSoundProvider();

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        //Remove a previous sound if exists.
        File soundPath = new File(soundProvider.getSoundPath(this.key));
        // The parameter key shadows the field, so this.key names the sound; deleting the file and
        // setting the duration to 0 clears the old result before a new one is generated.
        soundPath.delete();
        timesProvider.setSoundDuration(this.key, 0);

        //Generate a tts voice sound.
        ttsGeneratorActions.generate(new TtsGenerationTask(
                new String[]{this.key},
                new String[]{textPreference.getText()},
                soundProvider,
                timesProvider));

        // Forwards the preference's own key argument, not this selector's key field.
        if(preferenceChangeListener != null)
            preferenceChangeListener.onSharedPreferenceChanged(sharedPreferences, key);
    }

    public void setTag(String tag){
        textPreference.setTag(tag);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enables the inner preference too, because setEnabled on a layout does not pass down to
        // its children.
        textPreference.setEnabled(enabled);

        super.setEnabled(enabled);
    }

    public void setTheme(PreferenceTheme preferenceTheme){
        textPreference.setTheme(preferenceTheme);
    }

}
