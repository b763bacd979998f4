/*
 * Holds one catalogue app: its id, its image list and its owning group.
 */
package app.config;

import app.tracks.TrackList;

public final class AppEntry {
    public String appId;
    public TrackList images;
    public AppGroup group;

    public AppEntry() {
        this.images = new TrackList();
    }

    public AppEntry(int unused) {
    }
}
