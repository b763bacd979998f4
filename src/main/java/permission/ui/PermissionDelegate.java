/*
 * Drives runtime permission requests for a screen and reports each outcome to a yes/no listener. A
 * PermissionRequest checks its permissions and, based on a stored "don't ask again" flag and a
 * per-key request count, either answers at once, asks the system, or shows a rationale dialog. The
 * dialog's result callback, set up in the constructor, then asks the system or opens a settings
 * page. Results come back through onRequestPermissionsResult and are wrapped in a runnable. That
 * runnable is posted on the host handler, or parked in pendingRunnables until the lifecycle
 * reports foreground, and then finds its request in callbacks by code.
 */
package permission.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.SparseArray;

import android.os.Build;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.drabedex.android.app.ChangerLifecycleListener;
import com.drabedex.android.app.LifecycleTracker;
import com.drabedex.utils.system.android.fragment.dialog.DialogManagerImpl;

import app.fragments.BaseHelper;
import app.main.BaseMainActivity;
import app.navigation.NavigationHost;
import app.detail.DetailFragmentBase;
import app.detail.DetailItemSource;
import dialog2.ResultCallback;

import c8.RequestCounter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public abstract class PermissionDelegate implements ActivityCompat.OnRequestPermissionsResultCallback, ChangerLifecycleListener
{
  /**
   * Live requests keyed by request code. The result runnables and the dialog callback look
   * requests up here, and release removes them, so a result for a removed code reaches no one.
   */
  public final SparseArray<PermissionRequest> callbacks = new SparseArray<>();
  /**
   * Results that arrived while the host was not in foreground; onLifecycleChanged drains them.
   */
  public final HashSet<Runnable> pendingRunnables = new HashSet<>();
  /**
   * Rationale dialogs are shown through this registry, whose result callback is installed once in
   * the constructor.
   */
  public final DialogManagerImpl.DialogRegistry dialogManager;
  public final LifecycleTracker lifecycle;
  public final BaseHelper host;

  public final class PermissionRequest implements PermissionRequestCallback
  {
    /**
     * Every request reads its code from index 0 of this array, both when asking and when
     * releasing.
     */
    public final int[] requestCodes = new int[]{112};
    public final PermissionRequestInfo request;
    /**
     * Latest granted state per permission name, refreshed by requestIfNeeded and onActivityResult.
     */
    public final transient HashMap<String, Boolean> grantResults = new HashMap<>();
    public final String message;
    public transient ResultListener   resultListener;
    /**
     * Set before the rationale dialog is shown: false means "allow" leads to the system prompt,
     * true means it opens the app details settings page.
     */
    public boolean waitingForSettings;

    public PermissionRequest(PermissionRequestInfo file)
    {
      this.request = file;
      // message stays null, so the rationale dialog falls back to its default title.
      message = null;
    }

    /**
     * Stops listening: the request leaves callbacks, so later results for its code are dropped.
     */
    @Override
    public final void release()
    {
      resultListener = null;
      callbacks.remove(requestCodes[0]);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
      // The result code and data are ignored; after a settings page each permission is checked
      // afresh.
      int len = request.permissions.length;
      int[] grantResults = new int[len];
      boolean granted = false;

      // reported as granted as soon as any of the permissions is granted
      for (int i = 0; i < request.permissions.length; i++)
      {
        String permission = request.permissions[i];
        boolean g = isPermissionGranted(PermissionDelegate.this, permission);
        grantResults[i] = g ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        this.grantResults.put(permission, g);
        if (g)
          granted = true;
      }
      if (resultListener != null) {
        resultListener.onResult(granted);
      }
    }

    /**
     * Decides without prompting when it can: if every non-excluded permission is granted it
     * reports true, and if the "don't ask again" flag is stored it reports false. Otherwise it
     * shows the rationale dialog or calls requestPermissions. Example: one denied permission, no
     * flag, mayAsk true and a count of 1 shows the dialog; a count of 2 goes to
     * requestPermissions, which shows the dialog in settings mode.
     */
    public final void requestIfNeeded()
    {
      int requestCode = requestCodes[0];
      int[] results = new int[request.permissions.length];
      boolean shouldRequest = false;
      boolean mayAsk = false;

      for (int i = 0, j = request.permissions.length; i < j; i++)
      {
        String s = request.permissions[i];
        boolean allowed = isPermissionGranted(PermissionDelegate.this, s);
        results[i] = allowed ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;

        this.grantResults.put(s, allowed);

        // Excluded permissions are still checked and recorded, but a denied one never triggers a
        // request on its own.
        if (!request.excludedPermissions.contains(s) && !allowed) {
          shouldRequest = true;
        }
        // mayAsk turns true if any permission is all-files access or is already granted; only then
        // can the first-stage rationale dialog appear.
        if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(s)
            || ContextCompat.checkSelfPermission(((NavigationHost) host).activity, s) == PackageManager.PERMISSION_GRANTED) {
          mayAsk = true;
        }
      }

      if (shouldRequest)
      {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(((NavigationHost) host).activity);
        boolean noRequestPermissionsAgain = sp.getBoolean("no_request_permissions_again_" + request.key, false);
        if (!noRequestPermissionsAgain)
        {
          if (mayAsk)
          {
            if (RequestCounter.getRequestCount(((DetailFragmentBase) PermissionDelegate.this).settings, request.key) <= 1)
            {
              waitingForSettings = false;
              dialogManager.show(new PermissionRationaleDialog.Args(requestCode, request, message));
              // Returning here leaves the next step to the dialog's result callback.
              return;
            }
          }
          requestPermissions(requestCode);
        }
        else
        {
          if (resultListener != null) {
            resultListener.onResult(false);
          }
        }
      }
      else
      {
        if (resultListener != null) {
          resultListener.onResult(true);
        }
      }
    }

    /**
     * A stored count above 1 skips the system prompt and shows the dialog in settings mode.
     * Otherwise the system prompt is shown and the attempt is recorded under request.key.
     */
    public final void requestPermissions(int requestCode)
    {
      if (RequestCounter.getRequestCount(((DetailFragmentBase) PermissionDelegate.this).settings, request.key)> 1)
      {
        waitingForSettings = true;
        dialogManager.show(new PermissionRationaleDialog.Args(requestCode, request, message));
      }
      else
      {
        ActivityCompat.requestPermissions(((NavigationHost) host).activity, request.permissions, requestCode);
        RequestCounter.recordRequest(((DetailFragmentBase) PermissionDelegate.this).settings, request.key);
      }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
      // A null array reaches no listener. An empty array counts as denied; otherwise, unlike
      // onActivityResult, every entry must be granted.
      if (grantResults == null)
        return;
      // Example: {GRANTED, DENIED} gives false; {GRANTED} gives true.
      boolean granted = grantResults.length > 0;

      for (int grantResult : grantResults)
      {
        if (grantResult != PackageManager.PERMISSION_GRANTED)
          granted = false;
      }
      if (resultListener != null) {
        resultListener.onResult(granted);
      }
    }
  }

  public PermissionDelegate(BaseHelper navHost)
  {
    host = navHost;
    lifecycle = host.lifecycleRegistry;
    lifecycle.addListener(this);
    dialogManager = host.dialogManager.forClass(DetailItemSource.class);
    // Runs when a rationale dialog ends; a request that is no longer in callbacks is ignored.
    dialogManager.setResultCallback(new ResultCallback<PermissionRationaleDialog.Args, PermissionRationaleDialog.Result>()
    {
      @Override
      public void onResult(PermissionRationaleDialog.Args params, PermissionRationaleDialog.Result result)
      {
        PermissionRequest request = callbacks.get(params.requestCode);
        if (request != null)
        {
          PermissionRequestInfo permission = request.request;
          // requestIfNeeded reads this flag later and then reports false without asking.
          if (result.dontAskAgain)
          {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(((NavigationHost) host).activity);
            sp.edit().putBoolean("no_request_permissions_again_" + permission.key, true).apply();
          }
          if (result.allowed)
          {
            // All-files access is granted on its own settings page, not through the system prompt,
            // so that page is opened for this package and the method returns.
            // startActivityForResult carries params.requestCode so the result can be matched to
            // this request.
            for (String perm : params.permission.permissions) {
              if (perm.equals("android.permission.MANAGE_EXTERNAL_STORAGE"))
              {
                BaseMainActivity activity = ((NavigationHost) host).activity;
                try
                {
                  Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                  intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                  activity.startActivityForResult(intent, params.requestCode);
                }
                catch (Exception e) {}
                return;
              }
            }

            if (!request.waitingForSettings)
            {
              request.requestPermissions(params.requestCode);
            }
            else
            {
              BaseMainActivity activity = ((NavigationHost) host).activity;
              try
              {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, params.requestCode);
              }
              catch (Exception e) {}
            }
          }
          else
          {
            // Declining the dialog reports false at once.
            if (request.resultListener != null) {
              request.resultListener.onResult(false);
            }
          }
        }
      }
    });
  }

  /**
   * Below API 30 all-files access does not exist, so it counts as granted; from 30 on it counts as
   * granted only when the app is the external storage manager. Every other permission uses the
   * host activity's self-check.
   */
  public static boolean isPermissionGranted(PermissionDelegate permissionService, String permission) {
    if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)) {
      return Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager();
    }

    return ContextCompat.checkSelfPermission(
            ((NavigationHost) permissionService.host).activity,
            permission
    ) == PackageManager.PERMISSION_GRANTED;
  }

  @Override
  public final void onLifecycleChanged(LifecycleTracker.State newState)
  {
    // Only a move into foreground with parked results posts them, in the set's unspecified order.
    if (newState.isForeground() && !pendingRunnables.isEmpty())
    {
      // Copying to a list lets entries leave the set during the loop without a
      // ConcurrentModificationException.
      List<Runnable> runnables = new ArrayList<>(pendingRunnables);
      for (Runnable runnable: runnables) {
        host.handler.post(runnable);
        pendingRunnables.remove(runnable);
      }
    }
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    Runnable r = new PermissionResultRunnable(this, requestCode, permissions, grantResults);
    // Posting through the handler delivers the result after this callback returns; in background
    // the runnable is kept for onLifecycleChanged.
    if (lifecycle.state.isForeground()) {
      host.handler.post(r);
    } else {
      pendingRunnables.remove(r);
      pendingRunnables.add(r);
    }
  }
}
