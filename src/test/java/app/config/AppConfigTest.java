/*
 * Builds AppConfig from the JSON of the more-apps catalog in two ways. One reads the bundled asset
 * through AssetReaderTask.readAsset; the other downloads it with TextDownloadTask.download from a
 * local HttpServer that answers with UTF-16 bytes. AppConfig parses groups, titles whose entries
 * may have a language, and apps that may have image lists, and each app keeps a link back to its
 * group and through that to the config.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.promo.callback.AssetReaderTask;
import app.promo.callback.DownloadRequest;
import app.promo.callback.TextDownloadTask;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The more-apps catalog: the bundled asset and the served file are UTF-16 JSON, read into groups of apps. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void bundledCatalogHoldsThisAppsGroupWithBuiltInRows() throws Exception {
        AssetReaderTask task = new AssetReaderTask(new DownloadRequest("morecaynax/morecaynax.json"), RuntimeEnvironment.getApplication());
        // readAsset is called directly and not through running the task, so this field is set here
        // before the call.
        task.context3 = RuntimeEnvironment.getApplication();
        AppConfig config = new AppConfig(new JSONObject(task.readAsset(task.request.url)));

        // The bundled catalog has exactly two groups, and the first one lists this app's id.
        assertEquals(2, config.groups.size());
        AppGroup first = config.groups.get(0);
        assertTrue(first.hasAppId("COM.DRABEDEX.A6W"));
        assertNull(first.title.items.get(0).lang);
        // No banner images, so each app shows its built-in row
        assertNull(first.apps.get(0).images);
        // The back link from app to group to config points to the very config that was parsed.
        assertEquals(config, first.apps.get(0).group.config);
    }

    @Test
    public void servedCatalogIsDecodedAsUtf16AndItsImagesRead() throws Exception {
        // The Java literal puts backslash-backslash-n into the JSON, which JSON decodes to a
        // backslash followed by n. The first image has a language but no width, and the second a
        // width but no language.
        String json = "{\"imagesPath\":\"img/\",\"groups\":[{\"title\":[{\"lang\":\"pl\",\"text\":\"Aplikacje\\\\n\"}],"
                + "\"apps\":[{\"id\":\"a\",\"image\":[{\"lang\":\"en\",\"url\":\"a.png\"},{\"width\":720,\"url\":\"b.png\"}]}]}]}";
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // StandardCharsets.UTF_16 encodes big-endian with a byte-order mark, so the download
            // has to decode UTF-16 and not UTF-8.
            byte[] body = json.getBytes(StandardCharsets.UTF_16);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String text = TextDownloadTask.download("http://127.0.0.1:" + server.getAddress().getPort() + "/morecaynax.json");
            AppConfig config = new AppConfig(new JSONObject(text));

            assertEquals("img/", config.imagesPath);
            AppGroup group = config.groups.get(0);
            assertEquals("pl", group.title.items.get(0).lang);
            // An escaped newline in the served text becomes a real one
            assertEquals("Aplikacje\n", group.title.items.get(0).text);
            // A missing width is read as 0.
            assertEquals(0, group.apps.get(0).images.entries.get(0).width);
            assertEquals(720, group.apps.get(0).images.entries.get(1).width);
            assertNull(group.apps.get(0).images.entries.get(1).lang);
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
