/*
 * Implements both draws on the Random that getRandom returns; nextBoundedInt yields a value from 0
 * up to, but excluding, 2147418112.
 */
package app.random;

import java.util.Random;

public abstract class RandomSource extends RandomBase {
    public abstract Random getRandom();

    @Override
    public final int nextInt2() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextBoundedInt() {
        return getRandom().nextInt(2147418112);
    }
}
