/*
 * Receives the downloaded changelog JSON for an update found by AppVersionChecker, keeps only the
 * entries newer than the installed version, and reports the finished VersionInfo to the listener.
 * listener, context and info must be set before the download starts. Both the failure and the
 * success path end in onUpdateAvailable, so an update is reported even without a changelog.
 */
package com.drabedex.utils.appversion;

import app.notification.compat.AppUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.promo.callback.StringDownloadCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChangelogLoadCallback implements StringDownloadCallback {
    public VersionCheckListener listener;
    public Context context;
    public VersionInfo info;

    @Override
    public void onFailure() {
        info.changelog="";
        listener.onUpdateAvailable(info);
    }

    @Override
    public void onSuccess(String result) {
        // Entries at or below this code are skipped; for example, installed 10 keeps entries 11
        // and 12, in file order.
        final int currentVersionCode = AppUtils.getAppVersionInfo(context).versionCode;
        StringBuilder changeLogBuilder = new StringBuilder();

        try {
            JSONObject json = new JSONObject(result);

            JSONArray versions=json.getJSONArray("versions");
            for(int i=0; i<versions.length();i++) {
                // The per-entry try lets one malformed entry be skipped without dropping the rest.
                try {
                    JSONObject version = versions.getJSONObject(i);
                    if (version.getInt("versionCode") > currentVersionCode) {
                        // Each kept entry adds a blank line, its name, a newline and its text, so
                        // a non-empty result starts with "\n\n".
                        changeLogBuilder.append("\n\n" + version.getString("versionName") + "\n" + version.getString("changeLog"));
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // If the outer parse fails, the builder is empty and "c" keeps the empty value
        // AppVersionChecker stored.
        info.changelog=changeLogBuilder.toString();
        if(!TextUtils.isEmpty(info.changelog)) {
            String changelog= info.changelog;
            if(!TextUtils.isEmpty(changelog))
            {
                SharedPreferences sp = context.getSharedPreferences("cxappver", Context.MODE_PRIVATE);
                SharedPreferences.Editor ed = sp.edit();
                ed.putString("c", changelog);
                ed.commit();
            }
        }

        listener.onUpdateAvailable(info);
    }
}
