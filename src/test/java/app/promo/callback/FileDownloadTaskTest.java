/*
 * Runs the update flow from HomeActivity against a small HTTP server on this machine. The server
 * serves the fixed APK bytes only at /a6w.apk and answers 404 for every other path. download()
 * offers a newer version whose link points at that server, confirms update dialog z, and lets the
 * download task run on the calling thread. The tests then check either the install intent and the
 * saved file, or that nothing started and failure dialog ay is shown. The server is stopped after
 * each test.
 */
package app.promo.callback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import app.launch.AppStart;

import com.drabedex.a6w.pro.HomeActivity;
import com.drabedex.utils.appversion.VersionInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The offered update's download from a server on this machine: a complete download is handed to
 * the installer as a content:// Uri of the app's FileProvider; a failed one shows message "ay".
 */
@RunWith(RobolectricTestRunner.class)
public class FileDownloadTaskTest {
    /**
     * Seven bytes starting with the zip signature; they are compared byte for byte with the file
     * that lands in the files directory.
     */
    private static final byte[] APK = {'P', 'K', 3, 4, 1, 2, 3};
    private final AppStart start = new AppStart();
    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    private HomeActivity download(String file) throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // link is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/a6w.apk");
            // A length of -1 means no body, as HttpExchange.sendResponseHeaders defines. The
            // exchange is closed in both cases to finish the response.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? APK.length : -1);
            if (found)
                exchange.getResponseBody().write(APK);
            exchange.close();
        });
        server.start();
        HomeActivity home = start.startHome();
        // Tasks run inline on whatever thread executes them, so the download completes while the
        // click is handled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        VersionInfo newer = new VersionInfo();
        newer.versionName = "13.2";
        newer.versionCode = 130101;
        newer.link = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + file;
        // The looper is idled so the update dialog is shown before its positive button is looked
        // up under tag z.
        home.onUpdateAvailable(newer);
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("z")).requireDialog()
                .findViewById(app.resources3.ResourceIds.drabedexDialog_btnPositive).performClick();
        // A second idle delivers the download's result on the main thread, where the install
        // intent or the failure dialog comes from.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void completeDownloadIsHandedToTheInstaller() throws Exception {
        HomeActivity home = download("a6w.apk");

        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.drabedex.a6w.fileprovider/files/a6w.apk", install.getDataString());
        // Masking with the flag checks that read permission is granted without requiring that no
        // other flags are set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertArrayEquals(APK, Files.readAllBytes(new File(home.getFilesDir(), "a6w.apk").toPath()));
        // A successful download must not also show the failure dialog.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("ay"));
    }

    @Test
    public void failedDownloadShowsTheFailureMessage() throws Exception {
        HomeActivity home = download("missing.apk");

        assertNull(shadowOf(home).getNextStartedActivity());
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("ay"));
    }
}
