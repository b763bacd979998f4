/*
 * Reuses ProductRepository's empty billing callbacks unchanged for the ads-consent pro screen.
 */
package app.products;

import androidx.fragment.app.FragmentActivity;

/**
 * The repository of the pro screen opened from the ads-consent flow.
 */
public final class AdsConsentRepository extends ProductRepository {
    public AdsConsentRepository(FragmentActivity activity) {
        super(activity);
    }
}
