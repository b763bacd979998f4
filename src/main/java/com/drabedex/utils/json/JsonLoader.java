/*
 * Loads a class annotated with JsonObject from the first source that yields its JSON text, then
 * fills a new instance by reflection. getObject tries the sources in the order given to the
 * constructor. The HTTP branch checks the cache file in the app cache dir first, then uses the
 * network through download and writes fresh downloads back. The setters configure later calls, so
 * they run before getObject. read and value then walk the parsed JSONObject recursively, turning
 * nested objects into instances of the field's type and arrays into lists of the JsonField's
 * listClass.
 */
package com.drabedex.utils.json;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import app.net.NetworkUtils;

/**
 * Reads a JsonObject class from its file, name + ".json", trying the sources in order: HTTP (under
 * the root URL) or the app's assets. With the offline cache on, each download is kept in the cache
 * folder and used instead of the network while it is younger than the timeout (ms).
 */
public class JsonLoader {
    /**
     * Anything other than ASSETS is handled as HTTP in getObject.
     */
    public enum Source { HTTP, ASSETS }

    private final Context context;
    /**
     * Tried in this order; an empty array makes every getObject call fail.
     */
    private final Source[] sources;
    private String httpRootUrl = "";
    private boolean useGzip;
    /**
     * Cache age limit in milliseconds; with 0 a cached file is never young enough to be used.
     */
    private int offlineCacheTimeout;
    private boolean offlineCacheEnabled;

    public JsonLoader(Context context, Source... sources) {
        this.context = context;
        this.sources = sources;
    }

    /** Whether a source can be read now; HTTP needs a connected network. */
    public boolean checkConnection(Source source) {
        return source != Source.HTTP || NetworkUtils.isConnected(context);
    }

    public void setHttpRootUrl(String httpRootUrl) {
        this.httpRootUrl = httpRootUrl;
    }

    public void setUseGzip(boolean useGzip) {
        this.useGzip = useGzip;
    }

    public void setOfflineCacheTimeout(int offlineCacheTimeout) {
        this.offlineCacheTimeout = offlineCacheTimeout;
    }

    public void setOfflineCacheEnabled(boolean offlineCacheEnabled) {
        this.offlineCacheEnabled = offlineCacheEnabled;
    }

    public <T> T getObject(Class<T> type) throws JsonSerializeException {
        // Throws NullPointerException if the class lacks the JsonObject annotation, since
        // getAnnotation then returns null.
        return getObject(type, type.getAnnotation(JsonObject.class).name());
    }

    public <T> T getObject(Class<T> type, String name) throws JsonSerializeException {
        String file = name + ".json";
        // Keeps only the last source's error as the cause of the final exception. It stays null if
        // the sources merely had nothing to offer, such as HTTP while offline with no fresh cache.
        Exception failure = null;
        for (Source source : sources) {
            try {
                String json = null;
                if (source == Source.ASSETS) {
                    json = text(context.getAssets().open(file));
                } else {
                    File cached = new File(context.getCacheDir(), file);
                    // A missing cache file reports lastModified 0, so its age is the whole epoch
                    // time and the network is used. With timeout 60000, a file written 30 s ago is
                    // read instead.
                    if (offlineCacheEnabled && System.currentTimeMillis() - cached.lastModified() < offlineCacheTimeout) {
                        json = text(new FileInputStream(cached));
                    } else if (checkConnection(source)) {
                        json = download(httpRootUrl + file);
                        if (offlineCacheEnabled) {
                            try (FileOutputStream out = new FileOutputStream(cached)) {
                                // Written as UTF-8, matching how text decodes it.
                                out.write(json.getBytes("UTF-8"));
                            }
                        }
                    }
                }
                // Parse and fill errors are caught below as well, so a malformed file from one
                // source still lets later sources try.
                if (json != null) {
                    return read(type, new JSONObject(json));
                }
            } catch (Exception e) {
                failure = e;
            }
        }
        throw new JsonSerializeException("Can't read " + file, failure);
    }

    private String download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Gzip is only requested; the body is unpacked only when the server answers with a gzip
        // Content-Encoding.
        if (useGzip) {
            connection.setRequestProperty("Accept-Encoding", "gzip");
        }
        try {
            InputStream in = connection.getInputStream();
            return text("gzip".equals(connection.getContentEncoding()) ? new GZIPInputStream(in) : in);
        } finally {
            // Disconnect runs even when reading fails.
            connection.disconnect();
        }
    }

    private static String text(InputStream in) throws IOException {
        // Closes the given stream, including a GZIPInputStream wrapper and the stream beneath it.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /** Fills a new instance's JsonField fields from the object, then runs its JsonAfterDeserialize methods. */
    static <T> T read(Class<T> type, JSONObject json) throws ReflectiveOperationException, JSONException {
        // Needs a no-argument constructor declared by the class itself.
        T object = type.getDeclaredConstructor().newInstance();
        // Walks up the superclasses so inherited annotated fields are filled too; the
        // after-deserialize methods below are only searched on the class itself.
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                JsonField member = field.getAnnotation(JsonField.class);
                // A member that is absent or JSON null leaves the field at whatever the
                // constructor set.
                if (member != null && json.has(member.name()) && !json.isNull(member.name())) {
                    field.setAccessible(true);
                    field.set(object, value(field.getType(), member.listClass(), json.get(member.name())));
                }
            }
        }
        for (Method method : type.getDeclaredMethods()) {
            if (method.isAnnotationPresent(JsonAfterDeserialize.class)) {
                method.setAccessible(true);
                method.invoke(object);
            }
        }
        return object;
    }

    private static Object value(Class<?> type, Class<?> itemType, Object json) throws ReflectiveOperationException, JSONException {
        // List fields take their element type from listClass, since the generic type is not read
        // here.
        if (List.class.isAssignableFrom(type)) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(value(itemType, null, array.get(i)));
            }
            return list;
        }
        // Nested objects become new instances of the field's type through read, with their own
        // after-deserialize methods run.
        if (json instanceof JSONObject) {
            return read(type, (JSONObject) json);
        }
        // Numbers are narrowed through Number, so 3.7 read into an int field becomes 3.
        if (type == int.class || type == Integer.class) return ((Number) json).intValue();
        if (type == long.class || type == Long.class) return ((Number) json).longValue();
        if (type == double.class || type == Double.class) return ((Number) json).doubleValue();
        if (type == float.class || type == Float.class) return ((Number) json).floatValue();
        // A String field takes any JSON value's text, so 42 becomes the text 42; other types get
        // the raw org.json value, such as a Boolean.
        return type == String.class ? json.toString() : json;
    }
}
