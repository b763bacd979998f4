/*
 * Collects notification fields from callers in public fields and setters, then build hands them to
 * a NotificationBuilderAccessor to make a platform Notification. Flags, defaults and the post time
 * are written straight into the Notification created in the constructor. Other values sit in
 * fields for the accessor to read. build lets the attached style change the platform builder
 * first, then lets it add its template extras to the result, so setStyle must come before build.
 */
package app.notification.compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;

import app.resources7.DimenIds;

// Helper class to build notifications.
public final class NotificationBuilder {

	public String channelId;
	public final Context context;
	/**
	 * Created once in the constructor. setFlag and setDefaults change its flags and defaults in
	 * place.
	 */
	public final Notification notification;
	@Deprecated
	public final ArrayList<String> people;
	public final ArrayList<NotificationAction> actions;
	public final ArrayList<NotificationExtra> extenders;
	public final ArrayList<NotificationAction> wearActions;

	public boolean showWhen;
	public boolean localOnly;
	/**
	 * Always true, set in the constructor.
	 */
	public final boolean groupSummary;
	public String category;
	public int priority;
	public int color;
	public Bundle extras;
	public NotificationStyle style;
	public int number;
	public CharSequence contentTitle;
	public CharSequence contentText;
	public PendingIntent contentIntent;
	public Bitmap largeIcon;
	public int iconLevel;

	public NotificationBuilder(Context context, String channelId) {
		this.actions = new ArrayList<NotificationAction>();
		this.extenders = new ArrayList<NotificationExtra>();
		this.wearActions = new ArrayList<NotificationAction>();
		this.showWhen = true;
		this.localOnly = false;
		this.priority = Notification.PRIORITY_DEFAULT;
		this.color = Notification.COLOR_DEFAULT;
		this.notification = new Notification();
		this.context = context;
		this.channelId = channelId;
		// The post time is when the builder was created, not when build runs.
		this.notification.when = System.currentTimeMillis();
		this.notification.audioStreamType = Notification.STREAM_DEFAULT;
		this.number = 0;
		this.people = new ArrayList<>();
		this.groupSummary = true;
	}

	public void setAutoCancel(boolean autoCancel) {
		setFlag(Notification.FLAG_AUTO_CANCEL, autoCancel);
	}

	/**
	 * Returns null for null input and cuts longer text to 5120 characters. For example, a
	 * 6000-character title keeps characters 0 to 5119.
	 */
	public static CharSequence limitCharSequence(CharSequence cs) {
		if (cs == null) return cs;
		if (cs.length() > 5 * 1024 /*MAX_CHARSEQUENCE_LENGTH*/) {
			cs = cs.subSequence(0, 5 * 1024 /*MAX_CHARSEQUENCE_LENGTH*/);
		}
		return cs;
	}

	/**
	 * Set notification content title.
	 *
	 * @param contentTitle
	 */
	public void setContentTitleText(CharSequence contentTitle) {
		this.contentTitle = limitCharSequence(contentTitle);
	}

	/**
	 * Set notification content text
	 *
	 * @param contentText
	 */

	public void setContentTextValue(String contentText) {
		this.contentText = limitCharSequence(contentText);
	}

	public void setDefaults(int defaults) {
		notification.defaults = defaults;
		// Only sets the lights flag. Calling again without DEFAULT_LIGHTS does not clear a flag
		// set earlier.
		if ((defaults & Notification.DEFAULT_LIGHTS) != 0) {
			notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		}
	}

	public Notification build() {
		NotificationBuilderAccessor accessor = new NotificationBuilderAccessor(this);
		// The style is read through the accessor and may be null, in which case no style is
		// applied and no template extras are added.
		NotificationStyle style = accessor.compatBuilder.style;
		if (style != null) {
			style.apply(accessor);
		}
		Notification notification;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			notification = accessor.builder.build();
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			notification = accessor.builder.build();
		} else {
			// Below N the accessor's extras are put on the platform builder before build.
			accessor.builder.setExtras(accessor.extras);
			notification = accessor.builder.build();
		}
		if (style != null) {
			Bundle notificationExtras = notification.extras;
			if (notificationExtras != null) {
				// Runs after build so the template name lands in the final notification's extras.
				style.addCompatExtras(notificationExtras);
			}
		}
		return notification;
	}

	public void setFlag(int mask, boolean value) {
		// OR sets the mask bits and AND with the complement clears them. For example,
		// setAutoCancel(false) removes FLAG_AUTO_CANCEL and keeps every other flag.
		if (value) {
			notification.flags |= mask;
		} else {
			notification.flags &= ~mask;
		}
	}

	public void setLargeIconBitmap(Bitmap bitmap) {
		// Below O_MR1, a bitmap larger than the configured limits is scaled down, keeping its
		// aspect ratio.
		if (bitmap != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
			final Resources res = context.getResources();
			int maxWidth = res.getDimensionPixelSize(DimenIds.compat_notification_large_icon_max_width);
			int maxHeight = res.getDimensionPixelSize(DimenIds.compat_notification_large_icon_max_height);
			if (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
				// Math.max(1, …) avoids dividing by zero. As an example, a 400x200 bitmap with
				// 100x100 limits gives min(0.25, 0.5) = 0.25, scaling it to 100x50.
				double scale =
					Math.min(
						(double) maxWidth / Math.max(1, bitmap.getWidth()),
						(double) maxHeight / Math.max(1, bitmap.getHeight()));
				// Math.ceil rounds each side up, so a side can never scale down to 0.
				bitmap = Bitmap.createScaledBitmap(bitmap,
					(int) Math.ceil(bitmap.getWidth() * scale),
					(int) Math.ceil(bitmap.getHeight() * scale), true);
			}
		}
		this.largeIcon = bitmap;
	}

	public void setStyle(NotificationStyle style) {
		// Links the style back to this builder. The inner setStyle call returns at once because
		// this.style already equals style.
		if (this.style != style) {
			this.style = style;
			if (this.style.builder != this) {
				this.style.builder = this;
				setStyle(this.style);
			}
		}
	}
}
