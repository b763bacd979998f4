/*
 * Abstract value type with a single optional product id.
 */
package event;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ProductData
{
    @Nullable
    public abstract Integer productId();
}
