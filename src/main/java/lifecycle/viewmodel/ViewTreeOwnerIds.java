package lifecycle.viewmodel;

/**
 * Resource id of the view tag that holds the view model store owner.
 */
public final class ViewTreeOwnerIds
{
	/**
	 * Not final, so readers see whatever value it holds at read time.
	 */
	public static int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
}
