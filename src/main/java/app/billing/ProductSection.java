/*
 * Pairs the adapter holding the row items with the sku-to-binder map, wrapped in a LocaleResolver;
 * ItemClickListener reads both on each click.
 */
package app.billing;

import java.util.LinkedHashMap;

import app.purchase.ProductListAdapter;

public final class ProductSection implements ProductViewHolder.ProductCallback {
    public final ListDataSource repository;
    public final LocaleResolver helper;

    public ProductSection(ProductListAdapter repo, final LinkedHashMap<String, ProductItemBinder> map) {
        this.repository = repo;
        this.helper = new LocaleResolver(map);
    }
}
