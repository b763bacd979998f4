/*
 * Checks a remote version file against the installed app and, when a newer build is listed, starts
 * a localized changelog download and stores the new version in shared preferences. startCheck
 * downloads basePath + "appversion.txt" with this object as the callback. onSuccess parses
 * versionName, versionCode and an optional link, then compares the code with the installed version
 * from AppUtils. A newer code hands a VersionInfo to ChangelogLoadCallback, which reports
 * onUpdateAvailable. basePath, listener and context are public fields that must be set before
 * startCheck, and loadSavedVersion reads back what onSuccess last stored.
 */
package com.drabedex.utils.appversion;

import app.notification.compat.AppUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.promo.callback.DownloadRequest;
import app.promo.callback.StringDownloadCallback;
import app.promo.callback.TextDownloadTask;

import java.util.Locale;

import org.json.JSONObject;

public final class AppVersionChecker implements StringDownloadCallback {
    public String basePath;
    public VersionCheckListener listener;
    public Context context;

    /**
     * Rebuilds the last stored newer version from the "cxappver" preferences (code under "a", name
     * "b", changelog "c", link "e"). A zero code or an empty name means nothing was saved, so it
     * throws instead of returning a partial object.
     */
    public static VersionInfo  loadSavedVersion(Context context) throws NoLatestVersionAvailableException
	{
        SharedPreferences sp = context.getSharedPreferences("cxappver", Context.MODE_PRIVATE);
        String versionName = sp.getString("b", "");
        int versionCode = sp.getInt("a", 0);
        String changelog=sp.getString("c", "");
        String link = sp.getString("e", "");

		if(versionCode!=0 && !TextUtils.isEmpty(versionName))
		{
			VersionInfo info = new VersionInfo(0);
			info.versionName=versionName;
			info.versionCode=versionCode;
			info.changelog=changelog;
            info.link = link;
			return info;
		}
		else
			throw new NoLatestVersionAvailableException();
	}

    @Override
    public void onFailure() {
        listener.onError();
    }

    @Override
    public void onSuccess(String result) {
        // An empty response is treated as no update rather than as an error.
        if (TextUtils.isEmpty(result)) {
            listener.onNoUpdate();
        } else {
            result = result.trim();
            VersionInfo temp = new VersionInfo();
            // Parse errors are only logged. temp then keeps versionCode 0, which fails the
            // comparison below and ends in onNoUpdate.
            try {
                JSONObject json = new JSONObject(result);

                temp.versionName = json.getString("versionName");
                temp.versionCode = json.getInt("versionCode");

                if (json.has("link"))
                    temp.link = json.getString("link");
            } catch (Exception e) {
                e.printStackTrace();
            }

            VersionInfo currentVersionInfo = AppUtils.getAppVersionInfo(context);
            // Both codes must be positive. For example, remote 12 against installed 11 starts the
            // changelog download, while 11 against 11 reports no update.
            if (temp.versionCode > 0 && currentVersionInfo.versionCode > 0 && temp.versionCode > currentVersionInfo.versionCode) {
                ChangelogLoadCallback clCallback = new ChangelogLoadCallback();

                String lang = Locale.getDefault().getLanguage();
                String url;
                // Only a Polish locale picks changelog_pl.json; every other language gets the
                // English file.
                if (lang != null && "pl".equalsIgnoreCase(lang))
                    url = basePath + "changelog_pl.json";
                else
                    url = basePath + "changelog_en.json";


                clCallback.listener = listener;
                clCallback.context = context;
                clCallback.info = temp;
                // The download runs while the preferences below are written, and the listener is
                // called later by ChangelogLoadCallback, not here.
                new TextDownloadTask(new DownloadRequest(url), clCallback, context).execute();

                if (temp.versionCode != 0 && !TextUtils.isEmpty(temp.versionName)) {
                    SharedPreferences sp = context.getSharedPreferences("cxappver", Context.MODE_PRIVATE);
                    SharedPreferences.Editor ed = sp.edit();
                    ed.putInt("a", temp.versionCode);
                    ed.putString("b", temp.versionName);
                    // The changelog is reset to empty so loadSavedVersion cannot pair a new
                    // version with older text; ChangelogLoadCallback writes "c" once text arrives.
                    ed.putString("c", "");
                    ed.putString("e", temp.link);
                    ed.commit();
                }
                // Keys "d" and "g" both receive the current time, in two separate commits.
                context.getSharedPreferences("cxappver", Context.MODE_PRIVATE).edit().putLong("d", System.currentTimeMillis()).commit();
                context.getSharedPreferences("cxappver", Context.MODE_PRIVATE).edit().putLong("g", System.currentTimeMillis()).commit();

            }
            else
            {
                listener.onNoUpdate();
            }
        }
    }

    public void startCheck() {
        new TextDownloadTask(new DownloadRequest(basePath + "appversion.txt"), this, context).execute();
    }
}
