/*
 * Checks a SHA1withRSA signature over a string, given a Base64 X.509 RSA public key and a Base64
 * signature, returning true only on a match.
 */
package app.billing2;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class SignatureVerifier {

    public SignatureVerifier() {}

    public static boolean verify(String encodedPublicKey, String signedData, String encodedSignedData) throws IOException {
        boolean valid = true;
        // Any empty or null input returns false without touching the key.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(encodedPublicKey) || TextUtils.isEmpty(encodedSignedData)) {
            return false;
        }
        try {
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(encodedPublicKey, 0)));
            try {
                byte[] decode = Base64.decode(encodedSignedData, 0);
                try {
                    Signature signature = Signature.getInstance("SHA1withRSA");
                    signature.initVerify(publicKey);
                    // getBytes() uses the platform default charset, so the signed text must have
                    // been encoded the same way to verify.
                    signature.update(signedData.getBytes());
                    if (!signature.verify(decode)) {
                        valid = false;
                    }
                    return valid;
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                } catch (InvalidKeyException | SignatureException unused) {
                    return false;
                }
            } catch (IllegalArgumentException unused2) {
                return false;
            }
        } catch (NoSuchAlgorithmException e2) {
            throw new RuntimeException(e2);
        } catch (InvalidKeySpecException e3) {
            throw new IOException("Invalid key specification: " + e3);
        }
    }
}
