/*
 * Points a MediaPlayer at the audio described by a SongConfig and sets its stream type. A
 * non-empty songPath wins over songResId: three special codes map to the system default alarm or
 * notification sound, and any other path is handed to the player as given. Failures are rethrown
 * as MediaPlayerCreationException, except that an IOException from a plain path passes through as
 * is. The player is only configured here, never prepared or started.
 */
package app.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.AppHelper;
import androidx.appcompat.app.y_2;

import com.drabedex.utils.media.player.MediaPlayerCreationException;

import java.io.IOException;

import media.SongConfig;

public final class MediaPlayerInitializer
{
	public MediaPlayer player;
	public Context     context;

	public MediaPlayerInitializer(MediaPlayer mediaPlayer, Context context) {
		this.player = mediaPlayer != null ? mediaPlayer : new MediaPlayer();
		// The application context is kept so later resource and URI lookups don't hold on to the
		// caller's context.
		this.context = context.getApplicationContext();
	}

	public final void initializeMediaPlayer(SongConfig mediaInstanceConfig) throws MediaPlayerCreationException, IOException {
		int audioStream = y_2.audioStreamOf(y_2.codeOfValue(mediaInstanceConfig.streamType));
		String ringtonePath = mediaInstanceConfig.songPath;
		Exception e;
		if (TextUtils.isEmpty(ringtonePath)) {
			int ringtoneId = mediaInstanceConfig.songResId;
			// A resource id of 0 counts as unset, so an empty path with no id is rejected.
			if (ringtoneId == 0) {
				throw new MediaPlayerCreationException("Empty ringtone path or resId");
			} else {
				AssetFileDescriptor fileDescriptor = context.getResources().openRawResourceFd(ringtoneId);
				if (fileDescriptor != null) {
					try {
						// The offset and length are passed because a raw resource lies inside a
						// larger packed file, which the descriptor spans.
						player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
					} catch (Exception ex) {
						e = ex;
						e.printStackTrace();
						throw new MediaPlayerCreationException(e);
					} finally {
						try {
							fileDescriptor.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					}
					player.setAudioStreamType(audioStream);
					return;
				}
			}
		} else {
			try {
				AppHelper.log((new StringBuilder("initializeMediaPlayer: ")).append(ringtonePath).toString());
				player.setAudioStreamType(audioStream);
				if (TextUtils.equals("CODE_default", ringtonePath) || TextUtils.equals("CODE_default_alarm", ringtonePath)) {
					// 4 is RingtoneManager.TYPE_ALARM, so both codes play the default alarm sound.
					player.setDataSource(context, RingtoneManager.getDefaultUri(4));
					return;
				} else if (TextUtils.equals("CODE_default_notification", ringtonePath)) {
					Uri uri;
					Uri defaultUri;
					try {
						defaultUri = RingtoneManager.getDefaultUri(2);
						try {
							player.setDataSource(context, defaultUri);
							return;
						} catch (Exception ignored) {
							// fall back to the default alarm sound below
						}
					} catch (Exception ex2) {
						defaultUri = null;
					}
					// Reached when the notification URI could not be used; defaultUri is null if
					// getDefaultUri itself threw.
					AppHelper.log((new StringBuilder("Default URI: ")).append(defaultUri).toString());
					uri = RingtoneManager.getDefaultUri(4);
					player.setDataSource(context, uri);
					return;
				}
			} catch (Exception ex)
			{
				e = ex;
				e.printStackTrace();
				throw new MediaPlayerCreationException(e);
			}
			// Reached only for paths that match none of the special codes.
			try
			{
				player.setDataSource(ringtonePath);
			} catch (IOException ioexception)
			{
				// An IOException is rethrown unwrapped, so callers can handle it through the
				// declared throws clause.
				throw ioexception;
			} catch (Exception ex1)
			{
				e = ex1;
				e.printStackTrace();
				throw new MediaPlayerCreationException(e);
			}
		}
	}
}
