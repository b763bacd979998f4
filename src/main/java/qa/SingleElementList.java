/*
 * An ArrayList seeded with one element, which may be null; it can still grow or shrink afterwards.
 */
package qa;

import java.util.ArrayList;

/** A list that starts with one element. */
public final class SingleElementList<E> extends ArrayList<E> {
    public SingleElementList(E element) {
        add(element);
    }
}
