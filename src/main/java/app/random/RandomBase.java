/*
 * Abstract source of two int draws. DEFAULT is a serializable front that forwards every call to
 * the PLATFORM instance supplied by PlatformSupport.
 */
package app.random;

import app.errors.PlatformSupport;

import java.io.Serializable;

public abstract class RandomBase {
    public static final DefaultRandom DEFAULT = new DefaultRandom();
    public static final RandomBase PLATFORM = PlatformSupport.INSTANCE.defaultRandom();

    public abstract int nextBoundedInt();

    public abstract int nextInt2();

    public static final class DefaultRandom extends RandomBase implements Serializable {

        /**
         * Serialization writes the holder instead of this object, and the holder's readResolve
         * returns DEFAULT, so a deserialized copy is always the same DEFAULT instance.
         */
        private final Object writeReplace() {
            return DefaultRandomHolder.INSTANCE;
        }

        @Override
        public final int nextBoundedInt() {
            // PLATFORM is read on each call, not when DEFAULT is built, so the order of the two
            // static fields does not matter here.
            return PLATFORM.nextBoundedInt();
        }

        @Override
        public final int nextInt2() {
            return PLATFORM.nextInt2();
        }

        public static final class DefaultRandomHolder implements Serializable {
            public static final DefaultRandomHolder INSTANCE = new DefaultRandomHolder();

            private final Object readResolve() {
                return DEFAULT;
            }
        }
    }
}
