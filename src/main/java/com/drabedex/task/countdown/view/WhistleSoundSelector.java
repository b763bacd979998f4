/*
 * Lets the user pick between a built-in whistle and a custom sound for one key, stored through a
 * WhistleSoundProvider. The radio buttons switch the provider's standard flag, and the preference
 * launches the system ringtone picker through an assigned fragment; the picked URI comes back
 * through setCustomSoundPath. After a change, prepareMediaPlayer loads the chosen sound into the
 * host activity's shared MediaPlayer so updateDuration can store its length, while updateViews and
 * updateSummary refresh the radios, picker visibility and summary. Key, fragment and request code
 * must be set before attach.
 */
package com.drabedex.task.countdown.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.drabedex.preference.OnPreferenceClickListener;
import com.drabedex.preference.Preference;
import com.drabedex.task.countdown.R;
import com.drabedex.task.countdown.provider.whistle.WhistleSoundProvider;
import com.drabedex.theme.PreferenceTheme;
import com.drabedex.utils.media.CursorReader;
import com.drabedex.utils.media.PathResolveException;
import com.drabedex.utils.system.android.TextViewUtils;
import com.drabedex.utils.system.android.activity.MediaPlayerHandlerActivity;
import com.drabedex.utils.system.android.font.FontTypefaceProvider;

import java.io.IOException;

/** Set of controls for selecting a whistle sound. */
public abstract class WhistleSoundSelector extends SoundSelector
{
    /**
     * True only after the most recent prepareMediaPlayer call finished prepare(); updateDuration
     * reads the player's duration only then.
     */
    private boolean playerPrepared;
    /**
     * Owned by the host activity and shared with it; this view resets and reloads it but never
     * releases it.
     */
    private MediaPlayer mediaPlayer;

    private TextView titleView;

    public RadioButton standardRadio;
    public RadioButton customRadio;
    private View selectDivider;

    private Preference selectSoundPreference;
    private TextView   proText;

    private WhistleSoundProvider soundProvider;

    /**
     * -1 marks an unset value; onAttachedToWindow throws while it is still -1, so a real request
     * code must differ from -1.
     */
    private int       requestCode = -1;
    private Fragment fragment;

    private OnSoundLoadFailedCallback soundLoadFailedCallback;

    /** A callback that will be invoked whenever loading a custom sound failed.<br/><br/>
     *
     * Loading a custom sound fails when:
     * 1. Reading the sound path was denied with a SecurityException<br/>
     * 2. Sound needs to be loaded from external storage and no external storage permission was granted
     *
     * The caller implements this callback and assigns it to {@link WhistleSoundSelector} using
     * {@link #setOnSoundLoadFailedCallback(OnSoundLoadFailedCallback)} method
     */
    public interface OnSoundLoadFailedCallback {
        void onSoundLoadFailed();
    }

    public WhistleSoundSelector(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cx_view_whistlesoundselector_material, this);

        soundProvider = getCountdownSoundProvider();

        // The media player comes from the host activity, so the context must be a
        // MediaPlayerHandlerActivity; otherwise construction fails before any view is set up.
        if(!(getContext() instanceof MediaPlayerHandlerActivity))
            throw new RuntimeException("Context must implement MediaPlayerHandlerActivity interface");

        mediaPlayer    = ((MediaPlayerHandlerActivity)getContext()).getMediaPlayer();

