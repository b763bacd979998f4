/*
 * Parses a JSON app catalogue into groups, where each group has a localized title and app entries,
 * and an entry may carry a per-language image list. The JSON constructor walks the groups, then
 * each group's title labels and apps, then each app's images. It links every entry back to its
 * group and every group back to this config. The private no-argument constructor backs the shared
 * INSTANCE, which has no groups and no images path.
 */
package app.config;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.tracks.LabelList;
import app.tracks.TrackList;

public final class AppConfig {
    public final ArrayList<AppGroup> groups;
    /**
     * Set to "images" first, but the required "imagesPath" key always overwrites it; on INSTANCE
     * it stays null.
     */
    public String imagesPath;
    /**
     * The app's own config: ExercisesSettingsFragment hands its tutorialExtra, the tutorial's id,
     * to ExercisesTutorialActivity as the "abh" extra.
     */
    public static final AppConfig INSTANCE = new AppConfig();
    public String tutorialExtra = "SETTINGS_EXERCISES";

    private AppConfig() {
        this.groups = new ArrayList();
    }

    /**
     * Throws JSONException when any of these is missing: imagesPath, groups, a group's title or
     * apps array, a label's text, an app's id, or an image's url. Language fields default to null
     * and width defaults to 0.
     */
    public AppConfig(JSONObject jSONObject) throws JSONException {
        this.imagesPath = "images";
        this.groups = new ArrayList();
        this.imagesPath = jSONObject.getString("imagesPath");
        JSONArray jSONArray = jSONObject.getJSONArray("groups");
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject jSONObject2 = jSONArray.getJSONObject(i);
            AppGroup appGroup = new AppGroup();
            appGroup.config = this;
            JSONArray jSONArray2 = jSONObject2.getJSONArray("title");
            // The label list gets its own items list here, before the parsed labels are added to
            // it.
            LabelList labelList = new LabelList(0);
            labelList.items = new ArrayList();
            for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                JSONObject jSONObject3 = jSONArray2.getJSONObject(i2);
                LabelList.Label label = new LabelList.Label();
                label.lang = jSONObject3.optString("lang", null);
                label.text = jSONObject3.getString("text");
                labelList.items.add(label);
            }
            appGroup.title = labelList;
            JSONArray jSONArray3 = jSONObject2.getJSONArray("apps");
            for (int i3 = 0; i3 < jSONArray3.length(); i3++) {
                JSONObject jSONObject4 = jSONArray3.getJSONObject(i3);
                AppEntry appEntry = new AppEntry();
                appEntry.group = appGroup;
                appEntry.appId = jSONObject4.getString("id");
                jSONObject4.optInt("huaweiId");
                jSONObject4.optString("url");
                // The "image" key is optional. Without it the entry's images stay null, so readers
                // must check for null. An empty array gives an empty TrackList.
                JSONArray imagesJson = jSONObject4.optJSONArray("image");
                appEntry.images = null;
                if (imagesJson != null) {
                    TrackList trackList = new TrackList(0);
                    trackList.entries = new ArrayList();
                    for (int i4 = 0; i4 < imagesJson.length(); i4++) {
                        JSONObject jSONObject5 = imagesJson.getJSONObject(i4);
                        TrackList.Track track = new TrackList.Track();
                        track.width = jSONObject5.optInt("width", 0);
                        track.lang = jSONObject5.optString("lang", null);
                        track.url = jSONObject5.getString("url");
                        trackList.entries.add(track);
                    }
                    appEntry.images = trackList;
                }
                // apps comes from AppGroup's no-argument constructor, so it is non-null here.
                appGroup.apps.add(appEntry);
            }
            this.groups.add(appGroup);
        }
    }
}
