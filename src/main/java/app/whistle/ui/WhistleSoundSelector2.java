/*
 * Provides a settings widget for choosing between a built-in countdown sound and a custom
 * notification sound chosen through the system ringtone picker. The choice is stored per key
 * through countdownSoundProvider, and each change reloads the host activity's shared MediaPlayer,
 * saves the new duration and refreshes the radios and summary. A host must assign a key, a
 * Fragment and a request code before the view is attached. The picker result reaches the fragment,
 * and a Uri passed to setCustomSoundPath is then stored. Media permission prompts go through the
 * fragment held by the sound-load-failed callback.
 */
package app.whistle.ui;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.notification.compat.AppUtils;
import app.settings.SoundLoadFailedCallback;
import app.db.SettingsProvider;
import app.layout.DrawableIds;
import app.layout.LayoutIds;
import app.layout.StringIds;
import app.layout.ViewIds;

import com.drabedex.preference.OnPreferenceClickListener;
import com.drabedex.preference.Preference;
import com.drabedex.utils.media.MediaFileException;
import com.drabedex.utils.media.MediaFilePermissionException;
import com.drabedex.utils.system.android.permission.RequestPermissionData;

import app.sound.SoundPrefsWriter;

import app.sound.CountdownSoundProvider;

import media.MediaInfo;

import app.activity.MediaPlayerHostActivity;

import java.io.IOException;

public abstract class WhistleSoundSelector2 extends BaseCountdownView
{
    public final TextView titleView;
    public final RadioButton standardRadio;
    public final RadioButton customRadio;
    public final Preference selectSoundPreference;
    /**
     * Not owned by this view: it comes from the host activity, so reset() and prepare() here
     * replace whatever that player held before.
     */
    public final MediaPlayer mediaPlayer;
    public final CountdownSoundProvider countdownSoundProvider;
    /**
     * -1 means no request code has been assigned; onAttachedToWindow rejects that value.
     */
    public int requestCode = -1;
    public View divider;
    public OnPreferenceClickListener preferenceClickListener;
    public Fragment fragment;
    public OnSoundLoadFailedCallback soundLoadFailedCallback;
    /**
     * Starts true and is cleared at the start of reloadPlayer; it becomes true again only after
     * prepare() succeeds, and logDuration reads it.
     */
    private boolean playerPrepared = true;

    public interface OnSoundLoadFailedCallback
    {
    }

    public WhistleSoundSelector2(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(LayoutIds.cx_view_whistlesoundselector_material, this);
        // This abstract method runs during the base constructor call chain, before any subclass
        // field initializers, so an implementation cannot rely on its own instance fields here.
        countdownSoundProvider = getCountdownSoundProvider();
        // The shared player is taken from the host, so any other Context fails construction with a
        // RuntimeException.
        if (getContext() instanceof MediaPlayerHostActivity)
            mediaPlayer = ((MediaPlayerHostActivity) getContext()).getMediaPlayer();
        else
            throw new RuntimeException("Context must implement MediaPlayerHandlerActivity interface");

        contentView = view.findViewById(ViewIds.soundSelector_btnPlay);
        titleView = (TextView) findViewById(ViewIds.soundSelector_txtTile);
        standardRadio = (RadioButton) findViewById(ViewIds.soundSelector_radStandard);
        standardRadio.setText(StringIds.cx_soundSelector_standardSound);

        customRadio   =(RadioButton) findViewById(ViewIds.soundSelector_radCustom);
        customRadio.setText(StringIds.cx_soundSelector_customSound);

        selectSoundPreference=(Preference) findViewById(ViewIds.soundSelector_prfSelectSound);
        selectSoundPreference.setTitle(StringIds.cx_soundSelector_selectedCustomSound);

        TextView proText=(TextView) findViewById(ViewIds.soundSelector_txtPro);

        // Must run before updateRadioState, because that method changes the visibility of the
        // divider view that updateDividers looks up and stores.
        updateDividers(false);
        updateRadioState();

        // Any failure while styling is ignored, so a typeface problem never stops the view from
        // being built.
        try
        {
            Typeface typeface;
            try
            {
                // The Roboto typeface is loaded once and cached
                if (AppUtils.robotoTypeface == null)
                    AppUtils.robotoTypeface = Typeface.createFromAsset(getContext().getAssets(), "Roboto-Regular.ttf");
                typeface = AppUtils.robotoTypeface;
            } catch (Exception e)
            {
                typeface = Typeface.DEFAULT;
            }
            customRadio.setTypeface(  typeface);
            standardRadio.setTypeface(typeface);
            titleView.setTypeface(    typeface);
        } catch (Exception ignored) { }

        // Runs a second time after styling, so the radios reflect the stored choice once all setup
        // is complete.
        updateRadioState();
    }

