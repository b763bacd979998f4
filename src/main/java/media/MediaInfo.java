/*
 * Converts content, document and file URIs into filesystem paths, tests whether a path lies on
 * removable storage, and reads audio rows from a MediaStore-style cursor. getPath2 chooses a
 * strategy by URI form and hands provider-backed URIs to queryDataColumn, which reads the _data
 * column of the first matching row. readFrom keeps column indices in static fields shared by every
 * instance.
 */
package media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.lifecycle.MiscHelpers;

import com.drabedex.utils.media.MediaFileException;
import com.drabedex.utils.media.MediaFilePermissionException;

import java.io.File;

public final class MediaInfo {
    /**
     * Static cache of cursor column positions, where -1 means unresolved and makes readFrom look
     * all seven up again.
     */
    public static int idColumn = -1;
    public static int dataColumn = -1;
    public static int titleColumn = -1;
    public static int artistColumn = -1;
    public static int albumColumn = -1;
    public static int durationColumn = -1;
    public static int mimeColumn = -1;
    public String mimeType;

    /**
     * Returns the _data value of the first row matching the URI, selection and arguments, and
     * closes the cursor on every exit path.
     */
    public static String queryDataColumn(Context paramContext, Uri paramUri, String paramString, String[] paramArrayOfString) throws MediaFileException {
        String[] arrayOfString = {"_data"};
        Cursor cursor = null;
        try {
            cursor = paramContext.getContentResolver().query(paramUri, arrayOfString, paramString, paramArrayOfString, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
            throw new MediaFileException();
        } catch (SecurityException securityException) {

            // Only a denial that names the read permission for the running SDK (READ_MEDIA_AUDIO
            // from API 33, READ_EXTERNAL_STORAGE below) becomes a MediaFilePermissionException;
            // other SecurityExceptions propagate unchanged.
            if (!TextUtils.isEmpty(securityException.getMessage()) && securityException.getMessage().contains(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE")) {
                throw new MediaFilePermissionException("Missing storage permission", securityException);
            }
            throw securityException;
        } catch (Exception exception) {
            throw new MediaFileException(exception);
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    public static String getPath2(Context paramContext, Uri paramUri) throws MediaFileException {
        if (paramUri.toString().startsWith("file:///")) {
            return paramUri.getPath();
        }
        if (DocumentsContract.isDocumentUri(paramContext, paramUri)) {
            String str = DocumentsContract.getDocumentId(paramUri);
            // A document id that is already an absolute emulated-storage path is returned
            // unchanged.
            if (str.contains("/storage/emulated/"))
                return str;
            if ("com.android.externalstorage.documents".equals(paramUri.getAuthority())) {
                // Ids have the form volume:relative path, e.g. "primary:Music/a.mp3" becomes the
                // external storage directory plus "/Music/a.mp3".
                String[] split = str.split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    File file = Environment.getExternalStorageDirectory();
                    StringBuilder stringBuilder1 = new StringBuilder();
                    stringBuilder1.append(file);
                    stringBuilder1.append("/");
                    stringBuilder1.append(split[1]);
                    return stringBuilder1.toString();
                }
                File[] arrayOfFile = androidx.core.content.ContextCompat.getExternalFilesDirs(paramContext, null);
                // For other volumes, the second app-specific directory supplies the root:
                // "/storage/1234-5678/Android/data/..." is cut before "/Android/data" and the
                // relative path is appended.
                if (arrayOfFile.length >= 2) {
                    String str2 = arrayOfFile[1].getAbsolutePath();
                    return MiscHelpers.newBuilder(
                            str2.substring(0, str2.indexOf("/Android/data")), "/")
                            .append(split[1]).toString();
                }
                // Without a second directory the path is built from the volume id, e.g.
                // "/storage/1234-5678/Music/a.mp3".
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("/storage/");
                stringBuilder.append(split[0]);
                stringBuilder.append("/");
                stringBuilder.append(split[1]);
                return stringBuilder.toString();
            }
            if ("com.android.providers.downloads.documents".equals(paramUri.getAuthority())) {
                String downloadId = DocumentsContract.getDocumentId(paramUri);
                // "raw:" ids already carry the path; "msf:57" is reduced to 57, and any other id
                // is parsed whole, so a non-numeric id throws NumberFormatException.
                if (downloadId != null && downloadId.startsWith("raw:/")) {
                    return Uri.parse(downloadId).getPath();
                }
                Long id = downloadId != null && downloadId.startsWith("msf:")
                        ? Long.valueOf(downloadId.split(":")[1]) : Long.valueOf(downloadId);
                Uri uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id);

                return queryDataColumn(paramContext, uri, null, null);
            }
            if ("com.android.providers.media.documents".equals(paramUri.getAuthority())) {
                String[] arrayOfString = str.split(":");
                String type = arrayOfString[0];
                Uri contentUri;
                // "audio:42" selects the external audio collection and queries the row with _id
                // 42; any type other than image, video or audio leaves the URI null.
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = null;
                }
                return queryDataColumn(paramContext, contentUri, "_id=?", new String[] { arrayOfString[1] });
            }
        } else if ("content".equalsIgnoreCase(paramUri.getScheme())) {
            if ("com.google.android.apps.photos.content".equals(paramUri.getAuthority()))
                return paramUri.getLastPathSegment();
            return queryDataColumn(paramContext, paramUri, null, null);
        }
        // Document URIs from other authorities fall through to here, and unless their scheme is
        // file they end in the exception below.
        if ("file".equalsIgnoreCase(paramUri.getScheme()))
            return paramUri.getPath();
        throw new MediaFileException("Couldn't get path for URI: " + paramUri.toString());
    }

    public static boolean isSdCardPath(String parameter) {
        if (TextUtils.isEmpty(parameter)) {
            return false;
        }
        String[] parameters = { "/storage/sdcard1", "/storage/extsdcard",
                "/storage/sdcard0/external_sdcard", "/storage/emmc",
                "/storage/external_SD", "/storage/ext_sd",
                "/storage/removable/sdcard1", "/storage/emulated/0",
                "/mnt/extsdcard", "/mnt/sdcard/external_sd", "/mnt/external_sd",
                "/mnt/media_rw/sdcard1 ", "/mnt/emmc", "/data/sdext",
                "/data/sdex2", "/data/sdext3", "/data/sdext4", "/sdcard1",
                "/sdcard2", "/storage/microsd", "/removable/microsd",
                "/Removable/MicroSD", "/sdcard/sd", "/emmc",
                "/mnt/sdcard/external_sd", "/mnt/external_sd",
                "/mnt/sdcard/bpemmctest", "/mnt/sdcard/_ExternalSD",
                "/mnt/sdcard-ext", "/mnt/Removable/MicroSD", "/mnt/external1",
                "/mnt/extSdCard", "/mnt/extsd", "/mnt/usb_storage",
                "/mnt/extSdCard" };

        File file;
        // Candidates are tried in order, and the first one that exists as a directory decides the
        // result alone; later candidates are never checked.
        for (String s : parameters) {
            file = new File(s);
            if (file.exists() && file.isDirectory())
                return parameter.startsWith(file.getAbsolutePath());
        }
        // When no candidate exists, any path under the primary external storage directory counts
        // as a match.
        file = Environment.getExternalStorageDirectory();
        return parameter.startsWith(file.getAbsolutePath());
    }

    public MediaInfo readFrom(Cursor paramCursor) {
        // Indices are looked up only while at least one is still unresolved, so later cursors must
        // have the same column layout as the cursor that filled the cache.
        if (idColumn == -1 || dataColumn == -1 || titleColumn == -1 || artistColumn == -1 || albumColumn == -1 || durationColumn == -1 || mimeColumn == -1) {
            idColumn = paramCursor.getColumnIndex("_id");
            dataColumn = paramCursor.getColumnIndex("_data");
            titleColumn = paramCursor.getColumnIndex("title");
            artistColumn = paramCursor.getColumnIndex("artist");
            albumColumn = paramCursor.getColumnIndex("album");
            durationColumn = paramCursor.getColumnIndex("duration");
            mimeColumn = paramCursor.getColumnIndex("mime_type");
        }
        // A missing or unreadable id is the only failure that rejects the row with null.
        try {
            paramCursor.getLong(idColumn);
        } catch (Exception exception) {
            return null;
        }
        // The other columns are read and their values dropped; failures on them are ignored and
        // the row is still accepted.
        try {
            paramCursor.getString(titleColumn);
        } catch (Exception ignored) {

        }
        try {
            paramCursor.getString(albumColumn);
        } catch (Exception ignored) {

        }
        try {
            paramCursor.getString(artistColumn);
        } catch (Exception ignored) {

        }
        try {
            paramCursor.getString(durationColumn);
        } catch (Exception ignored) {

        }
        try {
            paramCursor.getString(dataColumn);
        } catch (Exception ignored) {

        }
        try {
            this.mimeType = paramCursor.getString(mimeColumn);
        } catch (Exception ignored) {

        }
        // Returns this same instance, and if the mime read failed, mimeType keeps the value from
        // an earlier call.
        return this;
    }
}
