/*
 * Builds the navigation-drawer shell of the main screen. onCreate finds the drawer, navigation
 * view and toolbar, sets each menu title from string resources, and registers on a DrawerNavigator
 * a fragment number or an action for each menu item before installing it as the item-selected
 * listener. On a first start it also picks the opening fragment from a stored counter and the
 * current translation's progress. Layout and lifecycle callbacks then switch between an unlocked
 * drawer with its indicator and a locked drawer behind a white back arrow, and between a flat and
 * a shadowed toolbar. The ad-consent callbacks open fragment 24 in the locked mode and pop it
 * again.
 */
package app.main;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.drabedex.a6w.application.A6wApplication;
import com.drabedex.a6w.fragment.exceptions.NoSuchFragmentException;
import com.drabedex.android.app.BaseFragmentChanger;
import com.google.android.material.navigation.NavigationView;

import java.util.Locale;

import ads.consent.AdsConsentHost;
import app.ids.ColorResources;
import app.ids.DrawableIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.navigation.FragmentFactory;
import app.navigation.NavigationHost;
import app.net.NetworkUtils;
import app.notification.compat.AppUtils;
import app.translation.Translation;
import app.translation.TranslationList;
import app.translation.TranslationManager;
import app.workout4.DrawerNavigator;
import app.activities.ActivityListener;
import state.StateAware;
import app.layout.TabletLayoutListener;

/**
 * Subclasses must supply a layout that contains the drawer, navigation view and toolbar ids looked
 * up in onCreate, because the lookups are cast and used without null checks.
 */
