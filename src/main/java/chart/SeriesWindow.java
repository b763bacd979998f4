/*
 * A read-only view onto a slice of a PairList: get(i) reads the source at offset + i, and size
 * returns count. Its iterator can start one point before the slice and run past it, but never
 * beyond the source's last index.
 */
package chart;

import pairs.Pair;
import pairs.PairList;

import java.util.Iterator;

public final class SeriesWindow<X, Y> implements PairList<X, Y> {

    public static final class WindowIterator<X, Y> implements Iterator<Pair<X, Y>> {

        public int index;
        public int end;
        public PairList<X, Y> list;

        @Override
        public boolean hasNext() {
            // end is inclusive.
            return index <= end;
        }

        @Override
        public Pair<X, Y> next() {
            return list.get(index++);
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

    }

    public PairList<X, Y> source;

    public int offset;

    public int count;

    public SeriesWindow() {
        // This constructor always throws a NullPointerException; instances come from the int
        // constructor, with their fields then set directly.
        throw null;
    }

    public SeriesWindow(int dummy) {
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public int getCapacity() {
        return source.getCapacity();
    }

    public int lastIndex() {
        // Clamped to the last index of the source.
        return Math.min(offset + count, source.size() - 1);
    }

    @Override
    public Iterator<Pair<X, Y>> iterator() {
        int start = 0;
        int end;
        // Example: a source of 100, offset 10 and count 5 give start -1 and end 6, because
        // lastIndex 15 is below 99. The iterator then yields indices 9 through 16.
        if (offset > 0) {
            start--;
        }
        if (lastIndex() < source.size() - 1) {
            end = 1;
        } else {
            end = 0;
        }
        end += count;
        // Keeps the end at or before the source's last index.
        if (end > source.size() - 1 - offset) {
            end = source.size() - 1 - offset;
        }

        WindowIterator<X, Y> iterator = new WindowIterator<X, Y>();
        iterator.index = start + offset;
        iterator.end = end + offset;
        iterator.list = source;
        return iterator;
    }

    @Override
    public Pair<X, Y> get(int i) {
        return source.get(offset + i);
    }

}
