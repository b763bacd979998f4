/*
 * Groups thin static forwarders for tracing, starting a foreground service, view layout bounds,
 * window insets, color-state drawables and two notification settings. None of them keeps state.
 */
package app.notification.compat;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.pm.ServiceInfo;
import android.content.res.ColorStateList;
import android.graphics.Insets;
import android.graphics.drawable.ColorStateListDrawable;
import android.os.Trace;
import android.view.View;
import android.view.WindowInsets;

import android.app.Service;

public final class InsetsApis {

	public static boolean isTraceEnabled() {
		return Trace.isEnabled();
	}

	public static void startForegroundService(Service service,
	                                          Notification notification) {
		// The notification id is fixed at 1 and the service type at media playback. Every call
		// therefore posts under the same id, and the service must be allowed that type.
		service.startForeground(1, notification,
			ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
	}

	public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
		view.setLeftTopRightBottom(left, top, right, bottom);
	}

	public static int getLeftInset(Insets insets) {
		// Reads the left field directly, in pixels.
		return insets.left;
	}

	public static WindowInsets inset(WindowInsets windowInsets, int left, int top, int right, int bottom) {
		// Returns a new WindowInsets shrunk by the given amounts, and the argument is left as it
		// was.
		return windowInsets.inset(left, top, right, bottom);
	}

	public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
		builder.setStableInsets(insets);
	}

	public static WindowInsets buildWindowInsets(WindowInsets.Builder builder) {
		// Builds the insets with whatever values were set on the builder before this call.
		return builder.build();
	}

	public static ColorStateList getColorStateList(ColorStateListDrawable colorStateListDrawable) {
		return colorStateListDrawable.getColorStateList();
	}

	public static void setAllowSystemGeneratedContextualActions(Notification.Builder builder,
	                                                            boolean allowed) {
		builder.setAllowSystemGeneratedContextualActions(allowed);
	}

	public static void clearNotificationDelegate(NotificationManager notificationManager) {
		// Passing null removes any delegate set by ViewApis.setNotificationDelegate.
		notificationManager.setNotificationDelegate(null);
	}

}
