/*
 * Supplies a sound-selector view with its settings sources and its playback. The constructor picks
 * the divider drawable from the theme config, and the overridden getters hand the base view two
 * store singletons. The view sends play requests back to this same object, which passes them on to
 * MediaPlayerService.
 */
package com.drabedex.a6w.control;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.MultiUseHolder;

import app.update2.PlayUpdateNotificationOptions;

import app.layout.DrawableIds;
import app.layout.ViewIds;

import app.cache.SoundPathStore;

import app.whistle.ui.TtsSoundSelectorView;

import app.media.PlayerListener;

import app.media2.MediaPlayerService;

import app.cache.SettingsStore;

import app.countdown.CountdownTimesProvider;
import app.sound.SoundPrefsWriter;

public class TtsSoundSelector extends TtsSoundSelectorView implements PlayerListener {
  public TtsSoundSelector(Context context, AttributeSet attri) {
    super(context, attri);
    // The flag is true whenever the theme config is anything other than a
    // PlayUpdateNotificationOptions, and then the dark divider replaces the light default.
    boolean isFullVersion = !(MultiUseHolder.getInstance().getThemeConfig(context) instanceof PlayUpdateNotificationOptions);
    int dividerResource = DrawableIds.cx_list_divider_material_light;

    if (isFullVersion) {
      dividerResource = DrawableIds.cx_list_divider_material_dark;
    }

    findViewById(ViewIds.ttsSoundSelector_divider).setBackgroundResource(dividerResource);
  }

  @Override
  public CountdownTimesProvider getCountdownObserverTimesProvider() {
    // Looked up with the view's own context on each call rather than held in a field.
    return SettingsStore.getInstance(getContext());
  }

  @Override
  public SoundPrefsWriter getCountdownSoundProvider() {
    return SoundPathStore.getInstance(getContext());
  }

  @Override
  public PlayerListener getMediaPlayerServiceActions() {
    return this;
  }

  @Override
  public final void setVolume(int volume) {
  }

  @Override
  public final void notifyEvent(Context context, String filepath) {
    // Plays the given path using the context passed in by the caller, not the view's own context.
    MediaPlayerService.playSongFile(context, filepath, false);
  }
}
