/*
 * Fetches a localized guide: process reads guide_info.json, retries with the bundled asset copy
 * when that read yields UNAVAILABLE, and only for a RUNNING status picks the entry for the device
 * language and passes it to parseEntries. Both stages read text through readContent, which uses
 * assets or an HTTP download depending on the config's storage. Each parsed result goes into
 * PromoCache under its resolved path. process sets the cache field that parseEntries writes to, so
 * it must run first.
 */
package app.guide2;

import android.content.Context;
import android.text.TextUtils;

import androidx.activity.AppHelper;

import app.listeners.ServiceAccessBase;
import guide.Guide;
import guide.GuideEntry;
import guide.GuideInfo;
import guide.TextGuideEntry;
import guide.VideoGuideEntry;
import promo.cache.PromoCache;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GuideLoader
        extends ServiceAccessBase<GuideConfig, Guide>
{
    /**
     * Null until process runs; parseEntries stores the parsed guide in it.
     */
    public PromoCache cache;
    public GuideConfig source;

    public GuideLoader() {
        super(1);
    }

    @Override
    public final Guide process(GuideConfig source) throws Exception
    {
        this.source = source;

        Context context = getContext();
        cache = PromoCache.getInstance(context);

        try {

            GuideInfo info = loadGuideInfo(this.source);
            // When the network copy can't be read, the bundled one is used.
            if (info.status == GuideInfo.Status.UNAVAILABLE && this.source.storage != GuideConfig.Storage.ASSETS) {
                // Replacing the field, not just a local, makes the later parseEntries call read
                // the entry file from the same bundled storage the info came from.
                this.source = GuideConfig.bundled();
                info = loadGuideInfo(this.source);
            }
            Objects.toString(info.status);
            // Any other status, including UNAVAILABLE after the fallback, ends at the null return.
            if (info.status== GuideInfo.Status.RUNNING)
            {
                String lang = Locale.getDefault().getLanguage();
                GuideInfo.Entry entry = info.findEntry(lang);
                if (entry != null) {
                    return parseEntries(this.source, entry);
                }
            }
        } catch (Exception e) {
            // Any failure here, including JSON errors thrown by parseEntries, is printed and
            // swallowed, so the caller gets null just as for a missing language entry.
            String error = e.getMessage();
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Resolves the entry's url against the config, reads and parses it into a Guide whose entries
     * keep the JSON order, and caches the result under the resolved path. A missing date or
     * language falls back to 0 or an empty string through the opt getters, but a missing type key
     * or a non-object element throws and aborts the whole guide.
     */
    public final Guide parseEntries(final GuideConfig source, final GuideInfo.Entry entry)
            throws IOException, JSONException
    {
        String path = source.resolve(entry.url);
        String json = readContent(source, path);

        JSONObject jsonGuide = new JSONObject(json);

        Guide guide = new Guide(0);
        guide.entries = new ArrayList<>();
        guide.date = jsonGuide.optLong("date");
        guide.language = jsonGuide.optString("language");

        JSONArray jsonEntries = jsonGuide.optJSONArray("entries");
        if (jsonEntries != null) {
            int count = jsonEntries.length();
            for (int i = 0; i < count; ++i) {
                JSONObject jsonEntry = (JSONObject) jsonEntries.get(i);
                String type = jsonEntry.getString("type");
                GuideEntry.Type type2;
                // Type names must match a GuideEntry.Type constant exactly, since valueOf is
                // case-sensitive; for example "text" throws IllegalArgumentException and becomes
                // UNKNOWN unless a constant has that spelling.
                if (!TextUtils.isEmpty(type)) {
                    try {
                        type2 = GuideEntry.Type.valueOf(type);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        type2 = GuideEntry.Type.UNKNOWN;
                    }
                } else {
                    type2 = GuideEntry.Type.UNKNOWN;
                }

                // Only TEXT and VIDEO entries are built; UNKNOWN entries are dropped without
                // leaving a gap in the list.
                if (type2 == GuideEntry.Type.TEXT) {
                    TextGuideEntry tge = new TextGuideEntry(jsonEntry);
                    tge.source = jsonEntry.optString("source");
                    tge.title = jsonEntry.optString("title");
                    tge.subtitle = jsonEntry.optString("subtitle");
                    tge.link = jsonEntry.optString("link");
                    tge.image = jsonEntry.optString("image");

                    guide.entries.add(tge);
                } else if (type2 == GuideEntry.Type.VIDEO) {
                    VideoGuideEntry vge = new VideoGuideEntry(jsonEntry);
                    vge.author = jsonEntry.optString("author");
                    vge.summary = jsonEntry.optString("summary");
                    vge.videoId = jsonEntry.optString("videoId");

                    guide.entries.add(vge);
                }
            }
        }

        cache.put(path, guide);

        return guide;
    }

    /**
     * Never throws: any read, JSON or enum failure, such as a status string matching no
     * GuideInfo.Status constant or a missing apiVersion, yields a placeholder with apiVersion 1,
     * no entries and status UNAVAILABLE, which process treats as the signal to fall back.
     */
    public final GuideInfo loadGuideInfo(final GuideConfig source) {
        try {
            Context context = getContext();
            PromoCache cache = PromoCache.getInstance(context);
            String path = source.resolve("guide_info.json");
            String jsonInfo = readContent(source, path);

            JSONObject jsonGuideInfo = new JSONObject(jsonInfo);

            GuideInfo info = new GuideInfo();
            info.entries = new ArrayList<>();
            info.apiVersion = jsonGuideInfo.getInt("apiVersion");
            info.status = GuideInfo.Status.valueOf(jsonGuideInfo.getString("status"));
            JSONArray jsonEntries = jsonGuideInfo.getJSONArray("entries");
            if (jsonEntries != null) {
                int count = jsonEntries.length();
                for (int i = 0; i < count; ++i) {
                    JSONObject jsonEntry = (JSONObject) jsonEntries.get(i);
                    GuideInfo.Entry entry = new GuideInfo.Entry();
                    entry.url = jsonEntry.optString("url");
                    entry.language = jsonEntry.optString("language");
                    entry.date = jsonEntry.optLong("date");

                    info.entries.add(entry);
                }
            }

            cache.put(path, info);

            return info;
        } catch (Exception e) {
            e.printStackTrace();

            GuideInfo info = new GuideInfo();
            info.entries = new ArrayList<>();
            info.apiVersion = 1;
            info.status = GuideInfo.Status.UNAVAILABLE;
            return info;
        }
    }

    /**
     * Returns the whole resource as one string with line breaks removed, since readLine drops
     * terminators and lines are appended directly. ASSETS storage opens name as an asset path and
     * returns null if reading fails; any other storage treats name as an absolute URL and reports
     * every failure as an IOException.
     */
    public final String readContent(final GuideConfig source, final String name) throws IOException
    {
          String result = null;

        if (source.storage == GuideConfig.Storage.ASSETS) {
            BufferedReader reader = null;
            try {
                // Decodes with the charset named "Unicode", so asset files must be stored in that
                // encoding for the JSON to parse.
                reader = new BufferedReader(
                        new InputStreamReader(getContext().getAssets().open(name), "Unicode"));

                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }

                result = stringBuilder.toString();
            } catch (IOException e) {
                // A failed asset read is logged and leaves result null rather than throwing.
                e.printStackTrace();
            } finally {
                AppHelper.closeQuietly(reader);
            }
        } else {
            URL url = null;
            try {
                // A name without a protocol, such as a bare relative path, fails here and surfaces
                // as IOException.
                url = new URL(name);
            } catch (MalformedURLException e) {
                throw new IOException("Malformed url", e);
            }
            StringBuilder builder = new StringBuilder();

            HttpURLConnection urlConnection = null;
            try {
                urlConnection = (HttpURLConnection) url.openConnection();
            } catch (IOException e) {
                throw new IOException("Failed to establish connection: IOException.", e);
            }

            try {
                BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader        r    = new BufferedReader(new InputStreamReader(in, Charset.forName("Unicode")));
                String                line;
                while ((line = r.readLine()) != null) {
                    builder.append(line);
                }
            } catch (IOException e) {
                throw new IOException("Failed to download file: IOException.", e);
            } catch (Exception e) {
                throw new IOException("Failed to download file: other exception.", e);
            } finally {
                urlConnection.disconnect();
            }

            String str = builder.toString();
            if (!TextUtils.isEmpty(str)) {
                // Turns the two-character escapes backslash-n and backslash-t into real newline
                // and tab characters; since the original line breaks were already dropped, these
                // are the only newlines in the network result, and asset content gets no such
                // conversion.
                str = str.replace("\\n", "\n").replace("\\t", "\t");
            }
            result = str;
        }

        return (result);
    }
}