    public abstract CountdownSoundProvider getCountdownSoundProvider();

    @Override
    public final void onAttachedToWindow()
    {
        // Listeners are attached here and removed in onDetachedFromWindow, so clicks are only
        // handled while the view is in a window.
        contentView.setOnClickListener(playButtonClickListener);
        standardRadio.setOnClickListener(standardRadioClickListener);
        customRadio.  setOnClickListener(customRadioClickListener);
        selectSoundPreference.setOnPreferenceClickListener(selectSoundPreferenceClickListener);

        super.onAttachedToWindow();

        // The three checks run after super.onAttachedToWindow, so a host must call setKey,
        // setFragment and setRequestCode before adding the view; otherwise attaching throws.
        if (key==null)
            throw new IllegalStateException("SoundControl must have assigned key.");

        if (fragment==null)
            throw new IllegalStateException("SoundControl must have assigned Fragment.");

        if (requestCode == -1)
            throw new IllegalStateException("SoundControl must have assigned requestCode.");
    }

    @Override
    public final void onDetachedFromWindow()
    {
        contentView.setOnClickListener(null);
        standardRadio.setOnClickListener(null);
        customRadio.  setOnClickListener(null);
        selectSoundPreference.setOnPreferenceClickListener(null);
        super.onDetachedFromWindow();
    }

    public int getRequestCode()
    {
        return requestCode;
    }
    public void setRequestCode(int requestCode)
    {
        this.requestCode = requestCode;
    }

    @Override
    public void setKey(String key)
    {
        super.setKey(key);
        // Both refreshes depend on the key, so they are repeated whenever it changes.
        updateRadioState();
        updateSelectedSoundSummary();
    }
    public void setFragment(Fragment fragment)
    {
        this.fragment = fragment;
    }
    public void setTitle(String title)
    {
        titleView.setText(title);
    }

    /**
     * Applies a single drawable, either the dark or the light divider, to all three dividers and
     * keeps the select-sound divider in a field for updateRadioState.
     */
    public final void updateDividers(boolean dark)
    {
        int dividerId = dark ? DrawableIds.cx_list_divider_material_dark : DrawableIds.cx_list_divider_material_light;
        divider = findViewById(ViewIds.soundSelector_dividerSelectSound);
        divider.setBackgroundResource(dividerId);
        findViewById(ViewIds.soundSelector_dividerPlay).setBackgroundResource(dividerId);
        findViewById(ViewIds.soundSelector_dividerTitle).setBackgroundResource(dividerId);
    }

