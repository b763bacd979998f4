/*
 * Groups dimension resource ids as non-final static ints: fast-scroll thickness, minimum range and
 * margin, plus the item touch helper limits for drag scroll and swipe-escape velocity.
 */
package app.recycler.res;

/** Dimension resource ids used by the recyclerview module. */
public final class RecyclerViewDimens {

  public static int fastscroll_default_thickness = 0x7F0700B4;
  public static int fastscroll_minimum_range = 0x7F0700B6;
  public static int item_touch_helper_max_drag_scroll_per_frame = 0x7F0700BF;
  public static int fastscroll_margin = 0x7F0700B5;
  public static int item_touch_helper_swipe_escape_max_velocity = 0x7F0700C0;
  public static int item_touch_helper_swipe_escape_velocity = 0x7F0700C1;
}
