/*
 * Records power-saving and battery-optimization state as analytics keys for a given context.
 */
package com.drabedex.a6w.application;

import app.notification.compat.PowerApis;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import androidx.multidex.MultiDexApplication;

import app.analytics.Analytics;

public class BaseA6wApplication extends MultiDexApplication
{
	public static void logDeviceState(Context context)
	{
		PowerManager powerManager = (PowerManager) context.getSystemService("power");
		int sdk = Build.VERSION.SDK_INT;
		// The check is strictly above 21, so API 21 and below record Not available.
		if (sdk > 21)
		{
			try
			{
				if (powerManager.isPowerSaveMode())
				{
					Analytics.getInstance().setCustomKey("PowerSaverMode", "true");
				}
				else
				{
					Analytics.getInstance().setCustomKey("PowerSaverMode", "false");
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			Analytics.getInstance().setCustomKey("PowerSaverMode", "Not available");
		}
		if (Build.VERSION.SDK_INT >= 23)
		{
			try
			{
				// The key is the inverse of the platform answer: true means the package is not
				// exempt from battery optimization. Below API 23 no key is written.
				Analytics.getInstance().setCustomKey("BatteryOptimization", !PowerApis
						.isIgnoringBatteryOptimizations(powerManager, context.getPackageName()) ? "true" : "false");
			}
			catch (Exception e2)
			{
				e2.printStackTrace();
			}
		}
	}
}
