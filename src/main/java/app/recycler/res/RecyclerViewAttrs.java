/*
 * Holds attribute resource ids as non-final static ints. Every field except recyclerViewStyle also
 * appears in RecyclerViewStyleable.RecyclerView, whose matching RecyclerView_* offsets locate that
 * attribute in a resolved array.
 */
package app.recycler.res;

/** Attribute resource ids used by RecyclerView. */
public final class RecyclerViewAttrs {

  public static int recyclerViewStyle = 0x7F04041A;
  public static int stackFromEnd = 0x7F04046B;
  public static int fastScrollEnabled = 0x7F04022E;
  public static int fastScrollVerticalThumbDrawable = 0x7F040231;
  public static int layoutManager = 0x7F0402D5;
  public static int fastScrollVerticalTrackDrawable = 0x7F040232;
  public static int spanCount = 0x7F040465;
  public static int fastScrollHorizontalTrackDrawable = 0x7F040230;
  public static int reverseLayout = 0x7F040420;
  public static int fastScrollHorizontalThumbDrawable = 0x7F04022F;
}