        initViews();
        updateViews();
    }

    @Override
    protected final void initViews(){
        super.initViews();

        PreferenceTheme theme            = getPreferenceTheme();

        titleView          = (TextView) findViewById(R.id.soundSelector_txtTile);
        TextViewUtils.applyTypeface(titleView, FontTypefaceProvider.getTypeface(getContext()));


        standardRadio      = (RadioButton)findViewById(R.id.soundSelector_radStandard);
        standardRadio.setText(R.string.soundSelector_standardSound);
        TextViewUtils.applyTypeface(standardRadio, FontTypefaceProvider.getTypeface(getContext()));


        customRadio        = (RadioButton)findViewById(R.id.soundSelector_radCustom);
        customRadio.setText(R.string.soundSelector_customSound);
        TextViewUtils.applyTypeface(customRadio, FontTypefaceProvider.getTypeface(getContext()));


        selectSoundPreference = (Preference) findViewById(R.id.soundSelector_prfSelectSound);
        selectSoundPreference.setTitle(R.string.soundSelector_selectedCustomSound);
        selectSoundPreference.setTheme(theme);

        proText            = (TextView)findViewById(R.id.soundSelector_txtPro);


        // Must run before updateViews, because setDividerTheme is where selectDivider is assigned
        // and updateViews toggles its visibility.
        setDividerTheme(false);

        updateViews();

        // Applies the font a second time directly; any failure here is swallowed, leaving the
        // typefaces already set through TextViewUtils.
        try
        {
            Typeface tf = FontTypefaceProvider.getTypeface(getContext());
            customRadio.setTypeface(tf);
            standardRadio.setTypeface(tf);
            titleView.setTypeface(tf);

        }catch (Exception ignored)
        {
        }
    }

    /**
     * Method for setting the color of divider controls.
     * @param isLightTheme <b>True</b> uses the dark divider, <b>false</b> the light one.
     * */
    public final void setDividerTheme(boolean isLightTheme){
        int dividerColor = R.drawable.list_divider_material_light;

        if(isLightTheme)
            dividerColor = R.drawable.list_divider_material_dark;


        selectDivider = findViewById(R.id.soundSelector_dividerSelectSound);
        selectDivider.setBackgroundResource(dividerColor);

        findViewById(R.id.soundSelector_dividerPlay )
                .setBackgroundResource(dividerColor);

        findViewById(R.id.soundSelector_dividerTitle).
                setBackgroundResource(dividerColor);




    }

    private void updateViews(){
        // The radio state is derived from the provider rather than kept here, so updateViews can
        // run after any change to bring the radios back in line.
        if (soundProvider.isStandardSound(key))
            standardRadio.setChecked(true);
        else customRadio.setChecked(true);

        // The picker preference and its divider show only while the custom radio is checked.
        selectSoundPreference.setVisibility(customRadio.isChecked() ? VISIBLE : GONE);
        selectDivider        .setVisibility(customRadio.isChecked() ? VISIBLE : GONE);

        // A stored value equal to the default notification URI, or the marker string written by
        // setCustomSoundPath, shows the generic select title with an empty summary instead of a
        // file name.
        if (Settings.System.DEFAULT_NOTIFICATION_URI.toString().equals(soundProvider.getCustomSound(key)) ||
                    "CODE_default_notification"  .equals(soundProvider.getCustomSound(key))){
            selectSoundPreference.setTitle(
                    getContext().getString(
                    R.string.soundSelector_selectSound));

            selectSoundPreference.setSummary("");
        }
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    @Override
    public void setKey(String key){
        // updateViews and updateSummary both read the key, so they run after the base class stores
        // it.
        super.setKey(key);

        //Set title on custom sound selector.
        updateViews();

        //Set summary on custom sound selector.
        updateSummary();
    }

    private void updateSummary() {
        Uri uri = Uri.parse(soundProvider.getCustomSound(key));
        if (uri != null) {
            // The default notification case gets a fixed label and skips the content lookup below.
            if(Settings.System.DEFAULT_NOTIFICATION_URI.toString().equals(uri.toString()) ||
                    "CODE_default_notification"  .equals(soundProvider.getCustomSound(key)))
                selectSoundPreference.setSummary(
                        getContext().getString(
                        R.string.soundSelector_notificationSound));
            else {
                // Otherwise the stored value is queried as a content URI and the MediaStore title
                // is read from the first row; a null cursor, an empty result or a missing title
                // column leaves the title empty.
                Cursor cursor = getContext().getContentResolver().
                        query(uri, null, null, null, null);

                String title  = "";

                if (cursor != null) {
                    if (cursor.moveToFirst())
                    {
                        try
                        {
                            title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.TITLE));
                        } catch (IllegalArgumentException e)
                        {
                            e.printStackTrace();
                        }
                    }

                    cursor.close();
                }

                // An empty title falls back to showing the stored value's URI string.
                if (!TextUtils.isEmpty(title))
                    selectSoundPreference.setSummary(title);
                else selectSoundPreference.setSummary(uri.toString());
            }
        }
    }


    public void setRequestCode(int requestCode){
        this.requestCode = requestCode;
    }

    public int getRequestCode(){
        return this.requestCode;
    }

    public void setCustomSoundPath(Uri contentUri) {
        try {
            String path;

            // The default notification URI has no file path to resolve, so a marker string is
            // stored in its place and later recognised by updateViews and updateSummary.
            if(Settings.System.DEFAULT_NOTIFICATION_URI.equals(contentUri))
                path = "CODE_default_notification";
            else {
                try
                {
                    // A SecurityException while resolving the path is reported through the failure
                    // callback and returns without storing anything; with no callback set it
                    // throws IllegalStateException instead.
                    path = CursorReader.getPathFromUri(getContext(), contentUri);
                }
                catch (SecurityException e)
                {
                    e.printStackTrace();
                    if(soundLoadFailedCallback != null)
                        soundLoadFailedCallback.onSoundLoadFailed();
                    else throw new IllegalStateException("WhistlesoundSelector must set OnSoundLoadFailedCallback");
                    return;
                }
            }

            // A path on external storage is refused without the READ_EXTERNAL_STORAGE permission;
            // the failure callback runs and nothing is stored.
            if((CursorReader.isExternalStoragePath(path)) &&
                   ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                       != PackageManager.PERMISSION_GRANTED)
            {
                if(soundLoadFailedCallback != null)
                    soundLoadFailedCallback.onSoundLoadFailed();
                else throw new IllegalStateException("WhistlesoundSelector must set OnSoundLoadFailedCallback");
            }
            else
            {
                // The path is stored first because prepareMediaPlayer, updateDuration and
                // updateSummary all read the sound back from the provider by key.
                soundProvider.setCustomSound(key, path);

                //Load the sound into the media player.
                prepareMediaPlayer();

                //Set duration on preference.
                updateDuration();

                //Set summary on custom sound selector.
                updateSummary();
            }
        } catch (PathResolveException e) {
            // A PathResolveException from path lookup ends in a long toast with an error message;
            // nothing is stored.
            Toast.makeText(getContext(), getContext().getString(R.string.err_UseDifferentAppToPickAFile), Toast.LENGTH_LONG).show();
        }
    }

    /** Setting fragment.
     * <br/>
     * The fragment that starts the sound picker for result.
     * */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    private OnClickListener playListener         = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Standard sounds play from a raw resource id, custom ones from the stored path or
            // marker string.
            if(soundProvider.isStandardSound(key)){
                mediaPlayerActions.playRawSound(
                        soundProvider.getStandardSoundResId(key));}
            else
                mediaPlayerActions.playSoundFile(soundProvider.getCustomSound(key), getContext());
        }
    };

    private OnClickListener standardRadioClickListener = new OnClickListener()
    {
        @Override
        public void onClick(View v) {
            // Stores whether the standard radio is checked, then reloads the player and duration
            // for the new choice and refreshes the radios and picker visibility.
            soundProvider.setStandardSound(key, standardRadio.isChecked());
            prepareMediaPlayer();
            updateDuration();
            updateViews();
        }
    };

    private OnClickListener customRadioClickListener   = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same steps as the standard listener: the stored flag is always taken from
            // standardRadio, whichever radio was clicked.
            soundProvider.setStandardSound(key, standardRadio.isChecked());
            prepareMediaPlayer();
            updateDuration();
            updateViews();
        }
    };

    private OnPreferenceClickListener pickerClickListener   = new OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
            // Opens the system ringtone picker limited to notification sounds, with neither silent
            // nor default entries offered.
            Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE,
                    getContext().getString(R.string.soundSelector_selectSound));

            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false);
            // Passing the stored value as the existing URI preselects it; the picker is started
            // through the fragment, so its result goes to that fragment's onActivityResult under
            // getRequestCode().
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(soundProvider.getCustomSound(key)));

            //Start the ringtone picker.
            fragment.startActivityForResult(intent, getRequestCode());

            return true;
        }
    };

    @Override
    protected void onAttachedToWindow() {
        playButton.setOnClickListener(playListener);

        standardRadio.setOnClickListener(standardRadioClickListener);
        customRadio  .setOnClickListener(customRadioClickListener);

        selectSoundPreference.setOnPreferenceClickListener(
                pickerClickListener);

        super.onAttachedToWindow();

        // The checks run only at attach time, so setKey, setFragment and setRequestCode may be
        // called in any order before the view is added to a window.
        if(key == null)
            throw new IllegalStateException("SoundControl must have assigned key.");
        if(fragment == null)
            throw new IllegalStateException("SoundControl must have assigned Fragment.");
        if(requestCode == -1)
            throw new IllegalStateException("SoundControl must have assigned requestCode.");
    }

    @Override
    protected void onDetachedFromWindow() {
        playButton.setOnClickListener(null);

        standardRadio.setOnClickListener(null);
        customRadio  .setOnClickListener(null);

        selectSoundPreference.setOnPreferenceClickListener(null);

        super.onDetachedFromWindow();
    }

    private void updateDuration(){
        // Without a prepared player the stored duration is left unchanged; MediaPlayer.getDuration
        // reports milliseconds.
        if (!playerPrepared) return;
        timesProvider.setSoundDuration(key, mediaPlayer.getDuration());
    }

    private void prepareMediaPlayer(){
        // Cleared first so that any failure below makes updateDuration skip instead of storing the
        // previous sound's length.
        playerPrepared = false;
        if(soundProvider.isStandardSound(key)){
            AssetFileDescriptor fileDescriptor = null;
            int                 resId          = soundProvider.getStandardSoundResId(key);


            try{
                // reset() returns the shared player to its idle state so setDataSource is accepted
                // even when it already held a sound.
                mediaPlayer.reset();

                // A raw resource is read as a slice of the app package, so the descriptor's start
                // offset and length select only this sound's bytes.
                fileDescriptor = getContext().getResources().openRawResourceFd(resId);

                if(fileDescriptor != null)
                    mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                            fileDescriptor.getStartOffset(),
                            fileDescriptor.getLength());
                else return;

                fileDescriptor.close();
                //Already closed, nothing left for the finally block.
                fileDescriptor = null;
                mediaPlayer.prepare();
                playerPrepared = true;

            }catch(IllegalArgumentException e){
                e.printStackTrace();
            }catch (SecurityException e) {
                e.printStackTrace();
            }
            catch (IllegalStateException e) {
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            finally
            {
                // Closes the descriptor only when an exception struck before the normal close
                // above.
                if(fileDescriptor != null)
                    try
                    {
                        fileDescriptor.close();
                    } catch (IOException e)
                    {
                        e.printStackTrace();
                    }
            }
        }else{
            String path = soundProvider.getCustomSound(key);

            try{
                // Errors are only logged. The player may then stay unprepared, and updateDuration
                // then keeps the stored duration.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
                playerPrepared = true;

            }catch(IllegalArgumentException e){
                e.printStackTrace();
            }catch (SecurityException e) {
                e.printStackTrace();
            }
            catch (IllegalStateException e) {
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Called from the constructor; the result backs every lookup of the standard flag, resource id
     * and custom path for the key.
     */
    public abstract WhistleSoundProvider getCountdownSoundProvider();

    /**
     * Set a callback that will be called whenever loading a custom sound failed.<br/><br/>
     *
     * Loading a custom sound fails when:
     * 1. Reading the sound path was denied with a SecurityException<br/>
     * 2. Sound needs to be loaded from external storage and no external storage permission was granted
     *
     * The callback must be assigned before a custom sound path is set, otherwise an
     * IllegalStateException is thrown when loading fails.
     */
    public void setOnSoundLoadFailedCallback(OnSoundLoadFailedCallback callback) {
        soundLoadFailedCallback = callback;
    }
}
