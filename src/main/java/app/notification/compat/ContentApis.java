/*
 * Wraps single platform calls for content info, rounded display corners, telephony callbacks and
 * notification action authentication. Each method forwards to one call with no added logic.
 */
package app.notification.compat;

import android.app.Notification;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import android.telephony.TelephonyCallback;

public final class ContentApis {

	public static int getSource(ContentInfo contentInfo) {
		return contentInfo.getSource();
	}

	public static RoundedCorner getRoundedCorner(WindowInsets windowInsets) {
		// Only the top-right corner is queried, whatever the caller needs.
		return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
	}

	public static void unregisterTelephonyCallback(TelephonyManager telephonyManager,
	                                               TelephonyCallback callback) {
		// The callback should be one registered earlier with this manager.
		telephonyManager.unregisterTelephonyCallback(callback);
	}

	public static void setLinkUri(ContentInfo.Builder builder, Uri imageContentUri) {
		builder.setLinkUri(imageContentUri);
	}

	public static ContentInfo buildContentInfo(ContentInfo.Builder builder) {
		return builder.build();
	}

	public static void setAuthenticationRequired(Notification.Action.Builder builder, boolean authenticationRequired) {
		// Sets whether the action asks for authentication before it runs.
		builder.setAuthenticationRequired(authenticationRequired);
	}
}
