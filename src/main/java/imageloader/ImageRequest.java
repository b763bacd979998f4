/*
 * Loads one bitmap for one target at a fixed size and hands it to the UI thread. run tries the
 * memory cache, then the disk cache, then a full decode from the source; a decoded result is
 * written back to whichever caches are enabled. deliver passes the result to the main thread
 * through the loader's handler. Both run and the delivery task stop early when loader.catchedUp is
 * set, or when the loader now maps the target to a different request, so reused views do not show
 * stale images. Exceptions end in showFallback, and errors such as running out of memory trigger
 * one delayed retry.
 */
package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Looper;

import imageloader.ImageRequest2.ScaleType;

import java.io.IOException;
import java.text.NumberFormat;

/**
 * Contains all data required to load image from source.
 * One ImageRequest is bound to only one ImageTarget and has exactly one load request (one source-quality)
 */
public final class ImageRequest implements Runnable
{
	public interface RequestListener
	{
		void onStart();

		void onSuccess();

		void onFailure();
	}

	/**
	 * The builder supplies the loader, target, listener, bitmap config and scale type used
	 * throughout this request.
	 */
	public final ImageRequest2	builder;
	public final Context		context;
	public final RequestManager loader;
	public final ImageTarget	target;
	public final RequestListener listener;
	public final int			width;
	public final int			height;

	public final ImageSource	source;
	/**
	 * Set before the single retry is scheduled, so a second failure of the same request is not
	 * retried.
	 */
	public boolean				retried	= false;

	public ImageRequest(ImageRequest2 builder, ImageSource source, int w, int h)
	{
		this.builder = builder;
		loader	= builder.loader;
		context = loader.context;
		target = builder.target;
		listener = builder.listener;
		width = w;
		height = h;
		this.source = source;
	}

