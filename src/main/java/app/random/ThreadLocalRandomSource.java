/*
 * Supplies the Random that RandomSource uses by casting whatever ImplStorage.get returns on each
 * call.
 */
package app.random;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomSource {

    public final ImplStorage storage = new ImplStorage();

    @Override
    public final Random getRandom() {
        Object obj = storage.get();
        return (Random) obj;
    }
}
