/*
 * Sets up the process when the application starts. It builds the shared update module, attaches
 * dependencies from the subclass and registers an update config factory. On newer platforms it
 * creates notification channels, then sets up translations and records install and device details
 * as analytics keys. Everything runs in onCreate in a fixed order, so later steps rely on module
 * fields set earlier.
 */
package com.drabedex.a6w.application;

import app.notification.compat.AppUtils;
import app.notification.compat.NotificationApis;
import app.notification.compat.NotificationChannelApis;
import app.notification.compat.ChannelApis;

import app.updateconfig.AppUpdateConfigFactory;
import app.update4.UpdateSource;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.NightModeDefault;
import androidx.appcompat.app.NightModeSetting;
import androidx.appcompat.widget.MultiUseHolder;

import app.update.AppUpdateModule;
import app.update.ClassDescriptor;

import app.analytics.Analytics;

import com.drabedex.database.Database;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.translation.TranslationManager;

import java.util.HashMap;
import java.util.Locale;

import app.ids.StringIds2;
import app.prefs3.DeviceChecks;
import app.workout.db.WorkoutDatabase;

/**
 * Subclasses supply the dependency descriptor through createDependencies, which onCreate calls
 * once after the module exists.
 */
public abstract class A6wApplication extends BaseA6wApplication
{
	public AppUpdateModule components;
	/**
	 * Null until onCreate runs; afterwards it refers to the running application.
	 */
	public static A6wApplication instance;
	public abstract ClassDescriptor createDependencies();
	static
	{
		// Reading these static fields makes their classes initialize here.
		NightModeSetting.Value mode = NightModeDefault.OFF;
		int app_value_night_off = AppCompatDelegate.MODE_NIGHT_NO;
	}
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		// The default locale is captured before any other setup, and this earlier value is what
		// the translation manager receives.
		Locale def = Locale.getDefault();
		Database.init(WorkoutDatabase.class);
		androidx.activity.AppHelper.host = new AppUpdateModule(this);
		// This replaces the module assigned on the line above, so AppHelper.host and components end up as
		// the same object built from the application context.
		androidx.activity.AppHelper.host = components = new AppUpdateModule(getApplicationContext());
		ClassDescriptor dependencies = createDependencies();
		// The descriptor is set only after the module has already been published in
		// AppHelper.host.
		components.descriptor = dependencies;
		MultiUseHolder manager = MultiUseHolder.getInstance();
		UpdateSource factory = new AppUpdateConfigFactory();
		((HashMap) manager.second).put(factory.packageName, factory);
		int sdk = Build.VERSION.SDK_INT;
		// NotificationChannel exists only from API 26, so older devices get no channels. Each of
		// the three channels is set to bypass Do Not Disturb before creation; the third also has
		// its sound cleared.
		if (sdk >= 26)
		{
			NotificationManager systemService = (NotificationManager) getSystemService("notification");

			NotificationApis.ensureSupported();
			NotificationChannel undefined = NotificationApis.createChannel(AppUtils.getString(StringIds2.r6l_xxuqgixlspfhCupbxnm_Otcpq, this));
			NotificationApis.setBypassDnd(undefined);
			ChannelApis.createNotificationChannel(systemService, undefined);

			NotificationApis.ensureSupported();
			NotificationChannel workout = ChannelApis.createWorkoutChannel(AppUtils.getString(StringIds2.r6l_xxuqgixlspfhCupbxnm_Rehtmkvl, this));
			NotificationApis.setBypassDnd(workout);
			ChannelApis.createNotificationChannel(systemService, workout);

			NotificationApis.ensureSupported();
			NotificationChannel notification = NotificationChannelApis.createWorkoutChannel(AppUtils.getString(StringIds2.r6l_xxuqgixlspfhCupbxnm_WomvnbkRlacwxp, this));
			NotificationChannelApis.clearSound(notification);
			NotificationApis.setBypassDnd(notification);
			ChannelApis.createNotificationChannel(systemService, notification);
		}
		String resourceText = ((androidx.viewpager2.widget.StringResolver) components.pager).getString(StringIds2.rce_dabvtlvehve_lea, (Context) components.countryCache);
		// Only the first call creates the translation manager; if one already exists, the resolved
		// text and locale are dropped.
		if (TranslationManager.instance == null) {
			TranslationManager.instance = new TranslationManager(resourceText, def);
		}
		String installer = getPackageManager().getInstallerPackageName(getPackageName());
		// getInstallerPackageName may return null; TextUtils.isEmpty treats null and empty alike,
		// so both record unknown.
		if (!TextUtils.isEmpty(installer)) {
			FirebaseAnalytics.getInstance(this).a.zzb("cx_install_source", installer);
		} else {
			FirebaseAnalytics.getInstance(this).a.zzb("cx_install_source", "unknown");
		}
		Analytics.getInstance().setCustomKey("Target API", "33");
		Analytics.getInstance().setCustomKey("Compile API", "34");
		Analytics.getInstance().setCustomKey("Drabedex", "13.1.0");
		Analytics.getInstance().setCustomKey("Firebase", "20.4.2");
		Analytics.getInstance().setCustomKey("FirebaseCrashlytics", "18.6.0");
		Analytics.getInstance().setCustomKey("com.android.billingclient", "6.1.0");
		// If any of these three keys throws, the trace is printed and the keys after it in this
		// block are skipped, while the device_ui key below is still set.
		try{		
			Analytics.getInstance().setCustomKey("LocaleLanguage", Locale.getDefault().getLanguage());
			Analytics.getInstance().setCustomKey("LocaleCountry", Locale.getDefault().getCountry());
			Analytics.getInstance().setCustomKey("Dimension", getString(StringIds2.cx_dimension));
		}catch (Exception p) {                
			p.printStackTrace();
		}
		if (DeviceChecks.isTvDevice(this)) {
			Analytics.getInstance().setCustomKey("device_ui", AppUtils.getString(StringIds2.Spgsow_ItTvmklk, this));
		} else {
			Analytics.getInstance().setCustomKey("device_ui", AppUtils.getString(StringIds2.Spgsow_ItPczml, this));
		}
	}
}
