package app.update;

import app.crypto.EncryptedStringDecoder;
import javax.inject.Provider;
import app.notification.compat.AppUtils;

import android.content.Context;

import java.util.Locale;
import java.util.MissingResourceException;

/**
 * The fields change meaning depending on the constructor. countryCache holds a Context or a cached
 * country. pager holds a pager, a Locale or a Provider. Call only the methods that match how the
 * instance was built, or the casts throw ClassCastException.
 */
public final class AppUpdateModule implements PagerHost, Provider {
    public Object countryCache;
    public Object languageCache;
    public Object pager;
    /**
     * What the application's createDependencies supplies: the screen factory and the classes the
     * services, notifications and alarms start.
     */
    public ClassDescriptor descriptor;

    public AppUpdateModule() {
    }

    public AppUpdateModule(Context context) {
        this.countryCache = context;  // holds the Context here

        // The decoder is created lazily on first use and then shared through a static field.
        if (com.google.android.play.core.appupdate.AppGlobals.textDecoder == null) {
            com.google.android.play.core.appupdate.AppGlobals.textDecoder = AppUtils.createAesCipher("ykuvefawsdxwyout");
        }

        EncryptedStringDecoder decoder = com.google.android.play.core.appupdate.AppGlobals.textDecoder;

        androidx.viewpager2.widget.StringResolver pagerHost = new androidx.viewpager2.widget.StringResolver();
        pagerHost.decoder = decoder;

        this.pager = pagerHost;
    }

    public AppUpdateModule(Locale locale) {
        this.pager = locale;  // holds the Locale here
    }

    @Override
    public final androidx.viewpager2.widget.StringResolver getPager() {
        return (androidx.viewpager2.widget.StringResolver) this.pager;
    }

    @Override
    public final Context getContext() {
        return ((Context) this.countryCache).getApplicationContext();
    }

    /**
     * Requires the Locale constructor. The ISO3 country is looked up once and cached. A missing
     * code is cached as "", so the lookup is not retried.
     */
    public final String getCountry() {
        if (this.countryCache != null) {
            return (String) this.countryCache;
        }

        try {
            this.countryCache = ((Locale) this.pager).getISO3Country();
        } catch (MissingResourceException e) {
            this.countryCache = "";
        }

        return (String) this.countryCache;
    }

    public final String getLanguage() {
        if (this.languageCache != null) {
            return (String) this.languageCache;
        }

        try {
            this.languageCache = ((Locale) this.pager).getISO3Language();
        } catch (MissingResourceException e) {
            this.languageCache = "";
        }

        return (String) this.languageCache;
    }

    @Override
    public final Object get() {
        // pager, countryCache and languageCache must have been set to the update library's
        // suppliers (of its update service, its install-state receiver and its context) first. No
        // constructor sets languageCache. The library's own provider builds the manager from them.
        com.google.android.play.core.appupdate.internal.zzaf manager = new com.google.android.play.core.appupdate.zzh(
                (com.google.android.play.core.appupdate.internal.zzaf) this.pager,
                (com.google.android.play.core.appupdate.internal.zzaf) this.countryCache,
                (com.google.android.play.core.appupdate.internal.zzaf) this.languageCache);
        return manager.zza();
    }
}
