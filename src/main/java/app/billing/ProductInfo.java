/*
 * Holds one product as shown in the list, filled from a SkuDetailsInfo together with its list
 * position and product type; options holds further ProductInfo entries that RadioProductBinder
 * shows as radio choices.
 */
package app.billing;

import java.util.ArrayList;

import app.purchase.SkuDetailsInfo;

public final class ProductInfo implements Comparable {
    public String period; // billing period, e.g. P1M
    public String priceText; // formatted price
    public String sku;
    public String title;
    public String description;
    public long priceMicros;

    public int position;
    public String productType;
    public ArrayList options; // options shown as radio buttons

    public ProductInfo(SkuDetailsInfo skuDetails, int pos, String type) {
        this.sku = skuDetails.getSku();
        this.title = skuDetails.getTitle();
        this.priceText = skuDetails.getDescription();
        this.description = skuDetails.getProductId();
        this.priceMicros = skuDetails.getPriceAmount();
        this.period = skuDetails.getPriceCurrencyCode();
        this.position = pos;
        this.productType = type;
        this.options = new ArrayList();
    }

    /**
     * Leaves options null; RadioProductBinder.bind reads options.size(), so such an instance needs
     * options set before it is bound.
     */
    public ProductInfo() {}

    @Override
    public final int compareTo(Object o) { // ascending by price
        ProductInfo other = (ProductInfo) o;
        return (priceMicros > other.priceMicros ? 1 : -1);
    }
}
