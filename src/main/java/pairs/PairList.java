/*
 * Indexed, iterable sequence of Pair values reporting both size and capacity.
 */
package pairs;

public interface PairList<X, Y> extends Iterable<Pair<X, Y>>
{
    Pair<X, Y> get(int index);
    int size();
    int getCapacity();
}
