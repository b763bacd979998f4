/*
 * Turns the big-picture settings held in three public fields into a platform
 * Notification.BigPictureStyle on the builder that the accessor holds. apply chooses between the
 * Icon and Bitmap overloads by release and routes each call through the small static holder
 * classes. On S and later it also keeps the picture hidden while the notification is collapsed and
 * clears the content description. The fields must be set before apply runs, because apply reads
 * them only once.
 */
package app.notification.compat;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

// Helper class for generating large-format notifications that include a large image attachment.
public final class BigPictureStyle extends NotificationStyle {

	@Override
	public final String getStyleClassName() {
		// The base class writes this name into the built notification's extras, so the compat
		// template can be recognised later.
		return "androidx.core.app.NotificationCompat$BigPictureStyle";
	}

	@Override
	public final void apply(final NotificationBuilderAccessor accessor) {
		// The expanded-view title is always set to null here, not taken from any caller value.
		Notification.BigPictureStyle style =
			new Notification.BigPictureStyle(accessor.builder).setBigContentTitle(null /*title*/);
		if (this.bigPicture != null) {
			// From S the Icon overload accepts any icon type. Below S only bitmap-type icons can
			// be passed, so a resource or URI picture is left out on those releases.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				BigPictureApi31.setBigPicture(style, this.bigPicture.toIcon(accessor.context));
			} else if (this.bigPicture.getType() == IconCompat.TYPE_BITMAP) {
				style = style.bigPicture(this.bigPicture.getBitmap());
			}
		}
		// When showLargeIcon is false the expanded large icon is not touched. When it is true, a
		// null icon clears it with a null bitmap, and so does a non-bitmap icon below M.
		if (this.showLargeIcon) {
			if (this.largeIcon == null) {
				BigPictureApi16.setLargeIconBitmap(style, null);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				BigPictureApi23.setLargeIconIcon(style, this.largeIcon.toIcon(accessor.context));
			} else if (this.largeIcon.getType() == IconCompat.TYPE_BITMAP) {
				BigPictureApi16.setLargeIconBitmap(style, this.largeIcon.getBitmap());
			} else {
				BigPictureApi16.setLargeIconBitmap(style, null);
			}
		}
		// On S and later these two calls run on every apply, so the picture never shows while
		// collapsed and any content description is cleared.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			BigPictureApi31.showBigPictureWhenCollapsed(style, false /*showWhenCollapsed*/);
			BigPictureApi31.setContentDescription(style, null /*contentDescription*/);
		}
	}

	public static final class BigPictureApi16 {
		public static void setLargeIconBitmap(Notification.BigPictureStyle bigPictureStyle,
		                                      Bitmap bitmap) {
			bigPictureStyle.bigLargeIcon(bitmap);
		}
	}

	public static final class BigPictureApi23 {
		public static void setLargeIconIcon(Notification.BigPictureStyle bigPictureStyle,
		                                    Icon icon) {
			bigPictureStyle.bigLargeIcon(icon);
		}
	}

	public static final class BigPictureApi31 {

		public static void setBigPicture(Notification.BigPictureStyle bigPictureStyle,
		                                 Icon icon) {
			bigPictureStyle.bigPicture(icon);
		}

		public static void setContentDescription(Notification.BigPictureStyle bigPictureStyle,
		                                         CharSequence contentDescription) {
			bigPictureStyle.setContentDescription(contentDescription);
		}

		public static void showBigPictureWhenCollapsed(
			Notification.BigPictureStyle bigPictureStyle, boolean showWhenCollapsed) {
			bigPictureStyle.showBigPictureWhenCollapsed(showWhenCollapsed);
		}
	}

	public BigPictureStyle() {
	}

	/**
	 * The picture shown in the expanded view; null means no picture is set.
	 */
	public IconCompat bigPicture;
	public IconCompat largeIcon;
	/**
	 * Gates all handling of largeIcon in apply, including clearing it.
	 */
	public boolean showLargeIcon;
}
