/*
 * Every ParcelKey equals every other ParcelKey and all share hash 0, so as map keys any two
 * instances are the same key. toString returns null.
 */
package app.cymenex;

public final class ParcelKey<V extends Number, Q> {

    @Override
    public final String toString() {
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else {
            if (ParcelKey.class != obj.getClass()) {
                return false;
            }
            return true;
        }
    }
}
