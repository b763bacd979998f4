package com.drabedex.utils.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Zawiera informacje o pliku cache.
 */
class JsonCacheFileState {
    /**
     * Nazwa obiektu.
     */
    String name;

    /**
     * Data utworzenia pliku z obiektem.
     */
    long date;

    /**
     * Nazwa pliku cache.
     */
    String fileName;

    /**
     * Null when unknown. JsonCache then accepts the file content without checking it.
     */
    Long hash = null;

    /**
     *  Konstruktor.
     * @param name Nazwa obiektu.
     * @param date Data w milisekundach.
     */
    @SuppressWarnings({"WeakerAccess"})
    public JsonCacheFileState(String name, long date, Long hash) {
        this.name = name;
        this.date = date;
        // The file name is the decimal name.hashCode(), e.g. "a" gives "97". Distinct names with
        // equal hash codes share one file.
        fileName = String.valueOf(name.hashCode());
        this.hash = hash;
    }
    /**
     * Konstruktor.
     * @param jsonObject obiekt typu JSON.
     */
    public JsonCacheFileState(JSONObject jsonObject) throws JSONException {
        name = jsonObject.getString("name");
        date = jsonObject.getLong("date");
        fileName = jsonObject.getString("fileName");

        // Entries without "hash" load with a null hash.
        if(jsonObject.has("hash"))
            hash = jsonObject.getLong("hash");
    }

    /**
     * Metoda serializujaca obiekt.
     * @return Obiekt typu JSON.
     *
     * @see #JsonCacheFileState(org.json.JSONObject)
     */
    public JSONObject serializeJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("date", date);
        jsonObject.put("fileName", fileName);
        // With a null hash, JSONObject.put drops the key, which the constructor above reads back
        // as null.
        jsonObject.put("hash", hash);

        return jsonObject;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
