/*
 * Abstract value type declaring an event's optional code, its payload, its priority and optional
 * product data.
 */
package event;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Event<T>
{
    @Nullable
    public abstract Integer code();
    
    public abstract T payload();
    
    public abstract SyncAction priority();
    
    @Nullable
    public abstract ProductData productData();
}
