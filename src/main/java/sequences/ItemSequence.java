/*
 * Like Iterable but without for-each support; each call may return a new iterator.
 */
package sequences;

import java.util.Iterator;

/** Items read one after the other. */
public interface ItemSequence<T> {
    Iterator<T> iterator();
}
