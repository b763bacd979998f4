/*
 * Gathers static forwarders for view attributes, transition alpha, layout suppression, matrices,
 * accessibility timeouts and actions, window insets and builders, text views and notification
 * builder settings. Each method calls one platform or CoordinatorLayout method with no added
 * logic. setNotificationDelegate pairs with InsetsApis.clearNotificationDelegate.
 */
package app.notification.compat;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.graphics.Matrix;
import android.graphics.drawable.ColorStateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ViewApis {

	public static void saveAttributeData(CoordinatorLayout layout,
	                                     Context context,
	                                     int[] attrs,
	                                     AttributeSet attributeSet,
	                                     TypedArray t,
	                                     int defStyleRes) {
		// The default style attribute is fixed at 0, and defStyleRes is passed as the default
		// style resource.
		layout.saveAttributeDataForStyleable(context, attrs, attributeSet, t, 0, defStyleRes);
	}

	public static float getTransitionAlpha(View view) {
		// Returns the alpha used by transitions, which is separate from the view's normal alpha.
		return view.getTransitionAlpha();
	}

	public static void suppressLayout(ViewGroup viewGroup, boolean suppressLayout) {
		// While true, layout requests on the group are held back.
		viewGroup.suppressLayout(suppressLayout);
	}

	public static void transformMatrixToGlobal(View view, Matrix matrix) {
		// Changes the caller's matrix in place to map view coordinates to screen coordinates.
		view.transformMatrixToGlobal(matrix);
	}

	public static int getRecommendedTimeoutMillis(AccessibilityManager accessibilityManager,
	                                              int originalTimeout,
	                                              int uiTypes) {
		// uiTypes tells the system what the UI contains. The result may be longer than
		// originalTimeout.
		return accessibilityManager.getRecommendedTimeoutMillis(originalTimeout, uiTypes);
	}

	public static Insets getTappableElementInsets(WindowInsets windowInsets) {
		// Tappable-element insets are read separately from system-window insets.
		return windowInsets.getTappableElementInsets();
	}

	public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
		builder.setMandatorySystemGestureInsets(insets);
	}

	public static AccessibilityNodeInfo.AccessibilityAction getPageUpAction() {
		return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP;
	}

	public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
		// Set before buildWindowInsets or createWindowInsetsBuilder's build so the value is
		// included.
		builder.setTappableElementInsets(insets);
	}

	public static void setContextual(Notification.Action.Builder builder, boolean contextual) {
		// Marks the action as contextual, which is different from the false default in
		// NotificationAction.
		builder.setContextual(contextual);
	}

	public static void clearBubbleMetadata(Notification.Builder builder) {
		// Null removes any bubble metadata set earlier on the builder.
		builder.setBubbleMetadata(null);
	}

	public static WindowInsets.Builder createWindowInsetsBuilder() {
		// Starts from empty insets, so unset types default to zero.
		return new WindowInsets.Builder();
	}

	public static boolean isColorStateListDrawable(Object obj) {
		// Returns false for null.
		return obj instanceof ColorStateListDrawable;
	}

	public static int getTopInset(Insets insets) {
		return insets.top;
	}

	public static boolean isHorizontallyScrollable(TextView textView) {
		// Reports the TextView's horizontal scroll setting.
		return textView.isHorizontallyScrollable();
	}

	public static void setNotificationDelegate(NotificationManager notificationManager) {
		// Delegates posting to a fixed package name. clearNotificationDelegate undoes this.
		notificationManager.setNotificationDelegate("com.google.android.gms");
	}
}
