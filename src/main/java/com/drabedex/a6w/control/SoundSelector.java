/*
 * A compound view that lets the user pick, for one sound key, either the bundled default sound or
 * a custom sound, shows the custom sound's name, and records the chosen sound's duration. The
 * constructor inflates the layout, themes the children and takes the stored settings, the duration
 * store and a media player from the hosting Context. The caller must call setKey, setFragment and
 * setRequestCode before the view is attached, because onAttachedToWindow throws otherwise. Click
 * listeners are installed on attach and removed on detach. setCustomSoundPath stores a new URI and
 * then runs prepareMediaPlayer, saveDuration and updateSummary in that order.
 */
package com.drabedex.a6w.control;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drabedex.a6w.app.MediaPlayerProvider;
import com.drabedex.a6w.i18n.Translator;
import com.drabedex.a6w.res.Drawables;
import com.drabedex.a6w.res.Layouts;
import com.drabedex.a6w.res.StringIds;
import com.drabedex.a6w.res.ViewIds;
import com.drabedex.a6w.storage.sound.SoundDurationStore;
import com.drabedex.a6w.storage.sound.SoundSettings;
import com.drabedex.a6w.theme.Theme;
import com.drabedex.a6w.theme.ThemeManager;
import com.drabedex.a6w.ui.fragment.BaseFragment;
import com.drabedex.preference.OnPreferenceClickListener;
import com.drabedex.preference.Preference;
import com.drabedex.utils.ui.font.FontHelper;
import com.drabedex.utils.ui.font.typeface.TypefaceProvider;

import java.io.IOException;

public class SoundSelector extends LinearLayout
{
    private ImageView           playButton;
    private TextView            titleView;
    private Preference          soundPreference;
    private View                customContainer;
    BaseFragment                fragment;
    /**
     * -1 marks "not assigned"; onAttachedToWindow rejects the view while it still holds this
     * value.
     */
    private int                 requestCode = -1;
    String key;
    public  RadioButton         defaultRadio, customRadio;
    private MediaPlayer         mediaPlayer;
    /**
     * True only after prepare() has succeeded for the current source; saveDuration reads it so
     * that a failed load never stores a duration.
     */
    private boolean             playerPrepared;
    private SoundDurationStore  durationStore;
    SoundSettings               soundStore;

    public SoundSelector(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(Layouts.m6w_qspacsn_domjpdegsgvvc, this);

        durationStore = SoundDurationStore.getInstance(getContext().getApplicationContext());
        soundStore = SoundSettings.getInstance(context);
        // The hosting Context must implement MediaPlayerProvider, or this cast throws
        // ClassCastException; the player comes from there rather than being created here.
        mediaPlayer = ((MediaPlayerProvider) getContext()).getMediaPlayer();

        Theme theme = ThemeManager.getInstance().getTheme(getContext());

        playButton = (ImageView) findViewById(ViewIds.ezuirSgspgvfc_tpzPlvm);
        playButton.setBackgroundResource(Drawables.m6w_zmioe_dky_hhmj);
        View divider = findViewById(ViewIds.ezuirSgspgvfc_dwkSegsgvvcw);
        theme.getStyle();
        // Resource id 0 removes the divider's background.
        divider.setBackgroundResource(0);

        titleView = (TextView) findViewById(ViewIds.ezuirSgspgvfc_ltfTigs);
        titleView.setTextColor(getResources().getColor(theme.getStyle().getTextColorResId()));
        FontHelper.applyFont(titleView, TypefaceProvider.get(getContext()));

        defaultRadio = (RadioButton) findViewById(ViewIds.ezuirSgspgvfc_jwpStvbhcyo);
        defaultRadio.setButtonDrawable(theme.getStyle().getRadioButtonDrawable());
        defaultRadio.setText(Translator.getString(StringIds.ezuirSgspgvfc_kpmydvfhSvfrf, getContext()));
        FontHelper.applyFont(defaultRadio, TypefaceProvider.get(getContext()));

        customRadio = (RadioButton) findViewById(ViewIds.ezuirSgspgvfc_jwpCunhso);
        customRadio.setButtonDrawable(theme.getStyle().getRadioButtonDrawable());
        customRadio.setText(Translator.getString(StringIds.ezuirSgspgvfc_uqeeohSswuo, getContext()));
        FontHelper.applyFont(customRadio, TypefaceProvider.get(getContext()));

        soundPreference = (Preference) findViewById(ViewIds.ezuirSgspgvfc_hnrSegsgvSzypu);
        soundPreference.setTitle(Translator.getString(StringIds.ezuirSgspgvfc_kaxpcoshCbdxqdSomjp, getContext()));
        soundPreference.setTheme(theme);
        soundPreference.isChild = true;
        soundPreference.contentView.setBackgroundResource(0);

        customContainer = findViewById(ViewIds.ezuirSgspgvfc_vehtdzfSgspgvSzufz);

        updateState();

        // The typeface is applied again here, and the title is set to italic; any failure is
        // ignored, which leaves the fonts applied above in place.
        try {
            Typeface typeface = TypefaceProvider.get(getContext());
            customRadio.setTypeface(typeface);
            defaultRadio.setTypeface(typeface);
            titleView.setTypeface(typeface, Typeface.ITALIC);
        }
        catch (Exception ex) {}

        updateState();
    }

