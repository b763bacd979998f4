package qa;

import java.util.ArrayList;

/** A list that starts with one element. */
public final class z_2<E> extends ArrayList<E> {
    public z_2(E element) {
        add(element);
    }
}
