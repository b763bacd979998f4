package guide;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * guide_info.json: the format version, whether guides are offered, and one guide file per
 * language.
 */
public final class GuideInfo implements Serializable
{
    public enum Status { RUNNING, UNAVAILABLE }

    public static final class Entry implements Serializable
    {
        public String url;
        public String language;
        public long date;
    }

    public int apiVersion;
    public Status status;
    public ArrayList<Entry> entries;

    /** The entry for exactly this language code, or null. */
    public final Entry findEntry(String language)
    {
        for (Entry entry : entries)
            if (language.equals(entry.language))
                return entry;
        return null;
    }
}
