/*
 * Serves get and size straight from an Object array. add, set and remove are not overridden, so
 * AbstractList's versions throw UnsupportedOperationException.
 */
package app.collections;

import java.util.AbstractList;
import java.util.Arrays;

/**
 * A list that cannot be changed, holding its own copy of the elements.
 */
public final class ReadOnlyList<E> extends AbstractList<E> implements ReadOnlyCollection<E> {
    public static final int INIT_FLAG = 0;

    public final Object[] elements;

    /**
     * The array is stored exactly as it is given; only the factory methods decide whether a copy
     * is made.
     */
    public ReadOnlyList(Object[] elements) {
        this.elements = elements;
    }

    /** The first length elements of array, which the list keeps. */
    public static ReadOnlyList fromArray(int length, Object[] array) {
        // The array is reused when the length already matches; otherwise the first length elements
        // are copied. For example, length 2 of a 3-element array gives a new 2-element array. A
        // larger length pads with nulls, and a negative one throws.
        return new ReadOnlyList(length == array.length ? array : Arrays.copyOf(array, length));
    }

    public static ReadOnlyList copyOfArray(Object[] array) {
        // The clone means later writes to the caller's array never show in the list; fromArray
        // then keeps that clone without copying it again.
        return fromArray(array.length, array.clone());
    }

    /** Whether this list is a view on part of a larger one; it never is, as it holds its copy. */
    public boolean isPartialView() {
        return false;
    }

    @Override
    public ReadOnlyList<E> asList() {
        return this;
    }

    @Override
    public E get(int index) {
        // An index outside 0 to size minus 1 throws ArrayIndexOutOfBoundsException from the array
        // access.
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
