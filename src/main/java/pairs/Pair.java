/*
 * Exposes two values, a first of type X and a second of type Y.
 */
package pairs;

public interface Pair<X, Y>
{
    X getFirst();
    
    Y getSecond();
}
