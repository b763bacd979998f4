/*
 * Runnable whose identity is its integer key, so two tasks of the same runtime class and key are
 * equal and hash alike. A key of -1, set by the no-argument constructor, falls back to object
 * identity.
 */
package app.dispatch;

public abstract class Task2 implements Runnable {
    public final int key;

    public Task2() {
        key = -1;
    }

    public Task2(int i) {
        key = i;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Task2 operation = (Task2) o;

        return key != -1 && key == operation.key;
    }

    @Override
    public final int hashCode() {
        if (key != -1) {
            return key;
        }
        return super.hashCode();
    }
}
