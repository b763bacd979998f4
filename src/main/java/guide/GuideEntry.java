package guide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

import promo.cache.JsonSource;

/**
 * One entry of a guide: its type, language and the author's follow links. The type's ordinal is
 * the list row's view type, so VIDEO and TEXT come first.
 */
public abstract class GuideEntry implements Serializable, JsonSource
{
    public enum Type { VIDEO, TEXT, UNKNOWN }

    /** A place to follow the author: its name and address. */
    public static final class Follow implements Serializable
    {
        public String source;
        public String link;
    }

    public Type type;
    public String language;
    public ArrayList<Follow> followEntries = new ArrayList<>();
    /** Recommended guides and tags; the guide JSON carries none, so it stays empty. */
    public GuideCollection collection = new GuideCollection();

    public GuideEntry() {}

    /**
     * Reads the fields every entry has: "type", "language" and the optional "follow" array of
     * {source, link}.
     */
    public GuideEntry(JSONObject j) throws JSONException
    {
        String typeName = j.getString("type");
        try
        {
            type = Type.valueOf(typeName);
        }
        catch (IllegalArgumentException e)
        {
            type = Type.UNKNOWN;
        }
        language = j.optString("language");
        JSONArray follow = j.optJSONArray("follow");
        for (int i = 0; follow != null && i < follow.length(); i++)
        {
            Follow f = new Follow();
            f.source = follow.getJSONObject(i).optString("source");
            f.link = follow.getJSONObject(i).optString("link");
            followEntries.add(f);
        }
    }

    @Override public JSONObject toJson() throws JSONException
    {
        JSONObject j = new JSONObject();
        j.put("type", type.name());
        j.put("language", language);
        JSONArray follow = new JSONArray();
        for (Follow f : followEntries)
            follow.put(new JSONObject().put("source", f.source).put("link", f.link));
        j.put("follow", follow);
        return j;
    }
}