public abstract class NavDrawerActivity extends SnackbarErrorActivity implements ActivityListener,
        TabletLayoutListener, AdsConsentHost {

    /**
     * These four are null until onCreate assigns them, and every later method dereferences them
     * directly.
     */
    public DrawerLayout        drawerLayout;
    public NavigationView      navigationView;
    public Toolbar             toolbar;
    public DrawerNavigator     drawerToggle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        drawerLayout = (DrawerLayout) findViewById(ResourceIds.uepkoa_tbyjfs);
        drawerLayout.setDrawerShadow(DrawableIds.uepkoa_aiayzv, GravityCompat.START);
        drawerLayout.setStatusBarBackgroundColor(ContextCompat.getColor(this, ColorResources.r6l_kluqpnwlq));
        navigationView = (NavigationView) findViewById(ResourceIds.cruh_msixem);
        // Titles come from AppUtils string lookups rather than from the menu resource, with one
        // call per item.
        drawerSetTitle(ResourceIds.drci_jcwvt, StringIds2.drciNjwqhaotnuTusf_olxvbWomvnbk);
        drawerSetTitle(ResourceIds.drci_fpzlope_wiixetgc, StringIds2.drciNjwqhaotnuTusf_kyalwvtPcnniyjf);
        drawerSetTitle(ResourceIds.drci_bdpfdpwd, StringIds2.drciNjwqhaotnuTusf_kyalwvtDlxz);
        drawerSetTitle(ResourceIds.drci_pvqeen, StringIds2.drciNjwqhaotnuTusf_Geremt);
        drawerSetTitle(ResourceIds.drci_buiuinehjj, StringIds2.tk_bkejobtdzm_jnrgxgdrda);
        drawerSetTitle(ResourceIds.drci_bfbuiirr, StringIds2.tk_bkejobtdzm_jykgxbqb);
        drawerSetTitle(ResourceIds.drci_vpzfCvjmho, StringIds2.tk_bkejobtdzm_diirCoiwbf);
        drawerSetTitle(ResourceIds.drci_pfbPrj, StringIds2.tk_bkejobtdzm_GykPgc);
        drawerSetTitle(ResourceIds.drci_nymscdddz_fzfi, StringIds2.drciSnubjnbdThsm_rmsbljafs);
        drawerSetTitle(ResourceIds.drci_ufdfl_whzk, StringIds2.drciNjwqhaotnuTusf_zoeftt);
        drawerSetTitle(ResourceIds.drci_qjauomj, StringIds2.tk_bkejobtdzm_ycjgdfi);
        drawerSetTitle(ResourceIds.drci_fpzlopeRljocgh, StringIds2.drciNjwqhaotnuTusf_kyalwvtRprbcnj);
        drawerSetTitle(ResourceIds.drci_bvxqome, StringIds2.tk_bkejobtdzm_Sogcdfd);
        drawerSetTitle(ResourceIds.drci_jcwvtAao, StringIds2.tk_olxvbApk);
        drawerSetTitle(ResourceIds.drci_csiosglsl_ugc, StringIds2.tk_bkejobtdzm_klrahzkcfAqp);
        drawerSetTitle(ResourceIds.drci_abbfAka, StringIds2.cx_appRating_PleaseRateApp);
        drawerSetTitle(ResourceIds.r6l_wjjvMeif_kfhrgt, StringIds2.tk_wky_lpnved);

        // drawerToggle serves as both the drawer indicator and the item-selected listener. Each
        // putEntry pairs a menu id with a fragment number.
        drawerToggle = new DrawerNavigator(helper, drawerLayout, navigationView);
        drawerToggle.host = helper;
        drawerToggle.putEntry(ResourceIds.drci_jcwvt, 12);
        drawerToggle.putEntry(ResourceIds.drci_nymscdddz_fzfi, 28);
        drawerToggle.putEntry(ResourceIds.drci_pvqeen, 32);
        drawerToggle.putEntry(ResourceIds.drci_ufdfl_whzk, 30);
        drawerToggle.putEntry(ResourceIds.drci_bdpfdpwd, 14);
        drawerToggle.putEntry(ResourceIds.drci_fpzlope_wiixetgc, 27);
        drawerToggle.putEntry(ResourceIds.drci_buiuinehjj, 22);
        drawerToggle.putEntry(ResourceIds.drci_bfbuiirr, 3);
        drawerToggle.putEntry(ResourceIds.drci_vpzfCvjmho, 15);
        drawerToggle.putEntry(ResourceIds.drci_qjauomj, 34);
        drawerToggle.putEntry(ResourceIds.drci_fpzlopeRljocgh, 35);

        // Items that open a URL, a dialog or the store get an action instead of a fragment
        // number.
        drawerToggle.callbacks.put(ResourceIds.drci_bvxqome, new ViewUrlAction(this));

        drawerToggle.putEntry(ResourceIds.drci_jcwvtAao, 10);
        drawerToggle.putEntry(ResourceIds.drci_csiosglsl_ugc, 18);
        drawerToggle.putEntry(ResourceIds.r6l_wjjvMeif_kfhrgt, 38);
        // The entry stays registered while the item itself is hidden.
        drawerToggle.setItemVisible(ResourceIds.r6l_wjjvMeif_kfhrgt, false);

        drawerToggle.callbacks.put(ResourceIds.drci_abbfAka, new ShowDialogAction(this));

        drawerToggle.callbacks.put(ResourceIds.drci_j6eOnIzr, new OpenAppStoreAction(this));

        // The item is hidden only when the default locale's language code is "pl". For every other
        // language it keeps the visibility it has in the menu.
        if ("pl".equals(Locale.getDefault().getLanguage())) {
            drawerToggle.setItemVisible(ResourceIds.drci_csiosglsl_ugc, false);
        }
        // Hidden in every locale, even though its entry was registered above.
        drawerToggle.setItemVisible(ResourceIds.drci_vpzfCvjmho, false);

        drawerToggle.putEntry(ResourceIds.drci_pfbPrj, 24);
        drawerToggle.setItemVisible(ResourceIds.drci_pfbPrj, false);

        // Visibility is computed once per onCreate, so a later change in connectivity shows up
        // only when the activity is created again.
        drawerToggle.setItemVisible(ResourceIds.drci_abbfAka, isRateAppBtnVisible());

        // The listener is installed only after all entries and callbacks are registered.
        navigationView.setNavigationItemSelectedListener(drawerToggle);

        toolbar = findViewById(ResourceIds.dnxb_cpwmbvc);
        // setSupportActionBar must run before getSupportActionBar, which returns null until an
        // action bar is set.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Runs only on a first creation. When the activity is recreated with saved state, the
        // opening fragment is not chosen again.
        if (savedInstanceState == null) {
            TranslationManager manager = TranslationManager.instance;
            TranslationList translations = manager.translations;
            Translation t;
            if (translations != null) {
                t = translations.findByLocale(manager.locale);
            } else {
                t = null;
            }
            // The stored count defaults to 0, so a missing value passes the modulo test: 0, 10 and
            // 20 pass, 13 does not. A null translation list or no translation for the locale
            // leaves t null and takes the else branch, as does a progress of 90.0 or more.
            if (getSharedPreferences("abcd_2", Context.MODE_PRIVATE).getLong("abcdef_1", 0L) % 10L == 0L && t != null && t.getProgress() < 90.0) {
                BaseFragmentChanger changer = helper.fragmentChanger;
                // Put fragment 27 on the back stack beneath fragment 18
                try {
                    // Only the class of a freshly created fragment is kept. The pushed entry
                    // carries null for its other two fields.
                    FragmentFactory factory = A6wApplication.instance.components.descriptor.host;
                    BaseMainActivity activity = ((NavigationHost) changer.host).activity;
                    Class fragmentClass = factory.createFragment(27, activity).getClass();
                    changer.stack.push(new BaseFragmentChanger.StackEntry(fragmentClass, null, null));
                } catch (NoSuchFragmentException e) {
                    // If the factory has no fragment 27, nothing is pushed, and fragment 18 is
                    // still shown with no entry beneath it.
                    e.printStackTrace();
                }
                helper.fragmentChanger.showFragmentById(18);
            } else {
                helper.fragmentChanger.showFragmentById(27);
            }
        }
    }

    private boolean isRateAppBtnVisible() {
        // The rate item shows only while "show_never" is not stored as true and the network is
        // connected.
        boolean showNever = getSharedPreferences("abcd_2", Context.MODE_PRIVATE).getBoolean("show_never", false);
        return !showNever && NetworkUtils.isConnected(this);
    }

    /**
     * No workout is running: the drawer is reachable again.
     */
    @Override
    public void onHidden() {
        unlockDrawer();
    }

    /**
     * A workout is running on a small screen: the drawer stays shut behind the back arrow.
     */
    @Override
    public void onVisible() {
        setupBackArrow();
    }

    // A screen that comes back shows the toolbar again (the Pro screen may have hidden it).
    @Override
    public void onFragmentResumed() {
        showToolbar();
    }

    @Override
    public void onScreenResumed() {
        showToolbar();
    }

    @Override
    public void onActivityResumed() {
        showToolbar();
    }

    @Override
    public void updateLayout() {
        showToolbar();
    }

    // Tablet and TV layouts keep a flat toolbar; phone and touch layouts give it a shadow.
    @Override
    public void showTabletLayout() {
        showToolbar();
    }

    @Override
    public void showPhoneLayout() {
        showToolbarWithShadow();
    }

    @Override
    public void onTvDevice() {
        showToolbar();
    }

    @Override
    public void onTouchDevice() {
        showToolbarWithShadow();
    }

    @Override
    public final void unlockDrawer() {
        // Reverses setupBackArrow: the drawer can be swiped open again and the toolbar shows the
        // drawer indicator instead of the arrow.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        drawerToggle.setDrawerIndicatorEnabled(true);
    }

    @Override
    public final void setupBackArrow() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerToggle.setDrawerIndicatorEnabled(false);
        // mutate gives this drawable its own state, so the white tint does not change other users
        // of the same resource.
        Drawable d = DrawableCompat.wrap(ContextCompat.getDrawable(this, DrawableIds.abc_ic_ab_back_material)).mutate();
        DrawableCompat.setTint(d, ContextCompat.getColor(this, android.R.color.white));
        drawerToggle.setHomeAsUpIndicator(d);
    }

    @Override
    public final void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
        // An elevation of 0 removes any shadow that showToolbarWithShadow set earlier.
        toolbar.setElevation(0);
    }

    @Override
    public final void showToolbarWithShadow() {
        toolbar.setVisibility(View.VISIBLE);
        // Converts 4 dp to pixels for the current display, for example 8 px at density 2.0.
        toolbar.setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home toggles the drawer only while the drawer is unlocked. When it is locked (back-arrow
        // mode), home runs onBackPressed and then still passes the item to super.
        if (item.getItemId() == android.R.id.home) {
            if (drawerLayout.getDrawerLockMode(navigationView) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                if (drawerLayout.isDrawerOpen(navigationView)) {
                    drawerLayout.closeDrawer(navigationView, true);
                } else {
                    drawerLayout.openDrawer(navigationView);
                }
                return true;
            }
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Synced after super.onPostCreate, so the indicator matches the drawer state once the
        // activity has restored it.
        drawerToggle.syncState();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the drawer toggle can adjust itself to the new configuration.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onBackPressed() {
        // An open drawer consumes the back press by closing. Only when the drawer is closed does
        // back reach super.
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawer(navigationView, true);
        } else {
            super.onBackPressed();
        }
    }

    private void drawerSetTitle(int menuId, int strId) {
        // findItem returns null for an id missing from the navigation menu, so every id passed
        // here must exist in that menu.
        navigationView.getMenu().findItem(menuId).setTitle(AppUtils.getString(strId, this));
    }

    @Override
    public final boolean onBackPressed2() {
        // Finishes the whole activity and reports the event as handled.
        finish();
        return true;
    }

    @Override
    public final void onNonPersonalized() {
        Bundle bundle = new Bundle(1);
        // The bundle is sized for its single extra, which fragment 24 receives.
        bundle.putBoolean("EXTRA_LoadProViewOnlyInAdsConsentOnResume", true);
        helper.fragmentChanger.showFragment(24, bundle);
        // setupBackArrow locks the drawer, and the toolbar is then hidden completely. A later
        // showToolbar from a resume or layout callback makes it visible again.
        setupBackArrow();
        toolbar.setVisibility(View.GONE);
        // Only subclasses that also implement StateAware are told about the change.
        if (this instanceof StateAware) {
            StateAware aware = (StateAware) this;
            aware.onStateChanged();
        }
    }

    @Override
    public final void onConsentAccepted() {
        // Pops whatever fragment is on top. It does not unlock the drawer or show the toolbar by
        // itself.
        helper.fragmentChanger.popFragment();
    }
}
