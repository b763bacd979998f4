/*
 * Holds the data of one notification action, built from a drawable resource id, a title and a
 * pending intent. The constructor fills every other field with a fixed default, so remote inputs,
 * semantic action, authentication and contextual state cannot be set here.
 */
package app.notification.compat;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

// Provides backwards compatibility for representing notification actions.
public final class NotificationAction {

	@Deprecated
	public int iconResId;
	public IconCompat icon;
	public final CharSequence title;
	public final PendingIntent actionIntent;
	public final Bundle extras;
	public final androidx.core.app.RemoteInput[] remoteInputs;
	public final boolean authRequired;
	public final boolean visible;
	public final int semanticAction;
	public final boolean contextual;

	public boolean enabled;

	public NotificationAction(int icon, String title, PendingIntent intent) {
		// An id of 0 means no icon. Any other id becomes a resource icon created without a
		// Resources object.
		IconCompat iconCompat = icon == 0 ? null : IconCompat.createWithResource(null, "", icon);
		Bundle extras = new Bundle();
		this.enabled = true;
		this.icon = iconCompat;
		// iconResId is copied only when the icon is resource-typed, so with id 0 it stays 0.
		if (iconCompat != null && iconCompat.getType() == IconCompat.TYPE_RESOURCE) {
			iconResId = iconCompat.getResId();
		}
		// Titles longer than 5120 characters are cut to their first 5120.
		this.title = NotificationBuilder.limitCharSequence(title);
		this.actionIntent = intent;
		this.extras = extras;
		// No remote inputs, so the action takes no inline reply.
		this.remoteInputs = null;
		this.visible = true;
		this.semanticAction = 0;
		this.enabled = true;
		this.authRequired = false;
		this.contextual = false;
	}
}
