/*
 * Builds a platform Notification.BigTextStyle on the accessor's builder with a null expanded title
 * and the text from bigText. It reports its compat template name through the inherited extras
 * logic.
 */
package app.notification.compat;

import android.app.Notification;
import android.os.Bundle;

// Helper class for generating large-format notifications that include large amounts of text.
public final class BigTextStyle extends NotificationStyle {
	@Override
	public final String getStyleClassName() {
		return "androidx.core.app.NotificationCompat$BigTextStyle";
	}

	@Override
	public final void addCompatExtras(Bundle extras) {
		// Adds nothing beyond the base class, which stores the template name.
		super.addCompatExtras(extras);
	}

	@Override
	public final void apply(final NotificationBuilderAccessor accessor) {
		Notification.BigTextStyle style =
			new Notification.BigTextStyle(accessor.builder)
				.setBigContentTitle(null /*title*/);
		// Whatever bigText holds at apply time is passed to the platform style unchanged, with no
		// length limit applied.
		style.bigText(this.bigText);
	}

	public BigTextStyle() {
	}

	public CharSequence bigText;
}
