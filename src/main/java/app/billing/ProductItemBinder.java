/*
 * Fills a ProductViewHolder from a ProductInfo and starts purchases for it. Subclasses supply
 * refresh and createDetails; getDetails builds the createDetails result once and caches it, and
 * its context is used for string lookups. isPurchasable and isOwned return false unless
 * overridden, and these flags decide which views bind shows. ItemClickListener calls
 * startPurchase, which either reports through the host or launches a BillingFlowLauncher on the
 * BillingManager.
 */
package app.billing;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import analytics.EventLogger;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.billing2.BillingFlowLauncher;
import app.billing2.BillingManager;
import app.purchase.ActivityBoundHelper;

public abstract class ProductItemBinder {
    public final ActivityBoundHelper host;
    public boolean ready;
    @Deprecated
    public EventLogger cachedDetails;

    /**
     * Only a BillingManager is accepted, which keeps the cast back to BillingManager in
     * startPurchase valid.
     */
    public ProductItemBinder(BillingManager host) {
        this.host = host;
    }

    public abstract EventLogger createDetails();

    public abstract void refresh();

    public boolean isPurchasable() {
        return false;
    }

    public boolean isOwned(String sku) {
        return false;
    }

    @SuppressWarnings("deprecation")
    public final EventLogger getDetails() {
        if (cachedDetails == null) {
            cachedDetails = createDetails();
        }
        return cachedDetails;
    }

    public void bind(final ProductInfo product, final ProductViewHolder holder) {
        String currentActionText;

        final ActivityBoundHelper host = this.host;

        // A cx: prefix is stripped, and the rest is hidden when empty or only whitespace. Without
        // the prefix, the text is hidden when empty or exactly one character. Example: cx:
        // followed by two spaces hides the view, and so does a lone dash.
        if (product.description.startsWith("cx:")) {
            holder.descriptionView.setText(product.description.substring(3));
            if (TextUtils.isEmpty(product.description.substring(3))) {
                holder.descriptionView.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(product.description.substring(3).trim())) {
                holder.descriptionView.setVisibility(View.GONE);
            } else {
                holder.descriptionView.setVisibility(View.VISIBLE);
            }

        } else {
            holder.descriptionView.setText(product.description);
            if (!TextUtils.isEmpty(product.description) && product.description.length() != 1) {
                holder.descriptionView.setVisibility(View.VISIBLE);
            } else {
                holder.descriptionView.setVisibility(View.GONE);
            }
        }

        if (isPurchasable()) {
            holder.priceView.setVisibility(View.GONE);
            holder.oldPriceView.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.GONE);
        } else {
            holder.priceView.setVisibility(View.VISIBLE);
            holder.priceView.setText(getPriceLabel(product));
            // Building a TrialState stores this product's price as the baseline the first time its
            // sku is seen, and the discount check then compares against it.
            final TrialState trialState = new TrialState(product, host.host);

            // display the lowered price next to the original one
            if (trialState.isTrialActive()) {
                holder.oldPriceView.setVisibility(View.VISIBLE);
                // The old price text comes from the stored baseline, falling back to the current
                // price text when none is stored.
                holder.oldPriceView.setText(trialState.prefs.getString(trialState.getTitleKey(), product.priceText));
                holder.cardView.setVisibility(View.VISIBLE);
                holder.discountView.setText(trialState.getDiscountLabel());
            } else {
                holder.oldPriceView.setVisibility(View.GONE);
                holder.cardView.setVisibility(View.GONE);
            }
        }

        String productType = product.productType;
        // Re-enabled on every bind because a recycled holder may still carry the disabled state
        // from an earlier row.
        holder.actionButton.setEnabled(true);
        final Button btCancel = holder.cancelButton;
        // Product types subs and 2 are both treated as subscriptions, here and in getPriceLabel.
        if ("subs".equals(productType) || "2".equals(productType)) {
            // subscriptions show empty labels
            isPurchasable();
            getDetails();
            getDetails();
            btCancel.setText("");
            btCancel.setVisibility(isPurchasable() ? View.VISIBLE : View.GONE);
            btCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Opens the store's subscription management page for this sku and the app's
                    // package.
                    Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + product.sku + "&package=" + host.host.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    btCancel.getContext().startActivity(intent);
                }
            });
            currentActionText = "";
        } else {
            if (isPurchasable()) {
                currentActionText = AppUtils.getString(StringIds2.tk_wky_wxn, getDetails().context);
            } else {
                currentActionText = AppUtils.getString(StringIds2.tk_wky_jvy, getDetails().context);
            }
            btCancel.setVisibility(View.GONE);
        }
        final Button action = holder.actionButton;
        action.setText(currentActionText);
        // A purchasable binder that is not ready keeps the button disabled, so no click reaches
        // startPurchase.
        if (isPurchasable()) {
            if (!ready) {
                action.setEnabled(false);
            }
        }
    }

    public final String getPriceLabel(ProductInfo product) {
        // Non-subscription types return priceText as is. Subscriptions with period P1M, P3M, P6M
        // or P1Y, compared ignoring case, get a trailing slash, so 4.99 with p1m gives 4.99/; any
        // other period returns priceText unchanged.
        if (!"subs".equals(product.productType) && !"2".equals(product.productType)) {
            return product.priceText;
        }
        if ("P1M".equalsIgnoreCase(product.period)) {
            getDetails();
            return product.priceText + "/";
        }
        if ("P3M".equalsIgnoreCase(product.period)) {
            getDetails();
            return product.priceText + "/";
        }
        if ("P6M".equalsIgnoreCase(product.period)) {
            getDetails();
            return product.priceText + "/";
        }
        if ("P1Y".equalsIgnoreCase(product.period)) {
            getDetails();
            return product.priceText + "/";
        }
        return product.priceText;
    }

    public void startPurchase(ProductInfo info) {
        // When ready and purchasable, the sku goes to host.showError. Otherwise the flow runs at
        // once if billing is connected, or is passed to startConnection.
        if (ready && isPurchasable()) {
            host.showError(info.sku);
        } else {
            BillingManager manager = (BillingManager) host;
            BillingFlowLauncher launcher = new BillingFlowLauncher(manager, info.sku, info.productType);
            if (manager.billingReady) {
                launcher.run();
            } else {
                manager.startConnection(launcher);
            }
        }
    }
}
