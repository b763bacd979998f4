/*
 * Value encoder that casts the object to Boolean and writes it as a bare JSON boolean through the
 * context; other types fail the cast.
 */
package json;

import androidx.annotation.NonNull;

import app.model.ValueEncoder;
import app.model.ValueEncoderContext;

import java.io.IOException;

public final class BooleanEncoder implements ValueEncoder
{
	@Override
	public void encode(@NonNull Object object,
					   @NonNull Object context) throws IOException
	{
		((ValueEncoderContext) context).add((Boolean) object);
	}
}
