/*
 * @Before opens screen 38 and keeps the activity and the UpgradeFragment. details() builds a k_2
 * from product-details JSON with a one-time price. The first test hands a list of these straight
 * to a SkuDetailsResponseHandler and then checks both the items it builds and the rendered row.
 * The second test signs a purchase with a generated key and broadcasts it, showing that only the
 * manager holding that key's public half owns the product.
 */
package app.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.a0_2;
import com.android.billingclient.api.k_2;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.billing.ProductInfo;
import app.billing.ProductViewHolder;
import app.billing2.BillingManager;
import app.ids.StringIds2;
import app.launch.AppStart;
import app.notification.compat.AppUtils;
import app.products.ProductRepository;
import app.products.UpgradeGroup1;
import app.purchase.SkuDetailsResponseHandler;

/**
 * The upgrade screen (38) in the home activity, over the billing stand-in: product details and
 * purchases reach it only through the test's own calls.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeFragmentTest {
    AppStart start = new AppStart();
    FragmentActivity activity;
    UpgradeFragment fragment;

    @Before
    public void openScreen() throws Exception {
        activity = start.startHome();
        start.home.helper.fragmentChanger.showFragmentById(38);
        start.settle();
        fragment = (UpgradeFragment) start.screen();
    }

    String sku(int id) {
        // Product ids come from string resources, so they match the ids the screen itself looks
        // up.
        return AppUtils.getString(id, activity);
    }

    static k_2 details(String id, String title, String description, long micros) throws Exception {
        // The label is micros divided by one million plus " EUR". For example, 2000000 gives "2.0
        // EUR", the label checked on the main radio below.
        JSONObject offer = new JSONObject().put("formattedPrice", (micros / 1000000.0) + " EUR").put("priceAmountMicros", micros);
        return new k_2(new JSONObject().put("productId", id).put("type", "inapp").put("title", title)
                .put("description", description).put("oneTimePurchaseOfferDetails", offer).toString());
    }

    @Test
    public void productListKeepsPricedCxProductsGroupedInMapOrder() throws Exception {
        String one = sku(StringIds2.jxj_nxoiue1), two = sku(StringIds2.jxj_nxoiue2), three = sku(StringIds2.jxj_nxoiue3);
        ArrayList answer = new ArrayList();
        // An option before its group's main product, then the main product, a dearer and a
        // cheaper option; a free one, one without the "cx:" title and one outside every group.
        answer.add(details(two, "cx:Two", "cx:second", 3000000));
        answer.add(details(one, "cx:One (all)", "cx:first", 2000000));
        answer.add(details(three, "cx:Three", "cx:third", 1000000));
        answer.add(details(sku(StringIds2.jxj_nxoiue4), "cx:Four", "cx:fourth", 0));
        answer.add(details(sku(StringIds2.jxj_nxoiue5), "Five", "cx:fifth", 5000000));
        answer.add(details("cx:other", "cx:Other", "cx:other", 4000000));
        // A reload installs the group map's binders; its details query can't reach the store, so
        // the answer is handed to the screen's response handler here.
        fragment.refreshProducts();
        ArrayList<ProductInfo> items = new ArrayList<>();
        // Feeds the list in as the details answer, with a0_2.i as the result and items as the list
        // the handler fills.
        new SkuDetailsResponseHandler(fragment, "inapp", new ArrayList<String>(), items, null).a(a0_2.i, answer);
        start.settle();

        // Only a header item and one group survive. The free product, the one without the "cx:"
        // title and the one outside every group leave no item of their own.
        assertEquals(2, items.size());
        assertEquals(0, items.get(0).position);
        assertEquals(sku(StringIds2.tk_wky_woeTtllPupztbdb), items.get(0).title);
        ProductInfo group = items.get(1);
        assertEquals(one, group.sku);
        assertEquals(2, group.position);
        ArrayList<String> options = new ArrayList<>();
        for (Object option : group.options) {
            options.add(((ProductInfo) option).sku);
        }
        // Options are sorted by ascending price: three at 1,000,000, one at 2,000,000 and two at
        // 3,000,000 micros. So two, which arrived first, comes last.
        assertEquals(Arrays.asList(three, one, two), options);

        // The list shows the group's row, titled without prefix and bracket, one radio per option.
        assertEquals(View.VISIBLE, fragment.recyclerView.getVisibility());
        assertEquals(View.GONE, fragment.waitView.getVisibility());
        RecyclerView list = fragment.recyclerView;
        // Without an explicit measure and layout the list creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ProductViewHolder row = (ProductViewHolder) list.findViewHolderForAdapterPosition(1);
        // "cx:One (all)" renders as "One ", keeping the space that stood before the bracket.
        assertEquals("One ", row.titleView.getText().toString());
        // The radio group is the last child of the row's extra container.
        RadioGroup radios = (RadioGroup) row.extraContainer.getChildAt(row.extraContainer.getChildCount() - 1);
        assertEquals(3, radios.getChildCount());
        // The group's own product is the one checked, its price its label; none is owned.
        RadioButton main = (RadioButton) radios.getChildAt(1);
        assertTrue(main.isChecked());
        assertEquals("2.0 EUR", main.getText().toString());
        assertTrue(radios.getChildAt(0).isEnabled());
    }

    @Test
    public void onlyAPurchaseSignedWithTheAppKeyIsOwned() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        String testKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        // A second manager, verifying against the test key, next to the screen's own manager.
        BillingManager testKeyManager = new BillingManager(activity, new BillingManager.SkuHolder(testKey), new ProductRepository(activity));
        String two = sku(StringIds2.jxj_nxoiue2);
        String purchase = new JSONObject().put("productId", two).put("purchaseState", 0).put("purchaseToken", "t2").toString();
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(purchase.getBytes());
        ArrayList<String> json = new ArrayList<>(), signatures = new ArrayList<>();
        json.add(purchase);
        signatures.add(Base64.encodeToString(signer.sign(), Base64.NO_WRAP));

        // The store's purchases-updated broadcast reaches both clients' listeners.
        activity.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(activity.getPackageName())
                .putExtra("RESPONSE_CODE", 0).putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", json)
                .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", signatures));
        start.settle();

        // Only the manager with the matching public key accepts the purchase. The screen's manager
        // stores nothing, so it does not own the product.
        assertTrue(new UpgradeGroup1(testKeyManager).isOwned(two));
        assertTrue(fragment.billingManager.purchases.isEmpty());
        assertFalse(new UpgradeGroup1(fragment.billingManager).isOwned(two));
    }
}
