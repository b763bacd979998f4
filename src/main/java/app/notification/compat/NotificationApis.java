/*
 * Collects static wrappers for notification channels, builders, receivers, canvas clipping, strict
 * mode, accessibility and java.time. The channel factories use fixed ids at default importance,
 * and NotificationChannelApis looks one of these ids up again. Other methods forward to a single
 * call.
 */
package app.notification.compat;

import android.animation.AnimatorSet;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.StrictMode;
import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

import android.content.BroadcastReceiver;

public final class NotificationApis {

	/**
	 * Called before each channel is built; the caller has already checked for API 26, so there is
	 * nothing left to do.
	 */
	public static void ensureSupported() {
	}

	public static void setBypassDnd(NotificationChannel channel) {
		// Always enables do-not-disturb bypass; there is no way to turn it off here.
		channel.setBypassDnd(true);
	}

	public static void clipOutRect(Canvas canvas, RectF rect) {
		canvas.clipOutRect(rect);
	}

	public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder threadPolicyBuilder) {
		threadPolicyBuilder.detectUnbufferedIo();
	}

	public static void setGroupAlertBehavior(Notification.Builder builder) {
		// Group alerts are set to alert for both summary and children.
		builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
	}

	public static Notification.Builder setSettingsText(Notification.Builder builder) {
		// Clears the settings text and returns the same builder for chaining.
		return builder.setSettingsText(null /*text*/);
	}

	public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
		// The receiver is registered as exported, so broadcasts from other apps can reach it.
		context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
	}

	public static Notification.Builder createBuilder(Context context, String channelId) {
		// This constructor ties the notification to the given channel id.
		return new Notification.Builder(context, channelId);
	}

	public static NotificationChannel createFallbackChannel(String channelName) {
		// This id matches the one NotificationChannelApis.getFallbackChannel looks up.
		return new NotificationChannel("fcm_fallback_notification_channel", channelName, NotificationManager.IMPORTANCE_DEFAULT);
	}

	public static NotificationChannel createChannel(String channelName) {
		// Shares default importance with the fallback channel but uses a different fixed id.
		return new NotificationChannel("cxa6w", channelName, NotificationManager.IMPORTANCE_DEFAULT);
	}

	public static CharSequence getChannelName(NotificationChannel notificationChannel) {
		return notificationChannel.getName();
	}

	public static void noOp() {
	}

	public static void reverseAnimator(AnimatorSet set) {
		// Runs the set's animations backwards from their current point.
		set.reverse();
	}

	public static OffsetDateTime toOffsetDateTime(Instant instant, ZoneOffset offset) {
		return instant.atOffset(offset);
	}

	public static boolean isInstantApp(PackageManager manager) {
		return manager.isInstantApp();
	}

	public static void setHintText(AccessibilityNodeInfo info,
	                               CharSequence hintText) {
		info.setHintText(hintText);
	}

	public static boolean isAdaptiveIcon(Drawable drawable) {
		// Returns false for null or any other drawable type.
		return drawable instanceof AdaptiveIconDrawable;
	}

	public static AccessibilityNodeInfo.AccessibilityAction getMoveWindowAction() {
		return AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW;
	}

	public static boolean isShowingHintText(AccessibilityNodeInfo info) {
		return info.isShowingHintText();
	}
}
