/*
 * Streams values as JSON through Android's JsonWriter and also serves as the context that encoders
 * write into. writeValue picks an output form by checking types in a fixed order: null, Number,
 * arrays (byte arrays become Base64), Collections, Maps with String keys, registered object
 * encoders, registered value encoders, enums, and finally the fallback. Object encoders call back
 * into the add methods, which write a field name and then a value, so nested objects recurse
 * through writeValue. Object-encoder and fallback output is wrapped in braces by writeValue
 * itself.
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.encoders.EncodingException;

import app.model.FieldDescriptor;
import app.model.ObjectEncoder;
import app.model.ObjectEncoderContext;
import app.model.ValueEncoder;
import app.model.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonObjectWriter implements ObjectEncoderContext, ValueEncoderContext
{
	@NonNull
	public final JsonWriter writer;
	@NonNull
	public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
	@NonNull
	public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
	@NonNull
	public final ObjectEncoder<Object> fallbackEncoder;
	public final boolean ignoreNullValues;
	public final boolean active = true;
	
	public JsonObjectWriter(@NonNull Writer writer,
					 @NonNull HashMap objectEncoders,
					 @NonNull HashMap valueEncoders,
					 @NonNull MapEntryEncoder fallbackEncoder,
					 boolean ignoreNullValues)
	{
		this.writer = new JsonWriter(writer);
		this.objectEncoders = objectEncoders;
		this.valueEncoders = valueEncoders;
		this.fallbackEncoder = fallbackEncoder;
		this.ignoreNullValues = ignoreNullValues;
	}
	
	@NonNull
	public final JsonObjectWriter writeValue(@Nullable Object obj) throws IOException
	{
		JsonWriter jsonWriter = this.writer;
		
		// In a field this null follows the name that writeField already wrote.
		if (obj == null)
		{
			jsonWriter.nullValue();
			return this;
		}
		// Numbers are caught before the encoder maps are consulted, so an encoder registered for
		// Integer, Long or another Number type is never reached.
		if (obj instanceof Number)
		{
			jsonWriter.value((Number) obj);
			return this;
		}
		if (obj.getClass().isArray())
		{
			// Byte arrays are written as a Base64 string
			if (obj instanceof byte[])
			{
				byte[] bytes = (byte[]) obj;
				checkActive();
				// Flag 2 is Base64.NO_WRAP, so the string has no line breaks; bytes {1, 2, 3}
				// become "AQID".
				jsonWriter.value(Base64.encodeToString(bytes, 2));
				return this;
			}
			
			// Primitive int, long, double and boolean arrays are written element by element, while
			// object arrays recurse through writeValue so each element gets the full type
			// dispatch.
			jsonWriter.beginArray();
			int index;
			int length;
			if (obj instanceof int[])
			{
				int[] ints = (int[]) obj;
				index = 0;
				length = ints.length;
				
				while (index < length)
				{
					jsonWriter.value(ints[index]);
					++index;
				}
			}
			else if (obj instanceof long[])
			{
				long[] longs = (long[]) obj;
				index = 0;
				length = longs.length;
				
				while (index < length)
				{
					long item = longs[index];
					checkActive();
					jsonWriter.value(item);
					++index;
				}
			}
			else if (obj instanceof double[])
			{
				double[] doubles = (double[]) obj;
				index = 0;
				length = doubles.length;
				
				while (index < length)
				{
					jsonWriter.value(doubles[index]);
					++index;
				}
			}
			else if (obj instanceof boolean[])
			{
				boolean[] booleans = (boolean[]) obj;
				index = 0;
				length = booleans.length;
				
				while (index < length)
				{
					jsonWriter.value(booleans[index]);
					++index;
				}
			}
			else if (obj instanceof Number[])
			{
				Number[] numbers = (Number[]) obj;
				index = 0;
				length = numbers.length;
				
				for (; index < length; ++index)
				{
					this.writeValue(numbers[index]);
				}
			}
			else
			{
				// Any other array type reaches this cast; arrays of other primitive types such as
				// char[], float[] or short[] are not Object[] and throw ClassCastException here.
				Object[] objects = (Object[]) obj;
				index = 0;
				length = objects.length;
				
				for (; index < length; ++index)
				{
					this.writeValue(objects[index]);
				}
			}
			jsonWriter.endArray();
			return this;
		}
		
		if (obj instanceof Collection)
		{
			Collection collection = (Collection) obj;
			jsonWriter.beginArray();
			// Elements are written in the collection's iteration order, each through the full
			// dispatch.
			for (Object item : collection)
			{
				this.writeValue(item);
			}
			jsonWriter.endArray();
			return this;
		}
		
		if (obj instanceof Map)
		{
			Map map = (Map) obj;
			jsonWriter.beginObject();
			for (Map.Entry entry : (Set<Map.Entry>) map.entrySet())
			{
				Object key = entry.getKey();
				try
				{
					// A non-String key fails this cast and is rethrown below as an
					// EncodingException that names the key and its class.
					String name = (String) key;
					// Going through writeField means ignoreNullValues also applies to map values:
					// a null value is either skipped or written as null.
					this.writeField(entry.getValue(), name);
				}
				catch (ClassCastException e)
				{
					throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
				}
			}
			jsonWriter.endObject();
			return this;
		}
		
		// Lookup uses the exact runtime class, so an encoder registered for a superclass or
		// interface does not match subclasses.
		ObjectEncoder objectEncoder = this.objectEncoders.get(obj.getClass());
		if (objectEncoder != null)
		{
			// The object encoder fills the braces by calling the add(FieldDescriptor, ...) methods
			// on this context.
			jsonWriter.beginObject();
			objectEncoder.encode(obj, this);
			jsonWriter.endObject();
			return this;
		}
		
		ValueEncoder valueEncoder = this.valueEncoders.get(obj.getClass());
		if (valueEncoder != null)
		{
			// A value encoder writes one bare value through add(String) or add(boolean), with no
			// surrounding braces.
			valueEncoder.encode(obj, this);
			return this;
		}
		
		// Enums are checked after both maps, so a registered encoder for an enum class takes
		// precedence over this default form.
		if (obj instanceof Enum)
		{
			if (obj instanceof IntValued)
			{
				int number = ((IntValued) obj).getNumber();
				checkActive();
				jsonWriter.value(number);
			}
			else
			{
				String name = ((Enum) obj).name();
				checkActive();
				jsonWriter.value(name);
			}
			
			return this;
		}
		
		// No registered encoder: hand over to the fallback
		jsonWriter.beginObject();
		// With JsonConfig's default fallback (MapEntryEncoder mode 0) this throws an
		// EncodingException that names the unencodable type.
		this.fallbackEncoder.encode(obj, this);
		jsonWriter.endObject();
		return this;
	}
	
	@NonNull
	public final JsonObjectWriter writeField(@Nullable Object value, @NonNull String name) throws IOException
	{
		JsonWriter jsonWriter;
		
		// With the flag set, a null field such as "id" is left out entirely; otherwise it is
		// written as "id":null.
		if (this.ignoreNullValues)
		{
			if (value == null)
			{
				return this;
			}
			
			jsonWriter = this.writer;
			checkActive();
			jsonWriter.name(name);
			this.writeValue(value);
			return this;
		}
		else
		{
			jsonWriter = this.writer;
			checkActive();
			jsonWriter.name(name);
			if (value == null)
			{
				jsonWriter.nullValue();
				return this;
			}
			
			this.writeValue(value);
			return this;
		}
	}
	
	@Override
	@NonNull
	public final ObjectEncoderContext add(@NonNull FieldDescriptor field, @Nullable Object value)
			throws IOException
	{
		// This overload goes through writeField, so null handling follows ignoreNullValues; the
		// primitive overloads below always write both name and value.
		return (ObjectEncoderContext) this.writeField(value, field.name);
	}
	
	@Override
	@NonNull
	public final ObjectEncoderContext add(@NonNull FieldDescriptor field, double value)
			throws IOException
	{
		String name = field.name;
		JsonWriter jsonWriter = this.writer;
		checkActive();
		jsonWriter.name(name);
		checkActive();
		// Android's JsonWriter rejects NaN and infinite doubles with an IllegalArgumentException
		// unless it is lenient.
		jsonWriter.value(value);
		return this;
	}
	
	@Override
	@NonNull
	public final ObjectEncoderContext add(@NonNull FieldDescriptor field, int value)
			throws IOException
	{
		String name = field.name;
		JsonWriter jsonWriter = this.writer;
		checkActive();
		jsonWriter.name(name);
		checkActive();
		jsonWriter.value(value);
		return this;
	}
	
	@Override
	@NonNull
	public final ObjectEncoderContext add(@NonNull FieldDescriptor field, long value)
			throws IOException
	{
		String name = field.name;
		JsonWriter jsonWriter = this.writer;
		checkActive();
		jsonWriter.name(name);
		checkActive();
		jsonWriter.value(value);
		return this;
	}
	
	@Override
	@NonNull
	public final ObjectEncoderContext add(@NonNull FieldDescriptor field, boolean value)
			throws IOException
	{
		String name = field.name;
		JsonWriter jsonWriter = this.writer;
		checkActive();
		jsonWriter.name(name);
		checkActive();
		jsonWriter.value(value);
		return this;
	}
	
	@Override
	@NonNull
	public final ValueEncoderContext add(@Nullable String value) throws IOException
	{
		// These bare-value methods write at the current position, after a name if one is pending
		// or as an array element.
		checkActive();
		this.writer.value(value);
		return this;
	}
	
	@Override
	@NonNull
	public final ValueEncoderContext add(boolean value) throws IOException
	{
		checkActive();
		this.writer.value(value);
		return this;
	}
	
	/**
	 * This runs before writes and throws IllegalStateException if the context has been marked
	 * inactive.
	 */
	public final void checkActive() throws IOException
	{
		if (!this.active)
		{
			throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
		}
	}
}
