/*
 * Signs a purchase JSON with a newly generated RSA key pair, then checks that
 * SignatureVerifier.verify accepts only the exact signed text with its genuine signature. The
 * public key and the signature are both passed as base64 without line wraps, the same form used to
 * encode them here.
 */
package app.billing2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A purchase counts only when its signature verifies against the app's public key. */
@RunWith(RobolectricTestRunner.class)
public class SignatureVerifierTest {

    @Test
    public void onlyTheSignedPurchaseTextVerifies() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // The key only has to be a valid RSA size for signing and verifying to work.
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        String key = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        String purchase = "{\"productId\":\"pro\",\"purchaseState\":0}";
        // SHA1withRSA has to be the same algorithm verify uses, or even the genuine text and
        // signature would be rejected.
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(purchase.getBytes());
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        assertTrue(SignatureVerifier.verify(key, purchase, signature));
        // Changing one word of the signed text is enough to fail verification.
        assertFalse(SignatureVerifier.verify(key, purchase.replace("pro", "gold"), signature));
        // A signature that isn't base64 at all makes verify return false instead of throwing.
        assertFalse(SignatureVerifier.verify(key, purchase, "not a signature"));
    }
}
