/*
 * Reuses ProductRepository's empty billing callbacks unchanged for the view-only pro screen.
 */
package app.products;

import androidx.fragment.app.FragmentActivity;

/**
 * The repository of the pro screen opened to show the products only.
 */
public final class ProViewOnlyRepository extends ProductRepository {
    public ProViewOnlyRepository(FragmentActivity activity) {
        super(activity);
    }
}
