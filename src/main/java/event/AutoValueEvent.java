/*
 * Immutable Event implementation that holds a payload, a priority and optional product data, with
 * its code fixed to null. The accessors return the fields directly. equals accepts any Event and
 * compares through that event's accessors, treating code and productData as nullable. hashCode
 * mixes the same four values, so equal events hash alike.
 */
package event;

import androidx.annotation.Nullable;

public final class AutoValueEvent<T> extends Event<T>
{
    /**
     * This field is initialised to null and is final, so every instance reports a null code.
     */
    public final Integer code = null;
    public final T payload;
    public final SyncAction priority;
    public final ProductData productData;

    public AutoValueEvent(final Object payload, final SyncAction priority, final AutoValueProductData productData)
    {
        // The payload is required because equals and hashCode call methods on it without a null
        // check.
        if (payload == null)
        {
            throw new NullPointerException("Null payload");
        }
        // This is an unchecked cast: a payload of the wrong type is not caught here, only where it
        // is later used as T.
        this.payload = (T) payload;
        this.priority = priority;
        this.productData = productData;
    }

    @Nullable
    @Override
    public Integer code()
    {
        return code;
    }

    @Override
    public T payload()
    {
        return payload;
    }

    @Override
    public SyncAction priority()
    {
        return priority;
    }

    @Nullable
    @Override
    public ProductData productData()
    {
        return productData;
    }

    @Override
    public String toString()
    {
        return "Event{"
                + "code=" + code
                + ", "
                + "payload=" + payload
                + ", "
                + "priority=" + priority
                + ", "
                + "productData=" + productData
                + "}";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (o instanceof Event)
        {
            Event<?> that = (Event<?>) o;
            // Comparing through the other object's accessors lets any Event subclass be equal to
            // this one; a null code or productData matches only a null on the other side.
            return (this.code == null ? that.code() == null : this.code.equals(that.code()))
                    && this.payload.equals(that.payload())
                    && this.priority.equals(that.priority())
                    && (this.productData == null ? that.productData() == null : this.productData.equals(that.productData()));
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Each field is folded in by multiplying by 1000003 and XOR-ing its hash, with null fields
        // adding 0; the products may overflow and wrap, which is harmless for a hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (code == null) ? 0 : this.code.hashCode();
        h$ *= 1000003;
        h$ ^= payload.hashCode();
        h$ *= 1000003;
        h$ ^= priority.hashCode();
        h$ *= 1000003;
        h$ ^= (productData == null) ? 0 : this.productData.hashCode();
        return h$;
    }

}