	/**
	 * Requests are equal when width, height and source are equal; target and listener are ignored.
	 * This lets isSuperseded compare this request with the one the loader currently holds for the
	 * same target.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (obj == null || ImageRequest.class != obj.getClass()) return false;

		ImageRequest other = (ImageRequest) obj;
		if (height != other.height) return false;
		if (width != other.width) return false;
		if (!source.equals(other.source)) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		// Example: width 100, height 50 and source hash 7 give (100*31+50)*31+7 = 97657.
		final int prime = 31;
		int result = width;
		result = prime * result + height;
		result = prime * result + source.hashCode();
		return result;
	}

	/**
	 * Render and send bitmap to UI thread
	 */
	public void deliver(Bitmap bitmap)
	{
		try
		{
			// Once the loader is catchedUp, results are dropped without notifying the listener.
			if (loader.catchedUp)
			{
				return;
			}
			RequestManager requestLoader = builder.loader;
			DeliverTask task = new DeliverTask(bitmap, this);
			// Off the main thread the task is posted to the loader's handler; on the main thread
			// it runs at once.
			if (Looper.getMainLooper().getThread() != Thread.currentThread())
			{
				requestLoader.handler.post(task);
			}
			else
			{
				task.run();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			showFallback(e);
		}
	}

	private static final class DeliverTask implements Runnable
	{
		private final ImageRequest	context;
		private final Bitmap				bitmap;

		public DeliverTask(Bitmap bitmap, ImageRequest context)
		{
			this.context = context;
			this.bitmap = bitmap;
		}

		@Override
		public void run()
		{
			// The checks repeat here because the state can change between posting the task and
			// running it on the main thread.
			if (context.loader.catchedUp)
			{
				return;
			}
			if (context.isSuperseded())
			{
				return;
			}
			// A null bitmap skips the target but still reports onSuccess to the listener.
			if (bitmap != null)
			{
				context.builder.target.onBitmapReady(context.source, bitmap);
			}
			if (context.listener != null)
			{
				context.listener.onSuccess();
			}
		}
	}

	/**
	 * Render and send Fallback bitmap to UI thread
	 */
	public void showFallback(Exception e)
	{
		try
		{
			if (loader.catchedUp)
			{
				return;
			}

			// A zero placeholderResId means there is no placeholder, so nothing is shown and
			// onFailure is not called.
			if (loader.placeholderResId != 0)
			{
				// The placeholder is decoded at the request size with CENTER, which in decode only
				// ever shrinks the image and keeps its aspect ratio.
				final Bitmap	fallback	= decode(new ResourceSource(loader.placeholderResId, context), width, height, ScaleType.CENTER);
				RequestManager requestLoader = builder.loader;
				Runnable task = new Runnable()
				{
					@Override
					public void run()
					{
						ImageRequest container = ImageRequest.this;
						if (container.loader.catchedUp)
						{
							return;
						}

						if (fallback != null)
						{
							container.builder.target.onBitmapReady(container.source, fallback);
						}
						if (container.listener != null)
						{
							container.listener.onFailure();
						}
					}
				};
				if (Looper.getMainLooper().getThread() != Thread.currentThread())
				{
					requestLoader.handler.post(task);
				}
				else
				{
					task.run();
				}
			}
		}
		catch (Exception fallbackException)
		{
			// Any failure while building or showing the fallback is printed and otherwise ignored,
			// so this method never throws an Exception.
			fallbackException.printStackTrace();
		}
	}

	/**
	 * Checks if user still be interested in loading this bitmap
	 */
	public boolean isSuperseded()
	{
		boolean result = false;
		RequestManager loader = this.loader;
		ImageTarget target = this.target;
		synchronized (loader)
		{
			// Without reuseImageViews a request is never superseded. The lookup runs while holding
			// the loader's lock.
			if (loader.reuseImageViews)
			{
				// When the loader holds no request for the target, this request is still treated
				// as wanted.
				ImageRequest currentContext = loader.findRequest(target);
				if (currentContext != null)
				{
					boolean sameImage = this.equals(currentContext);
					if (!sameImage)
					{
						result = true;
					}
				}
			}
		}
		return result;
	}

	public Bitmap decode(ImageSource meta, int w, int h, ScaleType scale)  throws IOException
	{
		Bitmap bitmap;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inPreferredConfig applies to both the bounds pass and the pixel pass below.
		options.inPreferredConfig = builder.config;

		// prepare must run first, because UrlSource downloads its file here and its decode reads
		// that file.
		meta.prepare(this);

		if (!scale.equals(ScaleType.NON))
		{
			// In this bounds-only pass, decode returns no bitmap but fills outWidth and outHeight.
			options.inJustDecodeBounds = true;
			bitmap = meta.decode(options);
			int imageHeight = options.outHeight;
			int imageWidth = options.outWidth;

			// Determine required rotation
			int rotationDegrees = 0;
			{
				ExifInterface exif = meta.getExif();
				NumberFormat sizeFormatter = SizeFormat.formatter;
				if (exif != null)
				{
					// Only the three pure rotation values are recognised; flips and any other
					// value leave the rotation at 0.
					int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		            if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
		            {
		            	rotationDegrees = 90;
		            }
		            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
		            {
		            	rotationDegrees = 180;
		            }
		            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
		            {
		            	rotationDegrees = 270;
		            }
				}
			}

			// Determine required subsample size
			int inSampleSize = 1;
			int sampleReqWidth = w;
			int sampleReqHeight = h;
			// Example: a 4000x3000 image, a 1000x1000 request and no rotation give ratios 4.0 and
			// 3.0, and the smaller one floored gives inSampleSize 3. For 90 or 270 degrees the
			// image sides are swapped before dividing. A ratio below 1, as for 1200x900 into
			// 1000x1000, floors to 0, which BitmapFactory treats like 1.
			if (imageHeight > sampleReqHeight || imageWidth > sampleReqWidth)
			{
				float widthRatio = rotationDegrees == 90 || rotationDegrees == 270 ? imageHeight : imageWidth;
				widthRatio /= sampleReqWidth;
				float heightRatio = rotationDegrees == 90 || rotationDegrees == 270 ? imageWidth : imageHeight;
				heightRatio /= sampleReqHeight;

				float ratio = (float)Math.floor(widthRatio > heightRatio ? heightRatio : widthRatio);
				inSampleSize = (int) ratio;
			}
			options.inSampleSize = inSampleSize;
			options.inJustDecodeBounds = false;
			// The second pass decodes the actual pixels at the chosen sample size.
			bitmap = meta.decode(options);

			if (!scale.equals(ScaleType.NON))
			{
				// Scale/crop image. Optionally rotate

				int iw = bitmap.getWidth();
				int ih = bitmap.getHeight();
				Matrix matrix = new Matrix();
				float scaleX, scaleY, scaleXY;
				int shiftX = 0, shiftY = 0;
				int cropWidth = iw;
				int cropHeight = ih;

				// The image is scaled by the larger ratio and the other side is cropped around the
				// centre. Example: a 1000x500 bitmap and a 200x200 request give scaleX 0.2 and
				// scaleY 0.4, so the scale is 0.4, cropWidth is ceil(0.5*1000)=500 and shiftX is
				// 250, which yields a 200x200 result. For 90 or 270 degrees the request sides are
				// swapped to match the unrotated bitmap.
				if (scale.equals(ScaleType.CENTER_CROP))
				{
					scaleX = (float)(rotationDegrees == 90 || rotationDegrees == 270 ? sampleReqHeight : sampleReqWidth)/iw;
					scaleY = (float)(rotationDegrees == 90 || rotationDegrees == 270 ? sampleReqWidth : sampleReqHeight)/ih;

					if (scaleX > scaleY)
					{
						scaleXY = scaleX;
						cropHeight = (int) Math.ceil((scaleY/scaleX)*ih);
						shiftY = (ih - cropHeight)/2;
					}
					else
					{
						scaleXY = scaleY;
						cropWidth = (int) Math.ceil((scaleX/scaleY)*iw);
						shiftX = (iw - cropWidth)/2;
					}
					matrix.preScale(scaleXY, scaleXY);
				}
				else
				{
					if (scale.equals(ScaleType.CENTER_LOWER_RATIO))
					{
						// Uses the smaller ratio, so the whole image fits inside the request; this
						// can also enlarge it.
						scaleX = (float)sampleReqWidth/iw;
						scaleY = (float)sampleReqHeight/ih;
						if (scaleX < scaleY)
						{
							scaleXY = scaleX;
						}
						else
						{
							scaleXY = scaleY;
						}
						matrix.preScale(scaleXY, scaleXY);
					}
					else if (scale.equals(ScaleType.SCALE_ONLY_DOWNSIZE))
					{
						scaleX = (float)sampleReqWidth/iw;
						scaleY = (float)sampleReqHeight/ih;
						if (scaleX < scaleY)
						{
							scaleXY = scaleX;
						}
						else
						{
							scaleXY = scaleY;
						}
						// Example: a 400x300 bitmap and an 800x800 request give 2.0, so the
						// decoded bitmap is returned as is, with no copy and no rotation.
						if (scaleXY < 1)
						{
							// Do scale bitmap to view size only if source bitmap more than view size
							matrix.preScale(scaleXY, scaleXY);
						}
						else
						{
							// Do nothing. Skip matrix part
							return bitmap;
						}
					}
					else if (scale.equals(ScaleType.CENTER_TO_WIDTH))
					{
						// Scales so the displayed width equals the request width. Example: a
						// 600-wide bitmap and a 300 request give 0.5, and the height follows the
						// same factor.
						scaleXY = (float)sampleReqWidth/((rotationDegrees == 90 || rotationDegrees == 270)? ih : iw);
						matrix.preScale(scaleXY, scaleXY);
					}
					else if (sampleReqWidth != 0 && sampleReqHeight != 0 && (sampleReqWidth != iw || sampleReqHeight != ih))
					{
						// Scale at least one dimension for perfect fit
						float scaleWidth = (float)sampleReqWidth 	/ ((rotationDegrees == 90 || rotationDegrees == 270)? ih : iw);
						float scaleHeight = (float)sampleReqHeight 	/ ((rotationDegrees == 90 || rotationDegrees == 270)? iw : ih);
				        // Other scale types, CENTER included, take the larger ratio and only
				        // shrink. Example: 800x400 into 200x200 gives 0.25 and 0.5, so the scale
				        // is 0.5 and the result is 400x200. An exact size match or a zero request
				        // side leaves the matrix unscaled.
				        float scaleBitmap = Math.max(scaleWidth, scaleHeight);
				        if (scaleBitmap < 1)
				        {
					        matrix.preScale(scaleBitmap, scaleBitmap);
				        }
					}
				}

				if (rotationDegrees != 0)
				{
					// Rotation goes into the same matrix, so a single createBitmap call does the
					// crop, scale and rotation together.
					matrix.preRotate(rotationDegrees);
				}

				Bitmap tmp = bitmap;
				bitmap = Bitmap.createBitmap(tmp, shiftX, shiftY, cropWidth, cropHeight, matrix, true);
				// createBitmap can return the same instance when nothing changes. Recycling only a
				// distinct source avoids recycling the bitmap being returned.
				if (tmp != bitmap)
				{
					tmp.recycle();
				}
			}
		}
		else
		{
			bitmap = meta.decode(options);
		}
		return bitmap;
	}

	@Override
	public void run()
	{
		ImageRequest imageContext = this;
		RequestManager	loader = imageContext.loader;

		try
		{
			// Cancel if loader is catched up
			if (loader.catchedUp)
			{
				return;
			}

			// From now view still may be reused. We are need to check this situation at any time
			if (isSuperseded())
			{
				return;
			}

			Bitmap bitmap;
			ImageCache imageCache = builder.loader.imageCache;
			MemoryCache memoryCache = builder.loader.memoryCache;

			// Try to use in-memory cache
			bitmap = builder.loadMemory(imageContext);
			// A memory hit is delivered directly and not written to any cache again.
			if (bitmap != null)
			{
				deliver(bitmap);
				return;
			}

			// Try to use file disk cache
			if (builder.loader.diskCacheEnabled)
			{
				bitmap = imageCache.loadCached(imageContext);
			}

			// If cache fails, do full load and decode.
			// At this point bitmap still may be scaled up and then cached
			if (bitmap == null)
			{
				// Reached on a disk miss, or when disk caching is off, since bitmap still holds
				// the null result of the memory lookup.
				bitmap = decode(imageContext.source, imageContext.width, imageContext.height, builder.scaleType);

				// Cache
				if (builder.loader.diskCacheEnabled)
				{
					// Stores the scaled result so later requests with the same source and size
					// skip decoding.
					imageCache.store(bitmap, imageContext);
				}
			}

			// Cache in memory
			if (builder.loader.memoryCacheEnabled)
			{
				// Disk hits and fresh decodes both go into the memory cache.
				memoryCache.put(bitmap, imageContext);
			}

			if (bitmap != null)
			{
				deliver(bitmap);
			}
			else
			{
				// A null bitmap becomes an exception, so the handler below shows the fallback.
				throw new NullPointerException("Can't create bitmap");
			}
		}
		catch(Exception e)
		{
			// Exceptions are handled here first, so only Errors and other Throwables reach the
			// retry path below.
			e.printStackTrace();
			showFallback(e);
		}
		catch(Throwable t)
		{
			// Errors such as OutOfMemoryError end up here

			loader.trimMemory();

			// Last chance
			System.gc();

			// Try again after 500 ms
			if (!retried && loader.retryWhenFailed)
			{
				// The flag is set even when catchedUp prevents scheduling, so no later failure
				// retries.
				retried = true;
				if (!loader.catchedUp)
				{
					// DelayedRunnable sleeps 500 ms on the executor thread, then reruns this
					// request from the start, cache lookups included.
					DelayedRunnable task = new DelayedRunnable(imageContext);
					loader.executor.execute(task);
				}
			}
		}
	}
}
