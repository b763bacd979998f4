/*
 * Keeps chart points as immutable pairs in an ArrayList and exposes them through PairList: add
 * appends, get reads by index, and iteration follows insertion order. A colour fixed at
 * construction travels with the points.
 */
package series;

import pairs.Pair;
import pairs.PairList;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The points of one chart line in insertion order, and the colour it is drawn in. A point may
 * have no value (null).
 */
public final class DataSeries<X, Y> implements PairList<X, Y> {

    /**
     * A pair with public final fields; either part may be null.
     */
    public static final class Point<X, Y> implements Pair<X, Y> {

        public final X first;
        public final Y second;

        public Point(X first, Y second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public X getFirst() {
            return first;
        }

        @Override
        public Y getSecond() {
            return second;
        }
    }

    public final int color;
    /**
     * The list is public, so points can also be added without going through add.
     */
    public final ArrayList<Pair<X, Y>> points = new ArrayList<>();

    public DataSeries(int color) {
        this.color = color;
    }

    public void add(X x, Y y) {
        points.add(new Point<>(x, y));
    }

    @Override
    public Pair<X, Y> get(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to size minus 1.
        return points.get(index);
    }

    @Override
    public int size() {
        return points.size();
    }

    @Override
    public int getCapacity() {
        // Reports the current point count rather than the ArrayList's internal capacity, so it
        // always equals size.
        return points.size();
    }

    @Override
    public Iterator<Pair<X, Y>> iterator() {
        return points.iterator();
    }
}