    final void updateState()
    {
        if(soundStore.isDefaultSound(key))
            defaultRadio.setChecked(true);
        else
            customRadio.setChecked(true);

        soundPreference.setVisibility(customRadio.isChecked() ? View.VISIBLE : View.GONE);
        customContainer.setVisibility(customRadio.isChecked() ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title)
    {
        titleView.setText(title);
    }

    public void setKey(String key)
    {
        this.key = key;

        updateState();
        updateSummary();
    }

    private void updateSummary()
    {
        String uriPath = soundStore.getSoundUri(key);
        Uri    uri     = Uri.parse(uriPath);

        if(uri == null)
            return;

        if(Settings.System.DEFAULT_NOTIFICATION_URI.toString().equals(uri.toString()) )
            soundPreference.setSummary(Translator.getString(StringIds.ezuirSgspgvfc_fkftfdqevpzrSffnv, getContext()));
        else {
            String name = "";

            Cursor c = getContext().getContentResolver().query(uri, null, null, null, null);
            if(c != null){
                if (c.moveToFirst())
                {
                    try {
                        // getColumnIndexOrThrow throws IllegalArgumentException when the provider
                        // has no TITLE column; the exception is logged and name stays empty.
                        name = c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.TITLE));
                    } catch (IllegalArgumentException ex)
                    {
                        ex.printStackTrace();
                    }
                }
                // The cursor is closed whether or not a title was read.
                c.close();
            }

            if(!TextUtils.isEmpty(name))
                soundPreference.setSummary(name);
            else
                soundPreference.setSummary(uri.toString());
        }
    }

    public void setRequestCode(int requestCode)
    {
        this.requestCode = requestCode;
    }

    public int getRequestCode()
    {
        return requestCode;
    }

    public void setCustomSoundPath(Uri uri)
    {
        soundStore.setSoundUri(key, uri.toString());
        prepareMediaPlayer();
        saveDuration();
        updateSummary();
    }

    public void setFragment(BaseFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Each listener is built with a reference to this selector. onDetachedFromWindow clears them
     * from the child views, so the views stop referring to the selector.
     */
    private OnClickListener playClickListener = new PlayButtonClickListener(this);

    private OnClickListener defaultClickListener = new DefaultSoundClickListener(this);

    private OnClickListener customClickListener = new CustomSoundClickListener(this);

    private OnPreferenceClickListener preferenceClickListener = new SoundPreferenceClickListener(this);

    @Override
    protected void onAttachedToWindow()
    {
        playButton.setOnClickListener(playClickListener);
        defaultRadio.setOnClickListener(defaultClickListener);
        customRadio.setOnClickListener(customClickListener);
        soundPreference.setOnPreferenceClickListener(preferenceClickListener);

        super.onAttachedToWindow();

        if(key == null)
            throw new IllegalStateException("SoundControl must have assigned key.");

        if(fragment == null)
            throw new IllegalStateException("SoundControl must have assigned Fragment.");

        if(requestCode == -1)
            throw new IllegalStateException("SoundControl must have assigned requestCode.");
    }

    @Override
    protected void onDetachedFromWindow()
    {
        playButton.setOnClickListener(null);
        defaultRadio.setOnClickListener(null);
        customRadio.setOnClickListener(null);
        soundPreference.setOnPreferenceClickListener(null);

        super.onDetachedFromWindow();
    }

    final void saveDuration()
    {
        if (!playerPrepared) return;
        durationStore.saveDuration(key, mediaPlayer.getDuration());
    }

    final void prepareMediaPlayer() {
        // The flag is cleared first, so every early return or caught exception below leaves it
        // false.
        playerPrepared = false;
        if(soundStore.isDefaultSound(key)) {
            int resId = SoundSettings.getDefaultSoundResId(key);
            AssetFileDescriptor afd = null;
            try
            {
                // reset() returns the player to its idle state, which setDataSource requires even
                // if the player was prepared before.
                mediaPlayer.reset();

                afd  = getContext().getResources().openRawResourceFd(resId);
                // When no descriptor is returned, the method leaves with the player reset and
                // playerPrepared false.
                if(afd == null) return;

                // The start offset and length are passed because the descriptor points into a
                // larger file that holds the raw resource, not into a file of its own.
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                // closed successfully, nothing left to close below
                afd = null;
                // prepare() is synchronous, so loading the sound blocks the calling thread.
                mediaPlayer.prepare();
                playerPrepared = true;
            }
            catch (IllegalArgumentException e){ e.printStackTrace(); }
            catch (SecurityException e){ e.printStackTrace(); }
            catch (IllegalStateException e){ e.printStackTrace(); }
            catch (IOException e){ e.printStackTrace(); }
            finally
            {
                try
                {
                    // This closes the descriptor only when an exception came before the close call
                    // above.
                    if (afd != null)
                        afd.close();
                }
                catch (IOException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        else
        {
            String path = soundStore.getSoundUri(key);
            try
            {
                mediaPlayer.reset();
                // The stored string is parsed back into a URI, and the player resolves it through
                // this Context, which lets content URIs be opened.
                mediaPlayer.setDataSource(getContext(), Uri.parse(path));
                mediaPlayer.prepare();
                playerPrepared = true;
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            catch (SecurityException e)
            {
                e.printStackTrace();
            }
            catch (IllegalStateException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
}
