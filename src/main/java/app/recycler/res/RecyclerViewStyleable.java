package app.recycler.res;

/** Exposes the RecyclerView styleable resources. */
public final class RecyclerViewStyleable {

  /**
   * Attribute ids that can be used with a RecyclerView. The {@code RecyclerView_*} fields below
   * are offsets into this array.
   */
  public static int[] RecyclerView = {
          0x010100c4,
          0x010100eb,
          0x010100f1,
          0x7f04022e,
          0x7f04022f,
          0x7f040230,
          0x7f040231,
          0x7f040232,
          0x7f0402d5,
          0x7f040420,
          0x7f040465,
          0x7f04046b
  };
  /**
   * Each index is a position in RecyclerView; the array is sorted by id, so the three framework
   * attributes come first.
   */
  public static int RecyclerView_android_orientation = 0;
  public static int RecyclerView_android_clipToPadding = 1;
  public static int RecyclerView_android_descendantFocusability = 2;
  /**
   * For example, index 3 holds 0x7f04022e, the same id as RecyclerViewAttrs.fastScrollEnabled.
   */
  public static int RecyclerView_fastScrollEnabled = 3;
  public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
  public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
  public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
  public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
  public static int RecyclerView_layoutManager = 8;
  public static int RecyclerView_reverseLayout = 9;
  public static int RecyclerView_spanCount = 10;
  public static int RecyclerView_stackFromEnd = 11;
}