    /**
     * Loads the sound for the current key into the shared player, taking either a raw resource or
     * a path. Every exception is printed and swallowed, which leaves playerPrepared false, so
     * later calls to logDuration are skipped.
     */
    public final void reloadPlayer()
    {
        playerPrepared = false;
        if (countdownSoundProvider.usesBuiltInSound(key))
        {
            int soundResourceId = countdownSoundProvider.getRawResourceId(key);
            AssetFileDescriptor assetFileDescriptor = null;
            try
            {
                mediaPlayer.reset();
                assetFileDescriptor = getContext().getResources().openRawResourceFd(soundResourceId);
                // A null descriptor ends the load early, and playerPrepared stays false.
                if (assetFileDescriptor==null)
                    return;
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                        assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                // The descriptor is closed as soon as setDataSource returns. Setting it to null
                // keeps the finally block from closing it a second time.
                assetFileDescriptor.close();
                // Already closed, nothing left to close in finally
                assetFileDescriptor = null;
                mediaPlayer.prepare();
                playerPrepared = true;
            } catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            } catch (SecurityException e)
            {
                e.printStackTrace();
            } catch (IllegalStateException e)
            {
                e.printStackTrace();
            } catch (IOException e)
            {
                e.printStackTrace();
            } finally
            {
                // Reached only when an exception came between opening and the early close, so the
                // descriptor is not leaked.
                if (assetFileDescriptor!=null)
                    try
                    {
                        assetFileDescriptor.close();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
            }
        } else
        {
            // For a custom sound the stored path string goes straight to setDataSource. The stored
            // value may be the default-notification marker written by setCustomSoundPath.
            String soundPath = countdownSoundProvider.getSoundPath(key);
            try
            {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(soundPath);
                mediaPlayer.prepare();
                playerPrepared = true;
            } catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            } catch (SecurityException e)
            {
                e.printStackTrace();
            } catch (IllegalStateException e)
            {
                e.printStackTrace();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    public final void logDuration()
    {
        // The duration is only asked for once a prepare() has succeeded. If the last reload
        // failed, the previously saved duration is left as it was.
        if (!playerPrepared)
            return;
        int duration = mediaPlayer.getDuration();
        countdownTimesProvider.saveDuration(duration, key);
    }
    /**
     * Sets the preference summary from the stored custom sound. The default notification gets a
     * fixed label, a MediaStore TITLE is used when the query finds one, and the raw URI string is
     * the fallback.
     */
    public final void updateSelectedSoundSummary()
    {
        // The provider is cast to SoundPrefsWriter here, so this method only works with providers
        // of that type.
        Uri uri=Uri.parse(((SoundPrefsWriter) countdownSoundProvider).getSoundPath(key));
        if (uri == null)
            return;

        // The default notification can be stored either as the system URI or as the
        // CODE_default_notification marker, so both forms are matched.
        if (Settings.System.DEFAULT_NOTIFICATION_URI.toString().equals(uri.toString()) ||
                "CODE_default_notification".equals(((SoundPrefsWriter) countdownSoundProvider).getSoundPath(key)))
        {
            selectSoundPreference.setSummary(getContext().getString(StringIds.cx_soundSelector_notificationSound));
            return;
        }

        ContentResolver contentResolver=getContext().getContentResolver();
        Cursor c=contentResolver.query(uri, null, null, null, null);
        String title="";
        // A null cursor, an empty cursor or a missing TITLE column all leave title empty, so the
        // summary falls back to the URI string.
        if (c!=null)
        {
            if (c.moveToFirst())
            {
                try
                {
                    title=c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                } catch (IllegalArgumentException e)
                {
                    e.printStackTrace();
                }
            }
            c.close();
        }
        selectSoundPreference.setTitle(getContext().getString(StringIds.cx_soundSelector_selectedCustomSound));
        if (!TextUtils.isEmpty(title))
            selectSoundPreference.setSummary(title);
        else
            selectSoundPreference.setSummary(uri.toString());
    }
    /**
     * Checks the radio that matches the stored choice, then shows the sound preference and its
     * divider only for a custom sound.
     */
    public final void updateRadioState()
    {
        if (countdownSoundProvider.usesBuiltInSound(key))
            standardRadio.setChecked(true);
        else
            customRadio.setChecked(true);
        selectSoundPreference.setVisibility(customRadio.isChecked() ? VISIBLE : GONE);
        divider.setVisibility(customRadio.isChecked() ? VISIBLE : GONE);

        // When the stored sound is the default notification, either as the system URI or as the
        // marker, the preference goes back to the select-sound title and an empty summary.
        if (Settings.System.DEFAULT_NOTIFICATION_URI.toString().equals(countdownSoundProvider.getSoundPath(key)) ||
                "CODE_default_notification".equals(countdownSoundProvider.getSoundPath(key)))
        {
            selectSoundPreference.setTitle(getContext().getString(StringIds.cx_soundSelector_selectSound));
            selectSoundPreference.setSummary("");
        }
    }

    public final View.OnClickListener playButtonClickListener=new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // A built-in sound is passed on as its raw resource id, and a custom one as its stored
            // path string.
            if (countdownSoundProvider.usesBuiltInSound(key))
            {
                playerActions.setVolume(countdownSoundProvider.getRawResourceId(key));
            } else
            {
                playerActions.notifyEvent(getContext(), countdownSoundProvider.getSoundPath(key));
            }
        }
    };
    public final View.OnClickListener standardRadioClickListener=new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            ((SettingsProvider)countdownSoundProvider).preferences.edit().putBoolean(key + "_aax", standardRadio.isChecked()).commit();
            reloadPlayer();
            logDuration();
            updateRadioState();
        }
    };
    public final View.OnClickListener customRadioClickListener=new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // If an external listener is set and returns true, the click is treated as consumed:
            // the standard radio is checked again and nothing is stored or reloaded.
            if (preferenceClickListener != null && preferenceClickListener.onPreferenceClick(selectSoundPreference))
                standardRadio.setChecked(true);
            else
            {
                ((SettingsProvider) countdownSoundProvider).preferences.edit().putBoolean(key + "_aax", standardRadio.isChecked()).commit();
                reloadPlayer();
                logDuration();
                updateRadioState();
            }
        }
    };
    public final OnPreferenceClickListener selectSoundPreferenceClickListener=new OnPreferenceClickListener()
    {
        @Override
        public boolean onPreferenceClick(Preference preference)
        {
            // Opens the system ringtone picker limited to notification sounds, with no silent or
            // default entries, and preselects the stored sound.
            Intent intent=new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, getContext().getString(StringIds.cx_soundSelector_selectSound));
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false);
            Uri existingUri=Uri.parse(countdownSoundProvider.getSoundPath(key));
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, existingUri);
            // The result goes to the fragment under this view's request code, so the fragment has
            // to match that code and handle the result.
            fragment.startActivityForResult(intent, getRequestCode());
            return true;
        }
    };

    /**
     * Stores a chosen sound URI for the key. The default notification URI is saved as the marker,
     * and any other URI is saved as the path that MediaInfo.getPath2 resolves.
     */
    public void setCustomSoundPath(Uri uri)
    {
        try
        {
            String uriPath;
            if (Settings.System.DEFAULT_NOTIFICATION_URI.equals(uri))
                uriPath = "CODE_default_notification";
            else
            {
                try
                {
                    uriPath = MediaInfo.getPath2(getContext(), uri);
                } catch (SecurityException e)
                {
                    e.printStackTrace();
                    if (soundLoadFailedCallback != null)
                        ((SoundLoadFailedCallback) soundLoadFailedCallback).fragment.permissionRequester.request(
                                new RequestPermissionData(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE, 16));
                    else
                        throw new IllegalStateException("WhistleSoundSelector must set OnSoundLoadFailedCallback");
                    return;
                }
            }
            // The new path is committed before reloadPlayer and updateSelectedSoundSummary read it
            // back through the provider.
            SharedPreferences.Editor editor = ((SoundPrefsWriter) countdownSoundProvider).preferences.edit();
            ((SoundPrefsWriter) countdownSoundProvider).storeValue(editor, key, uriPath);
            editor.commit();
            reloadPlayer();
            logDuration();
            updateSelectedSoundSummary();

            // The path is checked for permission only after it has been stored and reloaded, so a
            // denied permission still leaves the new choice saved.
            if (MediaInfo.isSdCardPath(uriPath))
            {
                String readStoragePermission = android.os.Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
                int permissionStatus = ContextCompat.checkSelfPermission(getContext(), readStoragePermission);
                if (permissionStatus != PackageManager.PERMISSION_GRANTED)
                {
                    // The callback is cast to SoundLoadFailedCallback to reach its fragment's
                    // permission requester, so a callback of any other type fails the cast.
                    if (soundLoadFailedCallback != null)
                        ((SoundLoadFailedCallback) soundLoadFailedCallback).fragment.permissionRequester.request(
                                new RequestPermissionData(readStoragePermission, 16));
                    else
                        throw new IllegalStateException("WhistleSoundSelector must set OnSoundLoadFailedCallback");
                }
            }
        } catch (MediaFilePermissionException e)
        {
            // The permission exception must be caught before the general MediaFileException, so
            // that it shows the grant-permission message and not the pick-another-app message.
            Toast.makeText(getContext(), getContext().getString(StringIds.cx_soundSelector_pleaseGrantStoragePermission), Toast.LENGTH_LONG).show();
        } catch (MediaFileException e)
        {
            Toast.makeText(getContext(), getContext().getString(StringIds.err_UseDifferentAppToPickAFile), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * When set, this listener can intercept custom-radio clicks, as customRadioClickListener
     * shows.
     */
    public void setOnPreferenceClickListener(OnPreferenceClickListener preferenceClickListener)
    {
        this.preferenceClickListener = preferenceClickListener;
    }
    /**
     * Must be set before setCustomSoundPath meets a permission problem, or that method throws
     * IllegalStateException.
     */
    public void setOnSoundLoadFailedCallback(OnSoundLoadFailedCallback soundLoadFailedCallback)
    {
        this.soundLoadFailedCallback = soundLoadFailedCallback;
    }
}
