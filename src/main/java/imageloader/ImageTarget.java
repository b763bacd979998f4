package imageloader;

import android.graphics.Bitmap;

/**
 * A target reports its size first, then receives the loaded or fallback bitmap through
 * onBitmapReady.
 */
public interface ImageTarget
{
	interface SizeListener
	{
		/**
		 * Called just before loading image when dimensions of target are defined
		 */
		void onSizeDetermined(int width, int height);
	}

	/**
	 * Called just before loading image. Use this to set dimensions of target image.
	 */
	void setOnDetermineSizeListener(SizeListener listener);

	/**
	 * Called when bitmap loaded and ready to be rendered
	 */
	void onBitmapReady(ImageSource source, Bitmap bitmap);
}
