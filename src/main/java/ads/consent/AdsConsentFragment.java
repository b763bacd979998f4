/*
 * Shows an ads consent screen inside an activity that must implement AdsConsentHost, which
 * onCreate checks. onCreateView inflates the layout, keeps its widgets in a ConsentViews holder
 * and fills them from the AdsConsent object that the provider returns for this context. Each
 * choice the user makes, and the back key caught in onViewCreated, goes through this fragment's
 * own AdsConsentHost methods, and each of those casts the activity and calls the same method
 * there.
 */
package ads.consent;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.resources3.ResourceIds;
import app.res.LayoutResources;

import com.drabedex.utils.system.android.eula.ads.AdsConsent;
import com.drabedex.view.MaterialLoadingButton;
import com.google.android.material.button.MaterialButton;

import app.ads.AdsConsentProvider;

public class AdsConsentFragment extends Fragment implements AdsConsentHost {

    // <editor-fold defaultstate="collapsed" desc="variables">
    public ConsentViews views;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="cykl życia">
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host methods below cast getActivity() to AdsConsentHost, so any other activity is
        // refused here, before a view is built.
        if (!(getActivity() instanceof AdsConsentHost)) {
            throw new IllegalStateException("Activity must implement AdCsonsentSupportedActivity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutResources.cx_ads_consent_fragment, container, false);
        ConsentViews vw = new ConsentViews();

        vw.titleView       = view.findViewById(ResourceIds.cx_ads_consent_activity_title);
        vw.textView        = view.findViewById(ResourceIds.cx_ads_consent_activity_text);
        vw.policyView      = view.findViewById(ResourceIds.cx_ads_consent_activity_private_policy);
        LinearLayout lay   = view.findViewById(ResourceIds.cx_ads_consent_activity_buttons);
        vw.continueButton  = view.findViewById(ResourceIds.cx_ads_consent_activity_button_continue_with_ads);
        vw.buyProButton    = view.findViewById(ResourceIds.cx_ads_consent_activity_button_buy_pro);
        // The provider's result is cast to AdsConsent, and every text and the continue action on
        // this screen come from this one object.
        final AdsConsent consent = (AdsConsent) AdsConsentProvider.getConsent(getContext());
        this.views = vw;

        vw.continueButton.setText(consent.getContinueWithAdsText(getContext()));
        vw.continueButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button shows loading until continueWithAds runs its callback; only
                        // then is loading cleared and acceptance passed on to the host.
                        views.continueButton.setLoading(Boolean.TRUE, null);
                        AdsConsentFragment.this.getActivity();
                        consent.continueWithAds(new Runnable() {
                            @Override
                            public void run() {
                                views.continueButton.setLoading(Boolean.FALSE, null);
                                onConsentAccepted();
                            }
                        });
                    }
                }
        );

        String buyPro = consent.getBuyProText(getContext());

        // The buy-pro button is shown only when the consent gives a non-empty label; for null or
        // an empty string it is hidden and gets no listener.
        if (!TextUtils.isEmpty(buyPro)) {
            vw.buyProButton.setVisibility(View.VISIBLE);
            vw.buyProButton.setText(buyPro);
            vw.buyProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores ads_personalization as false in the default shared preferences before
                    // reporting acceptance; apply() writes in the background, so the host is
                    // called without waiting for the write.
                    PreferenceManager.getDefaultSharedPreferences(getContext())
                            .edit()
                            .putBoolean("ads_personalization", false)
                            .apply();
                    onConsentAccepted();
                }
            });
        } else {
            vw.buyProButton.setVisibility(View.GONE);
        }
        vw.titleView.setText(consent.getTitle(getContext()));
        vw.textView.setText(consent.getMessage(getContext()));
        // The policy text is HTML, and LinkMovementMethod makes its links respond to taps.
        Spanned spanned = Html.fromHtml(consent.getPrivacyPolicyHtml(getContext()));
        vw.policyView.setText(spanned);
        vw.policyView.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The root view is made focusable and given focus so that its key listener receives the
        // back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of the back key is forwarded, so one press reaches the host
                // once; the host's answer says whether the event is consumed, and every other key
                // returns false and is left to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    return onBackPressed2();
                }
                return false;
            }
        });
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="metody">
    @Override
    public void onConsentAccepted() {
        // Each host method forwards to the activity, and the cast holds because onCreate refused
        // any activity without this interface.
        AdsConsentHost host = (AdsConsentHost) getActivity();
        host.onConsentAccepted();
    }

    @Override
    public void onNonPersonalized() {
        AdsConsentHost host = (AdsConsentHost) getActivity();
        host.onNonPersonalized();
    }

    @Override
    public boolean onBackPressed2() {
        AdsConsentHost host = (AdsConsentHost) getActivity();
        return host.onBackPressed2();
    }

    // </editor-fold>

    public final class ConsentViews {
        public TextView titleView;
        public TextView textView;
        public TextView policyView;
        public MaterialLoadingButton continueButton;
        public MaterialButton buyProButton;
    }
}
