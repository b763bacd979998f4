/*
 * Subclasses supply the five texts. Both flow methods call onDone synchronously, before returning,
 * on the caller's thread.
 */
package com.drabedex.utils.system.android.eula.ads;

import android.content.Context;

/**
 * The ads-consent texts an app supplies, and the consent flow around them. No ad or consent
 * service is reachable here: a consent request, like continuing with ads, ends at once.
 */
public abstract class AdsConsent {
    public abstract String getTitle(Context context);

    public abstract String getMessage(Context context);

    public abstract String getContinueWithAdsText(Context context);

    /** Empty when the consent screen offers no pro purchase. */
    public abstract String getBuyProText(Context context);

    public abstract String getPrivacyPolicyHtml(Context context);

    /** Runs onDone when the consent flow has ended. */
    public void requestConsent(Runnable onDone) {
        // onDone must not be null; it runs before this method returns.
        onDone.run();
    }

    /** Runs onDone when the consent flow has ended. */
    public void continueWithAds(Runnable onDone) {
        onDone.run();
    }
}
