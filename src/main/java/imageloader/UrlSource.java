/*
 * Downloads a URL into the image cache directory under the cacheKey file name, then decodes from
 * that file. prepare does the fetch and sets cacheFile, so it must run before decode and getExif.
 * An existing non-empty file is reused without any network access. Identity is the URL alone;
 * cacheKey plays no part in equals or hashCode.
 */
package imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import androidx.activity.AppHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UrlSource implements ImageSource
{
	public final URL url;
	public final String cacheKey;

	public String urlString;
	public File cacheFile;

	public UrlSource(URL url, String cacheKey)
	{
		this.url = url;
		this.cacheKey = cacheKey;
	}

	@Override
	public void prepare(ImageRequest context)
	{
		ImageCache cache = context.loader.imageCache;
		String filename = cacheKey;

		// The version check comes first, so a pending cache clear runs before this file is looked
		// up rather than after it is downloaded.
		cache.checkVersion();
		File cacheDir = cache.getCacheDir();
		File cached = new File(cacheDir, filename);

		// Fetch file
		if (!cached.exists() || cached.length() == 0)
		{
			// A zero-length file counts as missing and is fetched again.
			InputStream is = null;
			OutputStream os = null;
			File tempFile = null;

			try
			{
				if (urlString == null)
				{
					urlString = url.toString();
				}
				// Make temp name
				String tempFileName = cached.getAbsolutePath() + ".tmp";
				tempFile = new File(tempFileName);

				HttpURLConnection con = (HttpURLConnection)url.openConnection();
				is = con.getInputStream();
				os = new FileOutputStream(tempFile);

				byte[] buf = new byte[1024];
				int read;
				while ((read = is.read(buf)) != -1)
				{
					os.write(buf, 0, read);
				}
				tempFile.renameTo(cached);
			}
			catch (Exception e)
			{
				// After a failure cacheFile ends up null, and getExif then returns null.
				cached = null;
				try
				{
					tempFile.delete();
				}
				catch (Exception e2)
				{}
				e.printStackTrace();
			}
			finally
			{
				AppHelper.closeQuietly(is);
				AppHelper.closeQuietly(os);
			}
		}
		else
		{
			if (urlString == null)
			{
				urlString = url.toString();
			}
		}
		cacheFile = cached;
	}

	@Override
	public Bitmap decode(BitmapFactory.Options options)
	{
		return BitmapFactory.decodeFile(cacheFile.getAbsolutePath(), options);
	}

	@Override
	public ExifInterface getExif()
	{
		if (this.cacheFile != null)
		{
			try
			{
				return new ExifInterface(this.cacheFile.getAbsolutePath());
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (obj == null || UrlSource.class != obj.getClass()) return false;

		UrlSource other = (UrlSource) obj;
		return url.equals(other.url);
	}

	@Override
	public int hashCode()
	{
		return this.url.hashCode();
	}

	@Override
	public String toString()
	{
		if (this.urlString == null)
		{
			this.urlString = this.url.toString();
		}
		return this.urlString;
	}
}
