/*
 * Static helpers for font files: copying a raw resource or a stream into a file, creating a
 * uniquely named empty file in the app cache, and memory-mapping a content URI read-only. I/O
 * failures come back as false or null rather than as exceptions. Each stream or descriptor these
 * helpers open is closed before they return.
 */
package fonts;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FontFileUtils {

    /**
     * Lets callers close in finally blocks without their own null check or nested try.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * Copy the raw resource into the provided file.
     *
     * @return true if successful.
     */
    public static boolean copyRawResourceToFile(File file, Resources resources, int rawResId) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(rawResId);
            // The input stream is closed here because writeStreamToFile closes only its own
            // output.
            return writeStreamToFile(file, inputStream);
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * Copy the input stream into the provided file, allowing disk writes on the current thread meanwhile.
     *
     * @return true if successful.
     */
    public static boolean writeStreamToFile(File file, InputStream inputStream) {
        // The previous policy is restored in finally, so it returns on both success and failure.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int readLen;
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((readLen = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            // ignore
            e.getMessage();
        } finally {
            closeQuietly(outputStream);
            StrictMode.setThreadPolicy(oldPolicy);
        }
        return false;
    }

    /**
     * Creates a new empty file in the cache directory, trying up to 100 names.
     */
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Names take the form .font<pid>-<tid>-<n>, so different processes and threads use
        // different prefixes, and n runs from 0 to 99 for collisions within one thread.
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; ++i) {
            File file = new File(cacheDir, prefix + i);
            try {
                // createNewFile returns false when the name is already taken; that case and an
                // IOException both move on to the next index.
                boolean isNewCreated = file.createNewFile();
                if (isNewCreated) {
                    return file;
                }
            } catch (IOException e) {
                // try next
            }
        }
        return null;
    }

    /**
     * Map uri to a read-only buffer.
     */
    public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        try (ParcelFileDescriptor pfd = ResolverCompat.openFileDescriptor(
                resolver, uri, "r", null)) {
            // A null descriptor from the resolver is reported as null, the same as an IOException.
            if (pfd == null) {
                return null;
            }
            try (FileInputStream fis = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = fis.getChannel();
                long size = channel.size();
                // Maps the whole file from offset 0; the mapping stays valid after the channel and
                // descriptor close at the end of the try blocks.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0 /* offset */, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Passes the mode and cancellation signal straight to ContentResolver.openFileDescriptor.
     */
    public static final class ResolverCompat {
        public static ParcelFileDescriptor openFileDescriptor(
                ContentResolver resolver,
                Uri uri,
                String mode,
                CancellationSignal cancellationSignal) throws FileNotFoundException {
            return resolver.openFileDescriptor(uri, mode, cancellationSignal);
        }
    }

}
