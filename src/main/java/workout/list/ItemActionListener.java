package workout.list;

/**
 * The listener a days-list row reports its clicks to; the fragment's ListItemActionListener is
 * the one kind there is.
 */
public interface ItemActionListener {
}
