/*
 * Supplies images from a local file: decode reads it with BitmapFactory, and getExif reads EXIF
 * data from the same absolute path. prepare does nothing, because the file is already on disk.
 * Identity is the absolute path, computed on first use by toString or hashCode and kept in
 * cachedName.
 */
package imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

public class FileSource implements ImageSource
{
	public final File	file;

	public String		cachedName;

	public FileSource(File file)
	{
		this.file = file;
	}

	@Override
	public void prepare(ImageRequest context)
	{
	}

	@Override
	public ExifInterface getExif()
	{
		try
		{
			return new ExifInterface(file.getAbsolutePath());
		}
		catch (IOException e)
		{
			// A missing or unreadable file yields null, which ImageRequest.decode treats as no
			// rotation.
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public Bitmap decode(BitmapFactory.Options options)
	{
		return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
	}

	/**
	 * Equality and hash use the absolute file path, so same-named files in different
	 * directories stay distinct.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof FileSource)) return false;
		FileSource that = (FileSource)obj;
		// Both sides compare their absolute paths through toString, which keeps equals consistent
		// with hashCode.
		return toString().equals(that.toString());
	}

	@Override
	public int hashCode()
	{
		if (this.cachedName == null)
		{
			this.cachedName = this.file.getAbsolutePath();
		}
		return this.cachedName.hashCode();
	}
	@Override
	public String toString()
	{
		if (this.cachedName == null)
		{
			this.cachedName = this.file.getAbsolutePath();
		}
		return this.cachedName;
	}
}
