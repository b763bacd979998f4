package imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

/**
 * Interface for image source types: file, resource, URL.
 * Can be used for custom sources
 */
public interface ImageSource
{
	/**
	 * Prepare source data before decoding
	 */
	void prepare(ImageRequest context);

	/**
	 * Return MetaData, associated with specified source
	 */
	ExifInterface getExif();

	/**
	 * Decode bitmap from data applied in prepare()
	 */
	Bitmap decode(BitmapFactory.Options options);

}
