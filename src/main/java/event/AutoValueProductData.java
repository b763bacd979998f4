/*
 * Immutable ProductData holding an optional product id. equals accepts any ProductData and
 * compares ids through its accessor, with a null id matching only a null id. hashCode follows the
 * same rule, so a null id always hashes to 1 * 1000003 ^ 0 = 1000003.
 */
package event;

import androidx.annotation.Nullable;

public final class AutoValueProductData extends ProductData
{
    public final Integer productId;

    public AutoValueProductData(final Integer productId)
    {
        this.productId = productId;
    }

    @Nullable
    @Override
    public Integer productId()
    {
        return productId;
    }

    @Override
    public String toString()
    {
        return "ProductData{" + "productId=" + productId + "}";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (o instanceof ProductData)
        {
            ProductData that = (ProductData) o;
            // The null check comes first because calling equals on a null productId would throw.
            return (this.productId == null)
                    ? (that.productId() == null)
                    : this.productId.equals(that.productId());
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (productId == null) ? 0 : this.productId.hashCode();
        return h$;
    }

}
