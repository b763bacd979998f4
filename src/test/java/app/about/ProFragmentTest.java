/*
 * Tests open the pro screen through the fragment changer, settle, and read the ProFragment. remote
 * is the active config cache of the default remote config provider. A test sets its container to
 * feed remote values, and the @After method clears it. groups() reloads the products and returns
 * the presenter's source map, so it must be called again after each change. The purchase test
 * signs purchase JSON with a generated RSA key whose public half is given to a new BillingManager.
 * It then delivers the purchase by broadcast.
 */
package app.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;

import com.android.billingclient.api.a0_2;
import com.drabedex.a6w.pro.HomeActivity;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.consent.AdsConsentFragment;
import app.billing2.BillingManager;
import app.ids.StringIds2;
import app.launch.AppStart;
import app.notification.compat.AppUtils;
import app.products.AdsConsentRepository;
import app.products.ProDefaultGroup;
import remoteconfig.RemoteConfigProvider;
import remoteconfig.internal.ConfigCache;
import services.AppServices;

/**
 * The pro screen (24) in the home activity, over the billing stand-in: no store answers, and a
 * purchase reaches it only through the test's own broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class ProFragmentTest {
    AppStart start = new AppStart();
    ConfigCache remote = AppServices.getInstance().get(RemoteConfigProvider.class).getDefault().parameterResolver.activeConfigs;

    @After
    public void clearRemoteValue() {
        // Resets the container after every test, since remote is reached through
        // AppServices.getInstance() and not made per test.
        remote.container = null;
    }

    String sku(int id) {
        return AppUtils.getString(id, start.home);
    }

    /**
     * Each call reloads and settles, so the map reflects the current remote value and preferences.
     */
    LinkedHashMap<String, Object> groups(ProFragment pro) {
        pro.refreshProducts();
        start.settle();
        // Unchecked cast of the presenter helper's source. The map's insertion order is the order
        // of the groups.
        return (LinkedHashMap<String, Object>) pro.adapter.presenter.helper.source;
    }

    @Test
    public void unreachableStoreShowsBillingUnavailableAndTheRemoteValuePicksTheGroups() throws Exception {
        start.startHome().helper.fragmentChanger.showFragmentById(24);
        start.settle();
        ProFragment pro = (ProFragment) start.screen();
        // With no store, response code 3 ends up in the error text next to a0_2.c.b. The wait view
        // is hidden and the list stays empty.
        assertEquals(3, pro.billingManager.responseCode);
        assertEquals(View.GONE, pro.waitView.getVisibility());
        assertTrue(pro.errorView.getText().toString().endsWith("(3: " + a0_2.c.b + ")"));
        assertEquals(0, pro.adapter.getItemCount());

        // No remote value: the one-time product alone.
        LinkedHashMap<String, Object> groups = groups(pro);
        // Exactly one key, the product id read from that string resource.
        assertEquals(Arrays.asList(sku(StringIds2.jxj_ccbveagzml_jib)), new ArrayList<>(groups.keySet()));
        assertTrue(groups.values().iterator().next() instanceof ProDefaultGroup);
        // Value 1: the four plans, unless "acs" is set.
        remote.container = new com.google.firebase.remoteconfig.internal.b_2(
                new JSONObject().put(sku(StringIds2.r6l_bnnwueCzmmza_cgcOyuqpnvw), 1));
        // Value 1 gives these four product ids, in this order.
        assertEquals(Arrays.asList(sku(StringIds2.jxj_zap_ppotnurf2), sku(StringIds2.jxj_zap_ppotnurf3),
                sku(StringIds2.jxj_zap_ppotnurf4), sku(StringIds2.jxj_zap_ppotnurf5)), new ArrayList<>(groups(pro).keySet()));
        // commit() writes synchronously, so the next groups() call already sees "acs" and falls
        // back to a ProDefaultGroup first.
        PreferenceManager.getDefaultSharedPreferences(start.home).edit().putBoolean("acs", true).commit();
        assertTrue(groups(pro).values().iterator().next() instanceof ProDefaultGroup);
    }

    @Test
    public void nonPersonalizedAdsOpenProThatOnlyAVerifiedPurchaseCloses() throws Exception {
        HomeActivity home = start.startHome();
        home.helper.fragmentChanger.showFragmentById(40);
        start.settle();
        ((AdsConsentFragment) start.screen()).onNonPersonalized();
        start.settle();
        ProFragment pro = (ProFragment) start.screen();
        // The consent path opens pro with the toolbar hidden and the drawer indicator off.
        assertTrue(pro.loadProViewOnlyInAdsConsentOnResume);
        assertTrue(pro.delegate instanceof AdsConsentRepository);
        assertEquals(View.GONE, home.toolbar.getVisibility());
        assertFalse(home.drawerToggle.isDrawerIndicatorEnabled());

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A fresh 1024-bit key per run. Its X.509 public encoding, in Base64 without line breaks,
        // is the key the new manager verifies against.
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        // The manager is not kept. It takes part only by receiving the broadcast.
        new BillingManager(home, new BillingManager.SkuHolder(Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP)), pro);
        String purchase = new JSONObject().put("productId", sku(StringIds2.jxj_zap_ppotnurf1)).put("purchaseState", 0)
                .put("purchaseToken", "t1").toString();
        Signature signer = Signature.getInstance("SHA1withRSA");
        // Signs the exact bytes of the JSON string. Changing any character, as with t1 to t2
        // below, makes verification fail.
        signer.initSign(keys.getPrivate());
        signer.update(purchase.getBytes());
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        // The same signature on other purchase data verifies against neither key.
        purchaseUpdated(purchase.replace("t1", "t2"), signature);
        // Identity check: a rejected purchase leaves this same fragment on screen.
        assertTrue(start.screen() == pro);
        purchaseUpdated(purchase, signature);
        // The correctly signed purchase closes the pro screen.
        assertFalse(start.screen() instanceof ProFragment);
    }

    /** The store's purchases-updated broadcast, which reaches every billing client's listener. */
    void purchaseUpdated(String json, String signature) {
        // setPackage limits delivery to this app. The two lists pair each purchase with its
        // signature by index, and response code 0 marks success.
        start.home.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(start.home.getPackageName())
                .putExtra("RESPONSE_CODE", 0).putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Arrays.asList(json)))
                .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(Arrays.asList(signature))));
        start.settle();
    }
}
