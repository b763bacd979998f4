/*
 * Holds a catalogue group's title and its app entries, and checks case-insensitively whether an
 * app id is among them.
 */
package app.config;

import java.util.ArrayList;
import java.util.Iterator;

import app.tracks.LabelList;

public final class AppGroup {
    public AppConfig config;
    public LabelList title;
    public ArrayList<AppEntry> apps;

    public AppGroup() {
        this.title = new LabelList();
        this.apps = new ArrayList();
    }

    /**
     * Returns false for an empty list. A null str throws NullPointerException when the first entry
     * is compared.
     */
    public final boolean hasAppId(String str) {
        Iterator it = this.apps.iterator();
        while (it.hasNext()) {
            if (str.equalsIgnoreCase(((AppEntry) it.next()).appId)) {
                return true;
            }
        }
        return false;
    }

    public AppGroup(int unused) {
    }
}
