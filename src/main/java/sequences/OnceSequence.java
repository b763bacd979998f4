/*
 * Wraps another sequence and hands out its iterator once, then drops its reference to that
 * sequence.
 */
package sequences;

import java.util.Iterator;

/** A sequence that can be iterated only once; a second iteration throws IllegalStateException. */
public final class OnceSequence<T> implements ItemSequence<T> {
    private ItemSequence<T> sequence;

    public OnceSequence(ItemSequence<T> sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<T> iterator() {
        ItemSequence<T> once = sequence;
        if (once == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        // Clearing the field before returning makes every later call throw, and lets the wrapped
        // sequence be collected.
        sequence = null;
        return once.iterator();
    }
}
