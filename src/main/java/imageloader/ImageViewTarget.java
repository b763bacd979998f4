/*
 * Adapts an ImageView as a load target. It reports the view's size at once if the view is already
 * measured, or after its first layout otherwise, and sets the loaded bitmap on the view. The view
 * is held through a SoftReference, so once it has been cleared, size requests and bitmaps are
 * silently ignored. The hash code and the text description are captured once, at construction.
 */
package imageloader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewTarget implements ImageTarget
{
	public final SoftReference<ImageView> viewRef;
	public final int viewHash;
	public final String description;

	public ImageViewTarget(ImageView view)
	{
		viewRef = new SoftReference<ImageView>(view);
		viewHash = view.hashCode();

		// Build string view once for toString() calls
		StringBuilder builder = new StringBuilder();
		builder.append(view.getClass().getSimpleName());
		builder.append("[");
		String viewName = null;
		try
		{
			int id = view.getId();
			Resources res = view.getContext().getResources();
			// A view without a resolvable id throws here; the name then stays null and the
			// description reads "ImageView[null]".
			viewName = res.getResourceName(id);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		builder.append(viewName);
		builder.append("]");
		description = builder.toString();
	}

	@Override
	public void setOnDetermineSizeListener(final SizeListener listener)
	{
		if (viewRef.get() != null)
		{
			final ImageView view = viewRef.get();
			int width = view.getWidth();
			int height = view.getHeight();
			// A measured view reports at once. The listener must be an ImageRequest2.SizeListener,
			// or the casts fail.
			if (width != 0 && height != 0)
			{
				((ImageRequest2.SizeListener)listener).onSizeDetermined(width, height);
			}
			else
			{
				// Wait for layout to get the size
				view.addOnLayoutChangeListener(new LayoutListener(view, (ImageRequest2.SizeListener)listener));
			}
		}
	}

	@Override
	public int hashCode()
	{
		return viewHash;
	}

	@Override
	public String toString()
	{
		return description;
	}

	private static final class LayoutListener
		implements View.OnLayoutChangeListener
	{
		private final ImageView view;
		private final SizeListener listener;

		public LayoutListener(ImageView view, ImageRequest2.SizeListener listener)
		{
			this.view = view;
			this.listener = listener;
		}

		@Override
		public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
		{
			int width = view.getWidth();
			int height = view.getHeight();
			// Either side above zero is enough, so a reported size can have one zero side. The
			// listener is removed before the callback, so it fires only once.
			if (width > 0 || height > 0)
			{
				view.removeOnLayoutChangeListener(this);
				listener.onSizeDetermined(width, height);
			}
		}
	}

	@Override
	public void onBitmapReady(ImageSource source, Bitmap bitmap)
	{
		if (viewRef.get() != null)
		{
			ImageView view = viewRef.get();
			view.setImageBitmap(bitmap);
		}
	}
}
