package app.styleable;

/**
 * Helper class for getting symbolic references to stylable properties
 * in the xml files.
 */
public final class ViewPager2Styleable {
    /**
     * Left at 0, which is the position of android.R.attr.orientation in the ViewPager2 array.
     */
    public static int ViewPager2_android_orientation;
    public static int[] ViewPager2 = new int[]{android.R.attr.orientation};
}
