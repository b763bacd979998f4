/*
 * Adapts one object to four callback interfaces: permission results for three fragment types,
 * event subscription on a listener registry, delivery of a deferred analytics provider, and task
 * continuations. Each call casts target to the type that callback expects. onActivityResult and
 * then branch on kind, while onSubscribe and handle ignore it.
 */
package app.settings;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import app.alarm.settings.AlarmPrefsFragment;
import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsHolder;
import app.dialog2.TitledMessageFragment;
import app.events.DeferredRegistration;
import app.events.EventHandler;
import app.events.EventSubscriber;
import app.executors.TaskExecutors;
import app.ids.StringIds2;
import app.listeners.ListenerRegistry;
import app.notification.compat.AppUtils;
import androidx.core.content.ContextCompat;
import java.io.IOException;
import java.util.concurrent.ExecutorService;

// One callback class for several targets; kind selects the behaviour.
public final class ResultDispatcher implements ActivityResultCallback, EventSubscriber, Deferred.DeferredHandler<Object>, Continuation<Object, Object> {
  /**
   * kind picks the behaviour. In onActivityResult, 0 means an AlarmFragment target, 2 a
   * SettingsFragment and any other value an AlarmPrefsFragment. In then, 4 means a TaskCompletionSource and any other value
   * parses a Bundle. A target of the wrong type throws ClassCastException at the cast.
   */
  public final int kind;
  /**
   * Fixed at construction; because every method casts it, an instance only works for the callbacks
   * whose expected type matches.
   */
  public final Object target;

  public ResultDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override // ActivityResultCallback
  public final void onActivityResult(Object obj) {
    switch (this.kind) {
      case 0:
        AlarmFragment alarmFragment = (AlarmFragment) this.target;
        // obj is unboxed in the if, so it must be a non-null Boolean.
        Boolean granted = (Boolean) obj;
        int defaultIndex = AlarmFragment.DEFAULT_INDEX;
        // Granted: the exact-alarm dialog follows. Denied: nothing happens if POST_NOTIFICATIONS
        // is already granted, otherwise the phone permission dialog is shown.
        if (granted) {
          alarmFragment.showExactAlarmDialog();
          return;
        } else {
          if (ContextCompat.checkSelfPermission(alarmFragment.getActivity(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            return;
          }
          alarmFragment.showPhonePermissionDialog();
          return;
        }
      case 2:
        // READ_PHONE_STATE granted: the flow opens as a click on the row does once it is granted.
        if ((Boolean) obj) {
          // Casts target to SettingsFragment; a false result does nothing.
          com.google.android.play.core.appupdate.AppGlobals.openNotificationSettings(((SettingsFragment) this.target).getActivity());
        }
        return;
      default:
        // Same flow as kind 0 but for an AlarmPrefsFragment, except that a denial without
        // POST_NOTIFICATIONS shows a titled message dialog with a grant button, tagged "dg_a".
        AlarmPrefsFragment alarmPrefsFragment = (AlarmPrefsFragment) this.target;
        Boolean permissionGranted = (Boolean) obj;
        int defaultFlag = AlarmPrefsFragment.DEFAULT_FLAG;
        if (permissionGranted) {
          alarmPrefsFragment.showExactAlarmDialog();
          return;
        } else {
          if (ContextCompat.checkSelfPermission(alarmPrefsFragment.getActivity(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            return;
          }
          TitledMessageFragment newTitleAndMessage = TitledMessageFragment.newTitleAndMessage(AppUtils.getString(StringIds2.DIALOG_TITLE, alarmPrefsFragment.getActivity()), AppUtils.getString(StringIds2.DIALOG_MESSAGE, alarmPrefsFragment.getActivity()));
          newTitleAndMessage.positiveText = AppUtils.getString(StringIds2.cx_button_grant, alarmPrefsFragment.getActivity());
          newTitleAndMessage.show(alarmPrefsFragment.getActivity().getSupportFragmentManager(), "dg_a");
          return;
        }
    }
  }

  @Override // EventSubscriber
  public final void onSubscribe(EventHandler eventHandler) {
    // Holding the registry's monitor keeps the instanceof test, the add to pending and the forward
    // together against other code locking the same registry. The handler is queued only while
    // connector is a DeferredRegistration, but it is always forwarded.
    ListenerRegistry listenerRegistry = (ListenerRegistry) this.target;
    synchronized (listenerRegistry) {
      if (listenerRegistry.connector instanceof DeferredRegistration) {
        listenerRegistry.pending.add(eventHandler);
      }
      listenerRegistry.connector.onSubscribe(eventHandler);
    }
  }

  @Override // Deferred.DeferredHandler
  public final void handle(Provider<Object> deferredProvider) {
    AnalyticsHolder analyticsHolder = (AnalyticsHolder) this.target;
    Log.isLoggable("FirebaseCrashlytics", 3);
    // The provider's value is cast to AnalyticsEvents and stored in the holder's reference; any
    // other type throws ClassCastException.
    AnalyticsEvents analyticsEvents = (AnalyticsEvents) deferredProvider.get();
    analyticsHolder.reference.set(analyticsEvents);
  }

  @Override // Continuation
  public final Object then(Task<Object> task) throws Exception {
    switch (this.kind) {
      case 4:
        // Copies the task's outcome into source: success sets the result, and failure with an
        // exception sets that exception. A task that ended without an exception, as a cancelled
        // task does, leaves source untouched. null is returned in every branch.
        TaskCompletionSource source = (TaskCompletionSource) this.target;
        ExecutorService executorService = TaskExecutors.executor;
        if (task.isSuccessful()) {
          source.setResult(task.getResult());
          return null;
        }
        if (task.getException() == null) {
          return null;
        }
        source.setException(task.getException());
        return null;
      default:
        // getResult(IOException.class) rethrows a task failure of that type directly; a null
        // bundle becomes SERVICE_NOT_AVAILABLE.
        Bundle bundle = (Bundle) task.getResult(IOException.class);
        if (bundle == null) {
          throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Keys are checked in the order registration_id, unregistered, error. A bundle with error
        // "RST" throws INSTANCE_ID_RESET, any other error is thrown with that error string as its
        // message, and a bundle with none of the three falls through to SERVICE_NOT_AVAILABLE.
        String registrationId = bundle.getString("registration_id");
        if (registrationId != null) {
          return registrationId;
        }
        String unregistered = bundle.getString("unregistered");
        if (unregistered != null) {
          return unregistered;
        }
        String error = bundle.getString("error");
        if ("RST".equals(error)) {
          throw new IOException("INSTANCE_ID_RESET");
        }
        if (error != null) {
          throw new IOException(error);
        }
        bundle.toString();
        new Throwable();
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
  }
}
