package app.promo;

/**
 * Simple object to hold an ad's information.
 */
public final class PromoAppInfo {
	/**
	 * Kept as text; the row shows it followed by the downloads string.
	 */
	public String downloadCount;
	public int iconResId;
	public String link;
	public double rating;
	public String summary;
	public String title;
}
