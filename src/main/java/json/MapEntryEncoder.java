/*
 * Object encoder whose behaviour is chosen by mode. Mode 0 always throws an EncodingException
 * naming the object's class, which is how JsonConfig uses it as the fallback. Any other mode
 * treats the object as a Map.Entry and writes its key and value as two fields through the
 * MapFields descriptors.
 */
package json;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.EncodingException;

import app.model.ObjectEncoder;
import app.model.ObjectEncoderContext;

import encoding.MapFields;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder
{
	public final int mode;
	
	
	public MapEntryEncoder(final int mode)
	{
		this.mode = mode;
	}
	
	@Override
	public void encode(@NonNull Object object, @NonNull Object context)
			throws IOException
	{
		switch (mode)
		{
			case 0:
			{
				// Fallback for types without a registered encoder
				throw new EncodingException(
						"Couldn't find encoder for type "
								+ object.getClass().getCanonicalName());
			}
			default:
			{
				// In non-zero modes an object that is not a Map.Entry fails this cast with
				// ClassCastException.
				Map.Entry entry = (Map.Entry) object;
				ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
				encoderContext.add(MapFields.MAP_KEY, entry.getKey());
				encoderContext.add(MapFields.MAP_VALUE, entry.getValue());
			}
		}
	}
}
