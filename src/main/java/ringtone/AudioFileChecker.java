/*
 * Decides whether an audio path counts as Ogg. With media read permission it looks the path up in
 * MediaStore, external audio first and internal audio after, judging by the stored MIME type;
 * without permission it judges by file extension.
 */
package ringtone;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.drabedex.utils.media.ringtone.NullContentResolverException;

import media.MediaInfo;

public final class AudioFileChecker
{
    public static boolean isOggAudio(Context context, String audioFilePath) throws NullContentResolverException {
        boolean Ogg_audio;
        boolean audioFile = false;
        boolean oggAudio = false;
        // API 33 and above check READ_MEDIA_AUDIO, older levels READ_EXTERNAL_STORAGE; 0 is
        // PERMISSION_GRANTED.
        int level = ContextCompat.checkSelfPermission(
                context,
                (Build.VERSION.SDK_INT >= 33) ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE");

        if (level == 0) {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver == null) {
                throw new NullContentResolverException();
            }

            Cursor cursor = contentResolver.query(
                    android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null,
                    "_data = ?",
                    new String[] { audioFilePath },
                    null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    MediaInfo mediaInfo = new MediaInfo().readFrom(cursor);
                    if (mediaInfo != null) {
                        // application/ogg or any type containing ogg, such as audio/ogg, counts; a
                        // null MIME type gives false but still marks the file as found.
                        oggAudio = "application/ogg".equals(mediaInfo.mimeType);
                        if (!oggAudio) {
                            String mimeType = mediaInfo.mimeType;
                            oggAudio = (mimeType != null && mimeType.contains("ogg"));
                        }
                        audioFile = true;
                    }
                }
                cursor.close();
            }

            // The internal store is tried when the external query gave null, no rows, or a row
            // MediaInfo could not read; if neither store has the file, the result stays false.
            if (!audioFile) {
                cursor = contentResolver.query(
                        android.provider.MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
                        null,
                        "_data = ?",
                        new String[] { audioFilePath },
                        null);

                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        MediaInfo mediaInfo = new MediaInfo().readFrom(cursor);
                        if (mediaInfo != null) {
                            oggAudio = "application/ogg".equals(mediaInfo.mimeType);
                            if (!oggAudio) {
                                String mimeType = mediaInfo.mimeType;
                                oggAudio = (mimeType != null && mimeType.contains("ogg"));
                            }
                        }
                    }
                    cursor.close();
                }
            }
        } else {
            // Any path not ending in .mp3, .wav or .wave yields true, and the match is
            // case-sensitive, so song.MP3 also yields true.
            Ogg_audio = audioFilePath.endsWith(".mp3") || audioFilePath.endsWith(".wav") || audioFilePath.endsWith(".wave");
            return !Ogg_audio;
        }
        return oggAudio;
    }
}
