/*
 * Caches named JSON results in memory and as files in a cache subdirectory, with an index file
 * (objectsStates-state.json) that records each entry's name, date, file name and hash. The index
 * is loaded lazily on the first get or putObject. get then reads an entry's file on demand, checks
 * its 64-bit hash against the index and memoizes the JsonResult. putObject records a new state,
 * marks it as changed and at once writes the pending object files and then the index. get,
 * getObject, putObject, markAsUpToDate and remove synchronize on the instance, and getInstance
 * hands out one shared static instance.
 */
package com.drabedex.utils.json;

import android.content.Context;
import android.text.TextUtils;

import androidx.activity.AppHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Klasa do cachowania obiektow JSON.
 */
public class JsonCache {
    /**
     * Index entries keyed by object name, mirroring the index file once it is loaded.
     */
    private HashMap<String, JsonCacheFileState> objectsStates;
    /**
     * Memoized results keyed by name. This map can hold fewer entries than objectsStates until get
     * reads their files.
     */
    private HashMap<String, JsonResult> objects;
    /**
     * States whose object file still has to be written; an entry leaves this set once a write has
     * been attempted.
     */
    private HashSet<JsonCacheFileState> changedObjects;
    private static final String CACHE_STATE_JSON_FILE = "objectsStates-state.json";
    private File cacheDir;
    private static JsonCache instance;
    /**
     * False until loadCacheState finishes without an exception; clear resets it so the index is
     * reread on the next access.
     */
    private boolean isLoaded;

    /**
     * Konstruktor.
     * @param cacheDir sciezka do katalogu cache.
     */
    public JsonCache(File cacheDir) {
        objectsStates = new HashMap<String, JsonCacheFileState>();
        objects = new HashMap<String, JsonResult>();
        changedObjects = new HashSet<JsonCacheFileState>();
        isLoaded = false;

        this.cacheDir = cacheDir;
    }

    /**
     * Singleton pobierania instancji obiektu JsonCache.
     */
    public static JsonCache getInstance(Context context) {
        // The directory is json-objectsStates under the app cache directory, created on first use.
        if(instance == null) {
            File cacheDir = context.getCacheDir();
            cacheDir = new File(cacheDir, "json-objectsStates");

            if(!cacheDir.exists()) {
                cacheDir.mkdir();
            }

            instance = new JsonCache(cacheDir);
        }

        return instance;
    }

    private void notifyDataChange(JsonCacheFileState state) {
        changedObjects.add(state);
        save();
    }

