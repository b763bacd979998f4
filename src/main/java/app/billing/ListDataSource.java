package app.billing;

/**
 * The product list as a ProductSection, ItemClickListener and SpacingDecoration hold it; each casts
 * it back to the ProductListAdapter that carries the items.
 */
public interface ListDataSource {
}
