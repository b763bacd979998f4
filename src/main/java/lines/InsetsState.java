/*
 * Keeps the caller's own list rather than a copy, so each invoke appends where the caller reads,
 * nulls and duplicates included.
 */
package lines;

import java.util.ArrayList;

/** Adds each item it is given to a list. */
public final class InsetsState {
    private final ArrayList list;

    public InsetsState(ArrayList list) {
        this.list = list;
    }

    public final void invoke(Object item) {
        list.add(item);
    }
}
