/*
 * Video guide entry that adds author, summary and videoId to the GuideEntry base fields. toJson
 * writes each one only when it is non-empty, and the JSON constructor reads each back or leaves it
 * null.
 */
package guide;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoGuideEntry extends GuideEntry
{
    public String author;
    public String summary;
    public String videoId;

    public VideoGuideEntry() {}

    @Override public final JSONObject toJson() throws JSONException
    {
        // This adds to the base class's JSON object, so the base keys are kept alongside the
        // fields below.
        JSONObject j = super.toJson();
        if (!TextUtils.isEmpty(author))
            j.put("author", author);
        if (!TextUtils.isEmpty(summary))
            j.put("summary", summary);
        if (!TextUtils.isEmpty(videoId))
            j.put("videoId", videoId);
        return j;
    }

    @Override public final String toString()
    {
        // Only the fields declared here are listed; base fields are left out.
        return "VideoGuideEntry{" +
                "author='" + author + '\'' +
                ", summary='" + summary + '\'' +
                ", videoId='" + videoId + '\'' +
                '}';
    }

    /**
     * This constructor reads the fields declared here; absent fields stay null.
     */
    public VideoGuideEntry(JSONObject j) throws JSONException
    {
        super(j);
        author = j.optString("author", null);
        summary = j.optString("summary", null);
        videoId = j.optString("videoId", null);
    }
}
