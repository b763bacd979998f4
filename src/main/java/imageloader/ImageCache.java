/*
 * Keeps decoded bitmaps as compressed files in an "image_cache" directory. Each file is named from
 * the source hash, the target size and the quality. The directory is wiped when the installed
 * version code differs from the one recorded in its "info" file. checkVersion does this check once
 * per instance, remembered in versionInfo. store and loadCached lock the instance and call
 * checkVersion before touching any file. The context field must be set before the first call,
 * since the directory and version lookups read it.
 */
package imageloader;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;

import androidx.activity.AppHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONObject;

public final class ImageCache
{
	public enum Quality
	{
		/**
		 * NORMAL saves lossy JPEG at quality 85; HIGH saves PNG, a lossless format that ignores
		 * the quality value.
		 */
		NORMAL(CompressFormat.JPEG, 85),
		HIGH(CompressFormat.PNG, 100);

		public final CompressFormat	compressFormat;
		public final int			compressQuality;

		Quality(CompressFormat format, int quality)
		{
			compressFormat = format;
			compressQuality = quality;
		}
	}

	public Context	context;
	public File		cacheDir;

	/**
	 * Null until checkVersion first completes; once set, it skips every later version check.
	 */
	public VersionInfo	versionInfo;
	public Quality		quality;

	public static final class VersionInfo
	{
		public int	VersionCode;

		public VersionInfo(Context context)
		{
			PackageInfo info;
			try
			{
				info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				VersionCode = info.versionCode;
			}
			catch (PackageManager.NameNotFoundException e)
			{
				e.printStackTrace();
				// -1 records that the installed version could not be read.
				VersionCode = -1;
			}
		}

		public VersionInfo()
		{
		}

		public void save(File cacheDir)
		{
			try
			{
				File file = new File(cacheDir, "info");
				JSONObject data = new JSONObject();
				data.put("VersionCode", VersionCode);
				// Writes {"VersionCode": n} to the "info" file; any failure is only printed.
				AppHelper.writeFile(file, data.toString());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public File getCacheDir()
	{
		// Resolved once and memoized. The external cache directory is used when present and
		// writable, otherwise the internal one, each with an "image_cache" subfolder created on
		// demand.
		if (cacheDir == null)
		{
			Context context = this.context;
			File externalCacheDir = context.getExternalCacheDir();
			File baseDir = externalCacheDir;
			if (externalCacheDir == null || !externalCacheDir.exists() || !externalCacheDir.canWrite())
			{
				baseDir = context.getCacheDir();
			}
			File cacheDir = new File(baseDir, "image_cache");
			if (!cacheDir.exists())
			{
				cacheDir.mkdirs();
			}
			this.cacheDir = cacheDir;
		}
		return cacheDir;
	}

	public String buildKey(ImageSource source, int w, int h)
	{
		// Example: source hash 12345, a 200x100 request and NORMAL quality give
		// "image-12345-200x100-0"; a different size or quality maps to a separate file.
		return "image-" + source.hashCode() + "-" + w + "x" + h + "-" + quality.ordinal();
	}

	public void checkVersion()
	{
		if (versionInfo == null)
		{
			File cacheDir = getCacheDir();
			VersionInfo oldVer = null;
			try
			{
				File infoFile = new File(cacheDir, "info");
				if (infoFile.exists())
				{
					String str = AppHelper.readFile(infoFile);
					JSONObject data = new JSONObject(str);
					oldVer = new VersionInfo();
					oldVer.VersionCode = data.getInt("VersionCode");
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				oldVer = null;
			}
			// If the info file is missing or unreadable, the current version is recorded and the
			// existing files are kept.
			if (oldVer == null)
			{
				oldVer = new VersionInfo(context);
				oldVer.save(cacheDir);
			}
			else
			{
				Context context = this.context;
				// Cache is cleared unless the stored version matches the installed one
				boolean clear = true;
				// If the package lookup fails, clear stays true, so the cache is wiped.
				try
				{
					PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
					if (oldVer.VersionCode == info.versionCode)
					{
						clear = false;
					}
				}
				catch (PackageManager.NameNotFoundException e)
				{
					e.printStackTrace();
				}
				if (clear)
				{
					synchronized (this)
					{
						try
						{
							// Lists every entry, including "info" and the files UrlSource
							// downloads into the same directory, so all are deleted before the new
							// info is saved.
							String[] names = this.cacheDir.list();
							for (String name : names)
							{
								File cached = new File(cacheDir, name);
								cached.delete();
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
					oldVer = new VersionInfo(context);
					oldVer.save(cacheDir);
				}
			}
			this.versionInfo = oldVer;
		}
	}

	/**
	 * Save bitmap in cache
	 */
	public void	store(Bitmap bitmap, ImageRequest context) throws IOException
	{
		synchronized (this)
		{
			// The version check runs first, so a pending clear happens before this file is written
			// rather than after.
			checkVersion();
			String filename = buildKey(context.source, context.width, context.height);
			File cachedFile = new File(getCacheDir(), filename);

			OutputStream out = new FileOutputStream(cachedFile);
			// An IOException from opening the stream propagates to the caller; ImageRequest.run
			// turns it into a fallback.
			bitmap.compress(quality.compressFormat, quality.compressQuality, out);

			out.flush();
			out.close();
		}
	}

	/**
	 * Trying to load image from cache
	 */
	public Bitmap loadCached(ImageRequest imageContext)
	{
		synchronized (this)
		{
			checkVersion();
			String filename = buildKey(imageContext.source, imageContext.width, imageContext.height);
			File cachedFile = new File(getCacheDir(), filename);
			if (!cachedFile.exists())
			{
				cachedFile = null;
			}

			if (cachedFile == null || !cachedFile.exists())
			{
				return null;
			}
			else
			{
				// Decodes at full stored size with default options, because the stored bitmap was
				// already scaled when it was written.
				return BitmapFactory.decodeFile(cachedFile.getAbsolutePath());
			}
		}
	}
}
