/*
 * Read-only access to one product's store details; SkuDetailsResponseHandler reads products
 * through it when filtering and grouping them.
 */
package app.purchase;

public interface SkuDetailsInfo {
    String getTitle();
    String getSku();
    String getPriceCurrencyCode();
    String getProductId();
    String getDescription();
    long getPriceAmount();
}
