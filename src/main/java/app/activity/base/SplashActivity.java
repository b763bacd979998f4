/*
 * Runs the launch screen: on creation it shows a license dialog, a one-time notice dialog, or
 * starts the ad consent flow, and the consent flow or a timeout then opens the home screen.
 * Subclasses supply the ad helper, the two target-preparation hooks and the flags that choose a
 * path. onCreate must set handler and adsConsent before showAdsThenFinish runs, because that
 * method uses both. The timeout and navigation share finishRequested so that the timeout navigates
 * at most once.
 */
package app.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.ads.AdsConsentProvider;
import app.ids.Anim;
import app.dialog2.ConfigFragment;
import app.dialog2.TitledMessageFragment;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.update.HostedFragment;

import com.drabedex.utils.system.android.eula.ads.AdsConsent;

import dialog2.MessageDialogFragment;
import dialog2.OnDialogResultListener;

import eula.EulaUtils;

public abstract class SplashActivity extends AppCompatActivity implements OnDialogResultListener {
	
	/**
	 * Created in onCreate and used only to schedule timeoutRunnable; it is null before onCreate.
	 */
	public Handler handler;
	public EulaUtils adsHelper;
	public AdsConsent adsConsent;

    /**
     * Called once from onCreate; the result is kept in adsHelper.
     */
    public abstract HostedFragment createAdHelper();
	/**
	 * When false, accepting the license dialog calls onSkipped instead of the consent flow, and a
	 * start with the license already accepted shows the notice dialog.
	 */
	public boolean isAdsRequired(){
        return true;
    }

    public void onSkipped(){

    }

    /**
     * Finishes this screen first, then starts the home activity chosen by isProVersion, after
     * running the matching prepare hook and copying all extras of the launching intent.
     */
    public void navigateNext() {
        finish();
        overridePendingTransition(Anim.activity_close_enter, Anim.activity_close_exit);
		Intent intent;
        if (isProVersion()) {
            this.prepareProTarget();
            intent = new Intent(this, com.drabedex.a6w.pro.TvHomeActivity.class);
        } else {
            this.prepareMainTarget();
            intent = new Intent(this, com.drabedex.a6w.pro.HomeActivity.class);
        }
		intent.putExtras(getIntent());
		startActivity(intent);
		overridePendingTransition(Anim.activity_open_enter, Anim.activity_open_exit);
	}
	
	public abstract void prepareMainTarget();
	public boolean isProVersion(){
        return false;
    }
	public abstract void prepareProTarget();
	
	public boolean shouldShowAds() {
        return true;
    }

    /**
     * volatile so that a write from another thread is seen before timeoutRunnable reads it.
     */
    public volatile boolean finishRequested;

    // Moves on to the next screen if the consent flow has not done so within the timeout
    public final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips navigation if the activity is finishing or destroyed, or if a navigation was
            // already claimed through finishRequested.
            if (SplashActivity.this != null && !SplashActivity.this.isFinishing() && !SplashActivity.this.isDestroyed() && !finishRequested) {
                finishRequested = true;
                SplashActivity.this.navigateNext();
            }
        }
    };

    /**
     * When ads are shown, arms a 5000 ms timeout before requesting consent, so the screen still
     * moves on if nothing else sets finishRequested or finishes the activity first.
     */
    public final void showAdsThenFinish() {
        if (shouldShowAds()) {
            // Reset so the newly posted timeout is allowed to fire.
            finishRequested = false;
            handler.postDelayed(timeoutRunnable, 5000);
            adsConsent.requestConsent(new AdsConsentCallback(this));
        } else {
            navigateNext();
        }
    }

    @Override
	public final void onItemSelected(int idButton, MessageDialogFragment dialog) {
    }

    @Override
	public void onDialogResult(boolean ok, DialogFragment dialog) {
		// Only the license dialog tag is handled, and any other tag throws. A decline (ok false)
		// does nothing more.
		if("launcher_a".equals(dialog.getTag())){
			if(ok){
                if(!isAdsRequired()){
                    onSkipped();
                } else {
                    showAdsThenFinish();
                }
			}
		}
		else {
            throw new IllegalArgumentException("Activity " + getClass().toString()
            + " must implement OnDialogResultListener for tag " + dialog.getTag());
		}
	}

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request 201, RESULT_OK navigates, and every result code except -2 then finishes this
        // activity.
        if(requestCode == 201){
            if(resultCode == RESULT_OK)
                this.navigateNext();
            if(resultCode != -2) {
                finish();
            }
        }
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before any content is added to the window, so it comes before super.onCreate.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);

        handler = new Handler();
        adsHelper = createAdHelper();
        adsConsent = (AdsConsent) AdsConsentProvider.getConsent(this);

        // Three cases: license accepted and ads required starts consent, license not accepted
        // shows the license dialog, and license accepted without ads shows the notice dialog.
        if (EulaUtils.hasAcceptedEula(this) && isAdsRequired())
        {
            showAdsThenFinish();
        }
        else
        {
            if (!EulaUtils.hasAcceptedEula(this))
            {
                DialogFragment eulaDialog = new ConfigFragment();
                eulaDialog.setCancelable(false);
                eulaDialog.show(this.getSupportFragmentManager(), "launcher_a");
				// commit writes synchronously, so the value is stored before the method returns.
				PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("ii", 130100).commit();
            }
            else
            {
				// The notice is shown only while the "attention3" boolean in the "attention3"
				// preference file is false or absent.
				if (!getSharedPreferences("attention3", 0).getBoolean("attention3", false)) {
					TitledMessageFragment titledMessageFragment = TitledMessageFragment.newTitleAndMessage(
							AppUtils.getString(StringIds2.tk_olxvbApk_TligjOuUcn, this),
							AppUtils.getString(StringIds2.uvpzyp_iutzyspfh_vcty, this));
					titledMessageFragment.negativeText = AppUtils.getString(StringIds2.tk_pecuwo_vnblgn, this);
					titledMessageFragment.showNegativeButton = true;
					titledMessageFragment.setCancelable(false);
					titledMessageFragment.show(
							this.getSupportFragmentManager(), "a");
				}
            }
        }
	}
}
