/*
 * Serves the version file and the changelog from an HttpServer on a free local port and points an
 * AppVersionChecker at it, with an AppVersionDialogHandler as listener. It then checks what the
 * handler keeps and shows. AsyncTask work runs inline, so after startCheck only the main looper
 * has to be idled. The served versionCode decides the path: a newer one leads to a second request
 * for the changelog, a dialog and a stored name, while an equal one stops after the first request.
 */
package com.drabedex.utils.appversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.dialog3.AppVersionDialogHandler;

import com.sun.net.httpserver.HttpServer;

import dialog2.MessageDialogFragment;
import dialog2.OnDialogResultListener;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The version check against a server on this machine: a newer versionCode than the installed
 * 130100 fetches the changelog and offers the update; the same one offers nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppVersionCheckerTest {
    /**
     * Paths the server has been asked for, in order, so that a test can count the requests.
     */
    private final List<String> requested = new ArrayList<>();
    private HttpServer server;
    private String version;
    private AppCompatActivity activity;

    /** The update dialog answers its host, as it answers the main activity. */
    public static class HostActivity extends AppCompatActivity implements OnDialogResultListener {
        @Override
        public void onDialogResult(boolean positive, DialogFragment dialog) {
        }

        @Override
        public void onItemSelected(int item, MessageDialogFragment fragment) {
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and check reads it back for the base path.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requested.add(path);
            // Any path ending in appversion.txt gets the test's version text, and every other path
            // gets the changelog list with the installed entry and the newer one.
            String text = path.endsWith("appversion.txt") ? version
                    : "{\"versions\":[{\"versionCode\":130100,\"versionName\":\"13.1\",\"changeLog\":\"old\"},"
                    + "{\"versionCode\":130101,\"versionName\":\"13.2\",\"changeLog\":\"Faster timer\"}]}";
            // Bodies are sent as UTF-16 bytes, and the length header is their byte count rather
            // than the character count.
            byte[] body = text.getBytes(StandardCharsets.UTF_16);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The static shared info is cleared so that a result from a previous test can't satisfy
        // this test's checks.
        AppVersionDialogHandler.sharedVersionInfo = null;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void check() {
        AppVersionDialogHandler handler = new AppVersionDialogHandler();
        handler.activity = activity;
        AppVersionChecker checker = new AppVersionChecker();
        checker.basePath = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        checker.context = activity;
        checker.listener = handler;
        checker.startCheck();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newerVersionIsOfferedWithItsChangelogAndRemembered() {
        version = "{\"versionName\":\"13.2\",\"versionCode\":130101,\"link\":\"http://127.0.0.1/a6w.apk\"}";
        check();

        VersionInfo offered = AppVersionDialogHandler.sharedVersionInfo;
        assertEquals(130101, offered.versionCode);
        // The changelog holds only the 13.2 entry, as its name and text after two line breaks, and
        // not the entry marked old.
        assertEquals("\n\n13.2\nFaster timer", offered.changelog);
        // A link means the dialog offers the download
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("z"));
        assertEquals("13.2", activity.getSharedPreferences("cxappver", Context.MODE_PRIVATE).getString("b", ""));
    }

    @Test
    public void installedVersionIsNotOffered() {
        version = "{\"versionName\":\"13.1\",\"versionCode\":130100}";
        check();

        assertNull(AppVersionDialogHandler.sharedVersionInfo);
        // The changelog is never fetched: only the version file was requested, no dialog was added
        // and nothing was stored.
        assertEquals(1, requested.size());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(0, activity.getSharedPreferences("cxappver", Context.MODE_PRIVATE).getInt("a", 0));
    }
}
