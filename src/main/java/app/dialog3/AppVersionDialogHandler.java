/*
 * Shows a dialog when a version check reports a newer release, and does nothing on start, on no
 * update or on error. The activity field must be set before onUpdateAvailable runs, because every
 * string lookup and the fragment manager come from it.
 */
package app.dialog3;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.dialog2.TitledMessageFragment;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;

import com.drabedex.utils.appversion.VersionInfo;

public final class AppVersionDialogHandler implements com.drabedex.utils.appversion.VersionCheckListener {

   public static VersionInfo sharedVersionInfo;
   public FragmentActivity activity;

   @Override
   public void onCheckStarted() {

   }

   @Override
   public void onUpdateAvailable(VersionInfo versionInfo) {
      // Stored in a static field before the dialog is built, so it stays set even if showing the
      // dialog fails below.
      sharedVersionInfo = versionInfo;
      int paywallResultMessage = StringIds2.cx_appVersionUtils_NewAppVersionAvailable;
      String title = activity.getString(paywallResultMessage);
      // The message has three lines: the installed version name read through AppUtils, the new
      // version name, and the changelog.
      String msg = activity.getString(StringIds2.cx_appVersionUtils_CurrentAppVersion) + " " + AppUtils.getAppVersionInfo(activity).versionName
         + "\n" + activity.getString(StringIds2.cx_appVersionUtils_NewAppVersion) + " " + versionInfo.versionName
         + "\n" + versionInfo.changelog;

      // With no link, the positive button gets the go-to-market text and tag "x". With a link, it
      // gets the download text and tag "z". In both cases an exception is only printed, and no
      // dialog appears.
      if (TextUtils.isEmpty(versionInfo.link)) {
         try {
            TitledMessageFragment dialog = TitledMessageFragment.newTitleAndMessage(title, msg);
            dialog.positiveText = activity.getString(StringIds2.cx_appVersionUtils_GoToMarket);
            dialog.show(activity.getSupportFragmentManager(), "x");
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else {
         try {
            TitledMessageFragment dialog = TitledMessageFragment.newTitleAndMessage(title, msg);
            dialog.positiveText = activity.getString(StringIds2.cx_appVersionUtils_Download);
            dialog.show(activity.getSupportFragmentManager(), "z");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   @Override
   public void onNoUpdate() {

   }

   @Override
   public void onError() {

   }
}
