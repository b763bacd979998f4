/*
 * Decodes an app resource by id through BitmapFactory; it has no EXIF data and no preparation
 * step. Identity is the resource's full name, looked up on first use and kept in resourceName.
 */
package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

public final class ResourceSource implements ImageSource
{
	public final int		resId;
	public final Context	context;
	public String			resourceName;

	public ResourceSource(int resId, Context context)
	{
		this.context = context;
		this.resId = resId;
	}

	@Override
	public void prepare(ImageRequest context)
	{
	}

	@Override
	public Bitmap decode(BitmapFactory.Options options)
	{
		return BitmapFactory.decodeResource(this.context.getResources(), this.resId, options);
	}

	@Override
	public ExifInterface getExif()
	{
		return null;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof ResourceSource)) return false;
		ResourceSource that = (ResourceSource) obj;
		// Compares the hashes of the resource names, resolving each side's name on first use. An
		// unknown id makes getResourceName throw Resources.NotFoundException.
		return this.hashCode() == that.hashCode();
	}

	@Override
	public int hashCode()
	{
		if (this.resourceName == null)
		{
			this.resourceName = this.context.getResources().getResourceName(this.resId);
		}
		return this.resourceName.hashCode();
	}

	@Override
	public String toString()
	{
		if (this.resourceName == null)
		{
			this.resourceName = this.context.getResources().getResourceName(this.resId);
		}
		return this.resourceName;
	}
}
