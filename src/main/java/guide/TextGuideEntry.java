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

    /**
     * Only non-empty fields are added on top of the base object, so null and empty strings both
     * leave their key out.
     */
    @Override public final JSONObject toJson() throws JSONException
    {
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
        return "TextGuideEntry{" +
                "source='" + source + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", link='" + link + '\'' +
                ", image='" + image + '\'' +
                '}';
    }

    /**
     * Parsing is left to the base constructor; this constructor sets none of the fields declared
     * here.
     */
    public TextGuideEntry(JSONObject j) throws JSONException
    {
        super(j);
    }
}
