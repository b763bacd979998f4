/*
 * Holds the encoder registry that JsonEncoder hands to each JsonObjectWriter. The registry has a
 * class-to-object-encoder map, a class-to-value-encoder map, a fallback encoder and a null-field
 * flag. The constructor registers value encoders for String, Boolean and Date. registerEncoder
 * adds an object encoder and drops any value encoder for the same class, so a class registered
 * through these paths sits in only one map.
 */
package json;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import app.model.ObjectEncoder;
import app.model.ValueEncoder;
import app.model.ValueEncoderContext;
import config.Configurator;

public final class JsonConfig implements Configurator
{
	/**
	 * Mode 0 makes this shared encoder throw for any type it receives, so it serves as the "no
	 * encoder found" fallback.
	 */
	public static final MapEntryEncoder mapEncoder = new MapEntryEncoder(0);
	public static final StringEncoder stringEncoder = new StringEncoder();
	public static final BooleanEncoder booleanEncoder = new BooleanEncoder();
	public static final DateEncoder dateEncoder = new DateEncoder();
	public final HashMap objectEncoders;
	public final HashMap valueEncoders;
	public final MapEntryEncoder fallbackEncoder;
	/**
	 * When false, null fields are written with their name and a JSON null; when true, they are
	 * left out.
	 */
	public boolean ignoreNullValues;
	
	
	public JsonConfig()
	{
		objectEncoders = new HashMap();
		valueEncoders = new HashMap();
		fallbackEncoder = JsonConfig.mapEncoder;
		ignoreNullValues = false;
		valueEncoders.put(String.class, stringEncoder);
		objectEncoders.remove(String.class);
		valueEncoders.put(Boolean.class, booleanEncoder);
		objectEncoders.remove(Boolean.class);
		valueEncoders.put(Date.class, dateEncoder);
		objectEncoders.remove(Date.class);
	}
	
	@Override
	@NonNull
	public final Configurator registerEncoder(@NonNull Class clazz,
											  @NonNull ObjectEncoder objectEncoder)
	{
		objectEncoders.put(clazz, objectEncoder);
		// The writer tries object encoders before value encoders, so this removal mainly keeps the
		// two maps disjoint for the class.
		valueEncoders.remove(clazz);
		return this;
	}
	
	public static final class DateEncoder implements ValueEncoder
	{
		/**
		 * The pattern gives millisecond precision and a literal Z suffix; the Z is only accurate
		 * because the static block below sets the zone to UTC.
		 */
		public static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
		
		static
		{
			// Without this the formatter would use the device's default zone while still appending
			// Z.
			formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		}
		
		@Override
		public final void encode(@NonNull Object object, @NonNull Object context) throws IOException
		{
			((ValueEncoderContext) context).add(formatter.format((Date) object));
		}
	}
}
