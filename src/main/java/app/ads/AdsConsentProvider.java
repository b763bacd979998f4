/*
 * getConsent returns a new anonymous AdsConsent subclass on every call and does not use the
 * context.
 */
package app.ads;

import android.content.Context;

/**
 * Hands out the app's ads-consent texts and flow.
 */
public final class AdsConsentProvider {
    public static Object getConsent(Context context) {
        return new com.drabedex.a6w.application.AdsConsent() {
        };
    }
}