    /**
     * Object files are written first, so entries whose write failed are removed from objectsStates
     * before the index is written. Exceptions are only logged, which leaves unwritten changes
     * pending.
     */
    private void save() {
        try {
            saveObject();
            saveCacheFileState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveCacheFileState() throws JSONException {
        JSONArray array = serializeCacheFileState();
        String jsonString = array.toString();

        File cacheFile = new File(cacheDir, CACHE_STATE_JSON_FILE);
        AppHelper.writeFile(cacheFile, jsonString);
    }

    private void saveObject() throws JSONException, JsonSerializeException {
        // Iterates over a copy because handled entries are removed from changedObjects inside the
        // loop.
        ArrayList<JsonCacheFileState> changedObjectsCopy = new ArrayList<JsonCacheFileState>(changedObjects);
        for(JsonCacheFileState jsonCacheFileState:changedObjectsCopy) {
            JsonResult result = objects.get(jsonCacheFileState.name);
            if(result != null) {
                String jsonString = result.getJsonString();

                // A result with empty JSON text stays pending and is retried on the next save.
                if(!TextUtils.isEmpty(jsonString)) {

                    boolean success = JsonFileGenerator.writeFile(jsonString, new File(cacheDir, jsonCacheFileState.fileName), false);
                    // A failed write drops the entry from memory, so the index saved afterwards
                    // does not list a file that was not written.
                    if (!success) {
                        objects.remove(jsonCacheFileState.name);
                        objectsStates.remove(jsonCacheFileState.name);
                    }

                    changedObjects.remove(jsonCacheFileState);
                }
            }
        }
    }

    public void clear() {
        isLoaded = false;
        objectsStates.clear();
        objects.clear();
    }

    /**
     * Deserializing the cache file to memory.
     * @param jsonArray Json Array of cache files.
     *
     * @see #serializeCacheFileState
     */
    public void deserializeCacheFileState(JSONArray jsonArray) throws JSONException {
        int len = jsonArray.length();
        for(int i = 0; i < len; i++) {
            JSONObject jsonObject = (JSONObject)jsonArray.get(i);
            JsonCacheFileState state = new JsonCacheFileState(jsonObject);
            objectsStates.put(state.name, state);
        }
    }

    /**
     * Retuning JSONResult from real cache file or from memory if is loaded before.
     * @param name Object name.
     * @param clazz Object class type.
     * @param <T> Type of object ojbect.
     */
    public <T> JsonResult<T> get(String name, Class<T> clazz) {
        synchronized (this) {
            if (!isLoaded) {
                loadCacheState();
            }

            JsonCacheFileState cacheFileState = objectsStates.get(name);
            if (cacheFileState != null) {
                JsonResult<T> result = objects.get(name);

                // Only the first get for a name reads the disk; later calls return the memoized
                // result.
                if (result == null) {
                    File file = new File(cacheDir, cacheFileState.fileName);
                    // Files are read uncompressed, matching the uncompressed writes in saveObject.
                    String jsonString = JsonFileGenerator.loadFile(file, false);

                    if(!TextUtils.isEmpty(jsonString)) {
                        Long hash = JsonLoader.hash64(jsonString);
                        // A state without a stored hash accepts any content. With a hash, content
                        // that hashes differently returns null and is not memoized, so the next
                        // get rereads the file.
                        if(cacheFileState.hash == null || hash.equals(cacheFileState.hash)) {
                            result = new JsonResult<T>(clazz, jsonString, cacheFileState.date, hash);
                            objects.put(name, result);
                        } else {
                             result = null;
                        }
                    }
                }

                // This is null when the file is missing, empty or fails the hash check.
                return result;
            } else {
                return null;
            }
        }
    }

    /**
     * Return object.
     * @param clazz Object class type.
     * @param <T> Type od object.
     */
    public synchronized <T> T getObject(Class<T> clazz) {
        // Uses the table name from JsonObjectInfo as the cache key.
        JsonObjectInfo jsonObjectInfo = JsonObjectInfo.getJsonObjectInfo(clazz);
        return getObject(jsonObjectInfo.getTableName(), clazz);
    }

    /**
     * Returning object.
     * @param name Object name.
     * @param clazz Object class type.
     * @param <T> Type od object.
     */
    public <T> T getObject(String name, Class<T> clazz) {
        synchronized (this) {
            JsonResult<T> result = get(name, clazz);
            if(result != null) {
                return result.getObject();
            } else {
                return null;
            }
        }
    }

    /**
     * Loading cache files to memory.
     *
     * @see #deserializeCacheFileState
     */
    public void loadCacheState() {
        try {
            // Replaces the map before reading so a reload starts from the file alone. On any
            // exception isLoaded stays false, and the next get or putObject tries again.
            objectsStates = new HashMap<String, JsonCacheFileState>();
            File cacheJsonFile = new File(cacheDir, CACHE_STATE_JSON_FILE);

            if(cacheJsonFile.exists()) {
                String jsonString = AppHelper.readFile(cacheJsonFile);
                if (!TextUtils.isEmpty(jsonString)) {
                    deserializeCacheFileState(new JSONArray(jsonString));
                }
            }

            isLoaded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes a cached entry's date without rewriting its object file; only the index file is
     * saved, and only when the name is in the index.
     */
    public void markAsUpToDate(String name) {
        synchronized (this) {
            try {
                long date = System.currentTimeMillis();

                JsonResult result = objects.get(name);
                if(result != null) {
                    result.setDate(date);
                }

                JsonCacheFileState jsonCacheFileState = objectsStates.get(name);
                if(jsonCacheFileState != null) {
                    jsonCacheFileState.setDate(date);
                    saveCacheFileState();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void putObject(String name, JsonResult jsonResult) {
        synchronized (this) {
            if(!isLoaded) {
                loadCacheState();
            }

            // The state's file name is name.hashCode() as text, so putting the same name again
            // overwrites the same file.
            JsonCacheFileState jsonCacheFileState = new JsonCacheFileState(name, jsonResult.getDate(), jsonResult.getHash());

            objectsStates.put(name, jsonCacheFileState);
            objects.put(name, jsonResult);
            notifyDataChange(jsonCacheFileState);
        }
    }

    /**
     * Deletes the object file and drops both in-memory entries. The index file is not rewritten
     * here, so the change reaches disk only with the next save.
     */
    public void remove(String name) {
        synchronized (this) {
            try {
                objects.remove(name);
                JsonCacheFileState jsonCacheFileState = objectsStates.remove(name);
                if (jsonCacheFileState != null) {
                    File file = new File(cacheDir, jsonCacheFileState.fileName);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Serialize JSON cache files state.
     *
     * @see #deserializeCacheFileState
     */
    public JSONArray serializeCacheFileState() throws JSONException {
        JSONArray jsonArray = new JSONArray();

        // An empty index serializes to an empty JSON array.
        if(!objectsStates.isEmpty()) {
            for (JsonCacheFileState jsonCacheFileState:objectsStates.values()) {
                jsonArray.put(jsonCacheFileState.serializeJson());
            }
        }

        return jsonArray;
    }
}
