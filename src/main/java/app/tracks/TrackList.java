/*
 * Lists image variants that sort by width alone.
 */
package app.tracks;

import java.util.ArrayList;

/**
 * The variants of a promo banner image: one Track per width and language.
 */
public final class TrackList {
    public ArrayList<Track> entries;

    public TrackList() {
        this.entries = new ArrayList<>();
    }

    /** Skips allocating entries; the caller sets it. */
    public TrackList(int unused) {
    }

    /**
     * One image file, relative to the catalog's imagesPath. Tracks sort by width, narrowest first,
     * so the last one that fits the screen is the widest that fits.
     */
    public static final class Track implements Comparable<Track> {
        public int width;
        public String lang;
        public String url;

        @Override
        public int compareTo(Track other) {
            // Language and url take no part in the order, so two tracks of the same width compare
            // as equal whatever their languages.
            return Integer.compare(width, other.width);
        }
    }
}
