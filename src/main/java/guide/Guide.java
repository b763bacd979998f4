/*
 * Serializable guide with a date, a language and a list of entries, exposed as JSON through
 * JsonSource. toJson always sets date and language. It adds an entries array, built from each
 * entry's own JSON, only when the list is non-null and non-empty.
 */
package guide;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import promo.cache.JsonSource;

public final class Guide implements Serializable, JsonSource
{
    public long date;
    public String language;
    public ArrayList<GuideEntry> entries;

    public Guide()
    {
        entries = new ArrayList<>();
    }

    @Override public final JSONObject toJson() throws JSONException
    {
        JSONObject j = new JSONObject();
        j.put("date", date);
        // A null language leaves no language key, because JSONObject.put with null removes the
        // mapping.
        j.put("language", language);
        if (entries != null && !entries.isEmpty()) {
            JSONArray ja = new JSONArray();
            for (GuideEntry e : entries)
                ja.put(e.toJson());
            j.put("entries", ja);
        }
        return j;
    }

    // Leaves every field at its default value, including a null entry list.
    public Guide(int unused) {}
}
