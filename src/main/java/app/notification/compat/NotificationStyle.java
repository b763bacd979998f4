package app.notification.compat;

import android.os.Bundle;

/**
 * Subclasses are applied in NotificationBuilder.build. The builder field is set by
 * NotificationBuilder.setStyle.
 */
public abstract class NotificationStyle {

	/**
	 * Applies this style to the platform notification builder held by {@code accessor}.
	 */
	public abstract void apply(final NotificationBuilderAccessor accessor);

	/** Adds the extras this {@code style} wants to provide. */
	public void addCompatExtras(Bundle extras) {
		// A null class name leaves the extras unchanged.
		String s = getStyleClassName();
		if (s != null) extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", s);
	}

	public abstract String getStyleClassName();

	public NotificationStyle() {
	}

	public NotificationBuilder builder;
}
