/*
 * Turns an object into a JSON string using the encoders and null handling from a JsonConfig.
 */
package json;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.StringWriter;

public final class JsonEncoder
{
	@NonNull
	public final JsonConfig config;
	
	
	public JsonEncoder(@NonNull JsonConfig config)
	{
		this.config = config;
	}
	
	@NonNull
	public final String encode(@NonNull Object value)
	{
		StringWriter stringWriter = new StringWriter();
		
		try
		{
			// A fresh writer is built for each call over a new StringWriter, so calls share the
			// config's maps but no output state.
			JsonObjectWriter objectWriter = new JsonObjectWriter(stringWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
			objectWriter.writeValue(value);
			objectWriter.checkActive();
			// Flushing pushes any output still held by the JsonWriter into the StringWriter before
			// it is read.
			objectWriter.writer.flush();
		}
		catch (IOException e)
		{
			// Ignored: whatever was written so far is returned
		}
		
		return stringWriter.toString();
	}
}
