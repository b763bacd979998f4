/*
 * Adds a radio button for each entry in the product's options, placed in the holder's
 * extraContainer. The binder keeps one selected option and one items list across binds, both taken
 * from the first product bound. Checking a button replaces selected by matching its sku tag in
 * items, and startPurchase buys selected rather than the clicked row's product. Owned options are
 * shown disabled and, for subscriptions, make a button to the store's subscription page visible.
 */
package app.billing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.lifecycle.MiscHelpers;

import java.util.ArrayList;
import java.util.List;

import app.billing2.BillingFlowLauncher;
import app.billing2.BillingManager;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.purchase.ActivityBoundHelper;
import app.resources4.ThemeAttrs;

public abstract class RadioProductBinder extends ProductItemBinder {
    public AppCompatRadioButton[] radioButtons;
    public ProductInfo selected;
    public List<ProductInfo> items;
    public boolean purchasePending = false;

    public RadioProductBinder(BillingManager host) {
        super(host);
    }

    /**
     * Hook run after the buttons are built and checked, before the notice text and labels are set;
     * it does nothing by default.
     */
    public void onBound(ProductViewHolder holder) {
    }

    @Override
    public void bind(ProductInfo product, ProductViewHolder holder) {
        super.bind(product, holder);
        final LinearLayout rbtGroup = holder.extraContainer;
        // The holder is recycled, so views from the previous bind are removed before new ones are
        // added.
        rbtGroup.removeAllViews();

        final ProductInfo selectedProduct = selected;
        final ArrayList _items = product.options;
        // selected and items are set only while selected is null, so later binds keep the first
        // product's choice and list for the checked-change listener.
        if (selectedProduct == null) {
            selected = product;
            items = _items;
        }

        final ActivityBoundHelper host = this.host;
        RadioGroup rg = new RadioGroup(host.host);
        // A fresh array for each bind, indexed like _items, so radioButtons[i] always belongs to
        // option i.
        this.radioButtons = new AppCompatRadioButton[_items.size()];

        for (int i = 0; i < _items.size(); i++) {
            final ProductInfo item = (ProductInfo) _items.get(i);
            AppCompatRadioButton b = new AppCompatRadioButton(host.host, null);
            radioButtons[i] = b;
            b.setClickable(true);
            TextView tv2 = radioButtons[i];
            Context context = host.host;
            TypedValue tv = new TypedValue();
            context.getTheme().resolveAttribute(ThemeAttrs.colorPrimary, tv, true);
            tv2.setTextColor(tv.data);
            radioButtons[i].setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            DisplayMetrics dm = host.host.getResources().getDisplayMetrics();
            // Converts 48 dp to pixels for the current density; at density 2.0 this gives 96 px.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, dm);
            radioButtons[i].setMinHeight(height);
            radioButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            TextView tv3 = radioButtons[i];
            tv3.setTypeface(tv3.getTypeface(), Typeface.BOLD);
            TypedValue outValue = new TypedValue();
            host.host.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            radioButtons[i].setBackgroundResource(outValue.resourceId);
            // An owned option shows its price with a suffix and is disabled, so it can't be
            // chosen.
            if (isOwned(item.sku)) {
                if ("subs".equals(product.productType) || "2".equals(product.productType)) {
                    getDetails();
                    radioButtons[i].setText(getPriceLabel(item) + " ()");
                } else {
                    radioButtons[i].setText(getPriceLabel(item) + " ("
                            + AppUtils.getString(StringIds2.tk_wky_avpkzqavx, getDetails().context).toLowerCase() + ")");
                }

                radioButtons[i].setEnabled(false);
            } else {
                final TrialState trialState = new TrialState(item, host.host);
                String label = getPriceLabel(item);
                if (trialState.isTrialActive()) {
                    // An active lowered price is appended, so a label of 4.99 becomes 4.99 (-20%).
                    label = MiscHelpers.newBuilder(label, " (").append(trialState.getDiscountLabel()).append(")").toString();
                }
                radioButtons[i].setText(label);
            }
            // The sku tag lets the listener find the ProductInfo behind a checked button.
            radioButtons[i].setTag(item.sku);

            radioButtons[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only the newly checked button acts; the button the group unchecks is
                    // ignored.
                    if (isChecked) {
                        String sku = (String) buttonView.getTag();
                        // On a match, selected moves to that option and the price view shows its
                        // priceText; with no match, selected stays unchanged.
                        for (int i = 0; i < items.size(); i++) {
                            ProductInfo ir = (ProductInfo) items.get(i);
                            if (ir.sku.equals(sku)) {
                                selected = (ProductInfo) items.get(i);
                                holder.priceView.setText(((ProductInfo) items.get(i)).priceText);
                                break;
                            }
                        }
                    }
                }
            });

