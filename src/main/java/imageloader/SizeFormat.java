/*
 * Formats byte counts as megabytes with exactly two decimals in the default locale.
 */
package imageloader;

import java.text.NumberFormat;

public final class SizeFormat
{
	/**
	 * Number formatter
	 */
	public static final NumberFormat formatter = NumberFormat.getNumberInstance();

	static
	{
		formatter.setMaximumFractionDigits(2);
		formatter.setMinimumFractionDigits(2);
	}

	public static String formatMegabytes(long sizeBytes)
	{
		// Example: 1572864 bytes is 1.5 MB, which formats as 1.50.
		return formatter.format(sizeBytes/1024.0/1024.0);
	}
}
