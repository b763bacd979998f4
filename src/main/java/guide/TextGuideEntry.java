/*
 * Text guide entry that adds source, title, subtitle, link and image to the GuideEntry base
 * fields. The JSON constructor and toJson mirror each other: each field uses its own key and is
 * written only when non-empty. So a null field and an empty one both become an absent key, and
 * both come back as null.
 */
package guide;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TextGuideEntry extends GuideEntry
{
    public String source;
    public String title;
    public String subtitle;
    public String link;
    public String image;

    public TextGuideEntry() {}

    @Override public final JSONObject toJson() throws JSONException
    {
        // This adds to the base class's JSON object instead of building a new one, so the base
        // keys are kept.
        JSONObject j = super.toJson();
        if (!TextUtils.isEmpty(source))
            j.put("source", source);
        if (!TextUtils.isEmpty(title))
            j.put("title", title);
        if (!TextUtils.isEmpty(subtitle))
            j.put("subtitle", subtitle);
        if (!TextUtils.isEmpty(link))
            j.put("link", link);
        if (!TextUtils.isEmpty(image))
            j.put("image", image);
        return j;
    }

    @Override public final String toString()
    {
        // Only the fields declared here are listed; a null field prints as 'null' inside the
        // quotes.
        return "TextGuideEntry{" +
                "source='" + source + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", link='" + link + '\'' +
                ", image='" + image + '\'' +
                '}';
    }

    /**
     * Base fields are parsed by the base constructor; the fields declared here are read from
     * their keys and stay null when a key is absent.
     */
    public TextGuideEntry(JSONObject j) throws JSONException
    {
        super(j);
        source = j.optString("source", null);
        title = j.optString("title", null);
        subtitle = j.optString("subtitle", null);
        link = j.optString("link", null);
        image = j.optString("image", null);
    }
}