            rg.addView(radioButtons[i], i, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // check the selected option, or else the first one not owned
        String expiredSku = "";
        // n turns 1 when any option is owned, and expiredSku ends as the sku of the last owned
        // option.
        int n = 0;
        boolean check1stRadio = true;
        for (int i = 0; i < _items.size(); i++) {
            ProductInfo radio = (ProductInfo) _items.get(i);
            if (isOwned(radio.sku)) {
                n = 1;
                expiredSku = radio.sku;
            } else if (selected.sku.equals(radio.sku)) {
                radioButtons[i].setChecked(true);
                check1stRadio = false;
            }
        }
        // When no non-owned option matches selected, the first option not owned is checked.
        // Example: with A owned, B and C free, and a selected X that is absent, B is checked; if
        // every option is owned, none is checked.
        if (check1stRadio) {
            for (int i = 0; i < _items.size(); i++) {
                ProductInfo radio = (ProductInfo) _items.get(i);
                if (!isOwned(radio.sku)) {
                    radioButtons[i].setChecked(true);
                    break;
                }
            }
        }
        onBound(holder);

        // The notice text is added only when its string is non-empty and the type is inapp, 0 or
        // 1, with 16 dp of top padding. It lands above the radio group, which is added last.
        if (!TextUtils.isEmpty(AppUtils.getString(StringIds2.tk_wky_xbyAdMbtbAfYceWbvu, getDetails().context)) &&
                ("inapp".equals(product.productType) || "0".equals(product.productType) || "1".equals(product.productType))) {
            TextView tv = new TextView(host.host);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setText(AppUtils.getString(StringIds2.tk_wky_xbyAdMbtbAfYceWbvu, getDetails().context));
            DisplayMetrics dm = host.host.getResources().getDisplayMetrics();
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
            tv.setPadding(0, padding, 0, 0);
            rbtGroup.addView(tv);
        }
        String productType = product.productType;
        final Button btCancel = holder.cancelButton;
        // manage subscription button, shown when an option is owned
        if ("subs".equals(productType) || "2".equals(productType)) {
            getDetails();
            btCancel.setText("");
            // For subscriptions the manage button shows only when some option is owned, and it
            // opens the store page for expiredSku.
            btCancel.setVisibility(n != 0 ? View.VISIBLE : View.GONE);
            final String ownedSku = expiredSku;
            btCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + ownedSku + "&package=" + host.host.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    btCancel.getContext().startActivity(intent);
                }
            });
        } else {
            btCancel.setVisibility(View.GONE);
        }

        final Button action = holder.actionButton;
        // purchasePending picks the label. Unset gives the tk_wky_avpkzqa string; set gives an
        // empty label for subs or 2 and the tk_wky_jvy string for other types.
        if (!purchasePending) {
            action.setText(AppUtils.getString(StringIds2.tk_wky_avpkzqa, getDetails().context));
        } else if ("subs".equals(productType) || "2".equals(productType)) {
            if (n != 0) {
                getDetails();
                action.setText("");
            } else {
                getDetails();
                action.setText("");
            }

        } else {
            action.setText(AppUtils.getString(StringIds2.tk_wky_jvy, getDetails().context));
        }

        rbtGroup.addView(rg);
        // INVISIBLE rather than GONE keeps the price view's space while the radio labels carry the
        // prices, overriding the visibility set by super.bind.
        holder.priceView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void startPurchase(ProductInfo info) {
        if (ready && isPurchasable()) {
            host.showError(selected.sku);
        } else {
            ProductInfo product = selected;
            BillingManager manager = (BillingManager) host;
            BillingFlowLauncher launcher = new BillingFlowLauncher(manager, product.sku, product.productType);
            if (manager.billingReady) {
                launcher.run();
            } else {
                manager.startConnection(launcher);
            }
        }
    }
}
