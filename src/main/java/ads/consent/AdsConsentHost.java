/*
 * Callbacks through which the consent screen reports the user's choice.
 */
package ads.consent;

public interface AdsConsentHost {

    void onConsentAccepted();

    void onNonPersonalized();

    boolean onBackPressed2();
}
