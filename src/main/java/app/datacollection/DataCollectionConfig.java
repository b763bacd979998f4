/*
 * Resolves a data-collection setting for one namespace and keeps the event publisher it is given.
 * A flag stored in that namespace's private preferences file is checked first. The app manifest's
 * meta-data is consulted only when no flag is stored.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import b0.a_2;

import app.events.EventPublisher;

public final class DataCollectionConfig {
  public final EventPublisher listener;
  public final boolean autoInitEnabled;

  public DataCollectionConfig(
      Context context, String nameSpace, EventPublisher dataCollectionDefaultChangeProvider) {
    // From API 24 the context is first passed through a_2.createDeviceProtectedStorageContext;
    // older versions open preferences on the given context.
    Context appContext =
        Build.VERSION.SDK_INT >= 24
            ? a_2.createDeviceProtectedStorageContext(context)
            : context;
    SharedPreferences sharedPreferences =
        appContext.getSharedPreferences(
            "com.google.firebase.common.prefs:" + nameSpace, Context.MODE_PRIVATE);
    this.listener = dataCollectionDefaultChangeProvider;
    // A stored key wins even when the manifest also declares one.
    if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
      sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      // A missing package is swallowed, as are a null package manager, application info or
      // meta-data, giving the same result as no declared value.
      try {
        PackageManager pm = appContext.getPackageManager();
        if (pm != null) {
          ApplicationInfo ai =
              pm.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
          if (ai != null) {
            if (ai.metaData != null
                && ai.metaData.containsKey("firebase_data_collection_default_enabled")) {
              ai.metaData.getBoolean("firebase_data_collection_default_enabled");
            }
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
      }
    }
    // The stored and manifest values are read but not applied; collection stays off.
    autoInitEnabled=false;
  }

}
