/*
 * Robolectric tests that point the guide screen and its thumbnail loader at an in-process HTTP
 * server, then drive the screens through PlanScreens. The first test serves a guide index and one
 * video entry. It checks that a closed info card stays closed after leaving and reopening the
 * screen, and that tapping the row opens the details with a player. The second test holds every
 * image request until released, checking that a late failed download for a row's earlier entry
 * does not hide the image of the entry the row now shows.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.about.PlanScreens;
import app.ids.ResourceIds;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import guide.Guide;
import guide.TextGuideEntry;

import org.json.JSONObject;

import promo.guide.GuideAdapter;

/** The guides (screen 32) from a local copy of the guide server, and one video's details (33). */
@RunWith(RobolectricTestRunner.class)
public class GuideFragmentTest {
    HttpServer server;

    @After
    public void tearDown() {
        // Each test creates its own server; stopping with delay 0 closes it at once.
        server.stop(0);
    }

    @Test
    public void infoCardIsDismissedForGoodAndAVideoRowOpensItsDetailsAndPlayer() throws Exception {
        // Pins the default locale to English, the language of the served index and entries.
        Locale.setDefault(Locale.ENGLISH);
        // Port 0 lets the system pick a free port, which is read back after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // A path ending in guide_info.json gets the index, which points to en.json; any other
            // .json path gets the one-entry video guide.
            String body = path.endsWith("guide_info.json")
                    ? "{\"apiVersion\":1,\"status\":\"RUNNING\",\"entries\":[{\"url\":\"en.json\",\"language\":\"en\"}]}"
                    : "{\"date\":1,\"language\":\"en\",\"entries\":[{\"type\":\"VIDEO\",\"language\":\"en\",\"author\":\"Coach\",\"summary\":\"All six\",\"videoId\":\"v1\"}]}";
            // Bodies go out UTF-16 encoded. Other paths, such as thumbnails, get a 404, and -1
            // tells HttpServer there is no body.
            byte[] bytes = path.endsWith(".json") ? body.getBytes(StandardCharsets.UTF_16) : new byte[0];
            exchange.sendResponseHeaders(path.endsWith(".json") ? 200 : 404, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        String local = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // These static URLs send both the guide download and the thumbnails to the local server,
        // and are set before the screen is created.
        GuideFragment.guideUrl = local;
        GuideAdapter.thumbnailUrl = local;
        PlanScreens s = new PlanScreens();

        GuideFragment guides = (GuideFragment) s.drawer(ResourceIds.drci_pvqeen);
        assertEquals(1, guides.views.list.getAdapter().getCount());
        assertEquals(View.VISIBLE, guides.views.infoCard.getVisibility());
        // Closing the card, switching to another drawer entry and coming back checks that the
        // dismissal lasts beyond the fragment instance.
        s.click(guides.views.closeButton);
        assertEquals(View.GONE, guides.views.infoCard.getVisibility());
        s.drawer(ResourceIds.drci_fpzlope_wiixetgc);
        guides = (GuideFragment) s.drawer(ResourceIds.drci_pvqeen);
        assertEquals(View.GONE, guides.views.infoCard.getVisibility());

        guides.views.list.performItemClick(guides.views.list.getChildAt(0), 0, 0);
        // settle lets the started screen finish opening before it is read.
        s.start.settle();
        BaseGuideActivity details = (BaseGuideActivity) s.start.screen();
        assertEquals("v1", details.guide.videoId);
        // The description shows the entry's summary, and the author becomes the action bar
        // subtitle.
        assertEquals("All six", ((TextView) details.getView().findViewById(app.resources3.ResourceIds.hw_guideDetails_txtDescription)).getText().toString());
        assertEquals("Coach", s.home.getSupportActionBar().getSubtitle().toString());
        assertNotNull(details.playerView);
        assertTrue(details.playerView.isAttachedToWindow());
    }

    /** A text row reused for another entry keeps that entry's image when the earlier download fails late. */
    @Test
    public void aLateDownloadForARowsEarlierEntryLeavesTheNewImage() throws Exception {
        // The handler blocks on this latch, so every image request stays pending until countDown
        // runs after the row has been rebound.
        CountDownLatch release = new CountDownLatch(1);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        String local = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        PlanScreens s = new PlanScreens();
        Guide guide = new Guide();
        guide.entries.add(new TextGuideEntry(new JSONObject().put("type", "TEXT").put("image", local + "a.png")));
        TextGuideEntry cachedEntry = new TextGuideEntry(new JSONObject().put("type", "TEXT").put("image", local + "b.png"));
        guide.entries.add(cachedEntry);
        GuideAdapter adapter = new GuideAdapter(s.home, guide);
        // A one-byte file named by the hash of b.png's URL puts that entry's image in the cache,
        // while a.png still has to wait on the server.
        Files.write(new File(adapter.fileCache.cacheDir, String.valueOf(cachedEntry.image.hashCode())).toPath(), new byte[]{1});
        FrameLayout parent = new FrameLayout(s.home);
        ((ViewGroup) s.home.findViewById(android.R.id.content)).addView(parent);

        // Binding entry 0 starts the held a.png download, then reusing the same view for entry 1
        // shows cached b.png.
        View row = adapter.getView(0, null, parent);
        parent.addView(row);
        adapter.getView(1, row, parent);
        // Releasing now makes a.png fail with 404 only after the row already shows entry 1.
        release.countDown();
        // Shutting down and awaiting the executor waits for the download task, then idling the
        // main looper runs whatever it posted.
        adapter.fileCache.executor.shutdown();
        assertTrue(adapter.fileCache.executor.awaitTermination(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row.findViewById(app.resources3.ResourceIds.hw_textGuide_imgImage).getVisibility());
    }
}
