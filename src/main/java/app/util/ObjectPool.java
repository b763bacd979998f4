/*
 * Fixed-capacity LIFO pool: push puts an item on top and pop takes the most recently pushed item
 * back.
 */
package app.util;

public class ObjectPool<T> {

    public final Object[] items;
    public int size;

    public ObjectPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.items = new Object[maxPoolSize];
    }

    @SuppressWarnings("unchecked")
    public T pop() {
        if (size > 0) {
            final int lastPoolIdx = size - 1;

            T item = (T) items[lastPoolIdx];
            items[lastPoolIdx] = null;

            size--;
            return item;
        }
        return null;
    }

    /**
     * Scans the stored items by identity and throws if this exact instance is already pooled; a
     * full pool returns false and stores nothing.
     */
    public boolean push(T item) {
        final int currentSize = size;
        for (int i = 0; i < currentSize; i++) {
            if (items[i] == item) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (currentSize < items.length) {
            items[currentSize] = item;
            size = currentSize + 1;
            return true;
        } else {
            return false;
        }
    }
}
