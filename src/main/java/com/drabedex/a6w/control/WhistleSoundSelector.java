/*
 * Connects a whistle sound-selector view to its stores and to MediaPlayerService, with this object
 * acting as the player listener that the base view calls back into. It plays two kinds of source:
 * setVolume passes its int to playSongResource, and notifyEvent plays a file path whose audio
 * stream type comes from a stored preference.
 */
package com.drabedex.a6w.control;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.y_2;
import androidx.appcompat.widget.MultiUseHolder;
import androidx.datastore.preferences.protobuf.StreamTypeValue;

import app.update2.PlayUpdateNotificationOptions;

import app.db.ConfigPreferences;
import app.db.SettingsProvider;

import app.whistle.ui.WhistleSoundSelector2;

import app.media2.MediaPlayerService;

import app.media.PlayerListener;

import app.prefs3.SettingsHelper;

import app.countdown.CountdownTimesProvider;

import app.sound.CountdownSoundProvider;

public class WhistleSoundSelector extends WhistleSoundSelector2 implements PlayerListener {
  public WhistleSoundSelector(Context context, AttributeSet attri) {
    super(context, attri);
    // Same theme test as the TTS selector; updateDividers in the base view applies the result.
    boolean isFullVersion = !(MultiUseHolder.getInstance().getThemeConfig(context) instanceof PlayUpdateNotificationOptions);
    updateDividers(isFullVersion);
  }

  @Override
  public CountdownTimesProvider getCountdownObserverTimesProvider() {
    // Fetched with the application context, while the sound provider below gets the view's
    // context.
    return ConfigPreferences.getInstance(getContext().getApplicationContext());
  }

  @Override
  public CountdownSoundProvider getCountdownSoundProvider() {
    return SettingsProvider.getInstance(getContext());
  }

  @Override
  public PlayerListener getMediaPlayerServiceActions() {
    return this;
  }

  @Override
  public final void setVolume(int volume) {
    MediaPlayerService.playSongResource(volume, getContext(), false);
  }

  @Override
  public final void notifyEvent(Context context, String filepath) {
    // The stream type is built from the preference read by SettingsHelper.getAcmPref, converted by
    // y_2.codeOfName and wrapped by StreamTypeValue.of. It is read again on every call, so a
    // changed preference applies to the next play.
    MediaPlayerService.playSong(
        filepath,
        StreamTypeValue.of(y_2.codeOfName(SettingsHelper.getAcmPref(getContext()))),
        false,
        getContext());
  }
}
