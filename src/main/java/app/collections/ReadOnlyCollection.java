/*
 * Adds asList to Collection and keeps a shared zero-length array for empty results.
 */
package app.collections;

import java.util.Collection;

/**
 * A collection that cannot be changed, seen as a list through asList.
 */
public interface ReadOnlyCollection<E> extends Collection<E> {
    Object[] EMPTY_ARRAY = new Object[0];

    ReadOnlyList<E> asList();
}
