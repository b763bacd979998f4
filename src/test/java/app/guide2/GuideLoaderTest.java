/*
 * Checks GuideLoader.process against a loopback HTTP server that serve() builds for each test. The
 * server answers guide_info.json with the given index and every other path with the given guide
 * body. The tests cover four cases: the index entry whose language matches the default locale is
 * chosen, each served entry becomes its typed subclass, an unknown type is left out, and no match
 * gives null. A last test shows that an index that cannot be parsed falls back to a bundled guide.
 */
package app.guide2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import guide.Guide;
import guide.GuideEntry;
import guide.TextGuideEntry;
import guide.VideoGuideEntry;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The guide list: guide_info.json picks the file for the device language, whose entries are read by type. */
@RunWith(RobolectricTestRunner.class)
public class GuideLoaderTest {
    HttpServer server;

    @Before
    public void setUp() {
        // The index entry is picked by the default locale, so this pins it to English whatever the
        // host machine uses.
        Locale.setDefault(Locale.ENGLISH);
    }

    @After
    public void tearDown() {
        // The null check covers a test that failed before serve() created the server.
        if (server != null) server.stop(0);
    }

    GuideConfig serve(String info, String guide) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = exchange.getRequestURI().getPath().endsWith("guide_info.json") ? info : guide;
            // Both bodies are sent as UTF-16 bytes, so parsing is exercised on a payload that is
            // not UTF-8.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_16);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        GuideConfig config = new GuideConfig(0);
        config.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The loopback server speaks only plain HTTP.
        config.protocol = GuideConfig.Protocol.HTTP;
        return config;
    }

    @Test
    public void servedGuideEntriesAreReadByTypeAndUnknownTypesDropped() throws Exception {
        // The pl entry comes first, so choosing en.json shows selection by language, not by order;
        // the title is T, backslash, n, U in the JSON value itself.
        GuideConfig config = serve(
                "{\"apiVersion\":1,\"status\":\"RUNNING\",\"entries\":[{\"url\":\"pl.json\",\"language\":\"pl\"},{\"url\":\"en.json\",\"language\":\"en\"}]}",
                "{\"date\":5,\"language\":\"en\",\"entries\":["
                        + "{\"type\":\"TEXT\",\"language\":\"en\",\"source\":\"S\",\"title\":\"T\\\\nU\",\"image\":\"i.png\"},"
                        + "{\"type\":\"AUDIO\"},"
                        + "{\"type\":\"VIDEO\",\"language\":\"de\",\"author\":\"A\",\"videoId\":\"v1\",\"follow\":[{\"source\":\"web\",\"link\":\"https://a.example/\"}]}]}");

        Guide guide = new GuideLoader().process(config);

        assertEquals(5, guide.date);
        // Three entries were served and the AUDIO one is dropped, which leaves TEXT at index 0 and
        // VIDEO at index 1 in their served order.
        assertEquals(2, guide.entries.size());
        TextGuideEntry text = (TextGuideEntry) guide.entries.get(0);
        assertEquals(GuideEntry.Type.TEXT, text.type);
        // An escaped newline in the served text becomes a real one
        assertEquals("T\nU", text.title);
        assertEquals("i.png", text.image);
        VideoGuideEntry video = (VideoGuideEntry) guide.entries.get(1);
        // The video keeps its own language de inside the en file, so entries are not filtered by
        // language once the file is chosen.
        assertEquals("de", video.language);
        assertEquals("v1", video.videoId);
        assertEquals("https://a.example/", video.followEntries.get(0).link);
    }

    @Test
    public void withoutAnEntryForTheDeviceLanguageThereIsNoGuide() throws Exception {
        // With only a pl entry nothing matches English, so the "{}" guide body is never needed.
        GuideConfig config = serve("{\"apiVersion\":1,\"status\":\"RUNNING\",\"entries\":[{\"url\":\"pl.json\",\"language\":\"pl\"}]}", "{}");

        assertNull(new GuideLoader().process(config));
    }

    @Test
    public void unreadableNetworkCopyFallsBackToTheBundledGuide() throws Exception {
        // The body "not json" fails the index parse, and the expected values come from the bundled
        // copy, not the server.
        GuideConfig config = serve("not json", "{}");

        Guide guide = new GuideLoader().process(config);

        assertEquals("en", guide.language);
        VideoGuideEntry video = (VideoGuideEntry) guide.entries.get(0);
        assertEquals("A6W", video.author);
    }
}
