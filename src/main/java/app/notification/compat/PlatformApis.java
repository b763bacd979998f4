/*
 * Holds static forwarders to newer platform calls: process name, asynchronous handlers,
 * precomputed text params, package versions, accessibility node settings, display cutouts, a main
 * executor and notification person or action data. Each keeps no state and returns what the
 * forwarded call returns.
 */
package app.notification.compat;

import android.app.Application;
import android.app.Notification;
import android.app.Person;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.view.DisplayCutout;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

public final class PlatformApis {
	public static String getProcessName() {
		// Returns the name of the process this code runs in.
		return Application.getProcessName();
	}

	public static Handler createAsyncHandler(Looper looper) {
		// Messages on the returned Handler are not held back by synchronization barriers.
		return Handler.createAsync(looper);
	}

	public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
		// Starts params from the paint. Further settings go on this builder before buildParams.
		return new PrecomputedText.Params.Builder(textPaint);
	}

	public static PrecomputedText.Params.Builder setBreakStrategy(PrecomputedText.Params.Builder paramsBuilder,
	                                                              int strategy) {
		// Returns the same builder, so calls can be chained.
		return paramsBuilder.setBreakStrategy(strategy);
	}

	public static void buildParams(PrecomputedText.Params.Builder paramsBuilder) {
		paramsBuilder.build();
	}

	public static TextDirectionHeuristic getTextDirection(PrecomputedText.Params params) {
		return params.getTextDirection();
	}

	public static long getLongVersionCode(PackageInfo packageInfo) {
		// Returns the full 64-bit version code, covering both version code fields.
		return packageInfo.getLongVersionCode();
	}

	public static AccessibilityNodeInfo.AccessibilityAction getHideTooltipAction() {
		return AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP;
	}

	public static void setPaneTitle(AccessibilityNodeInfo accessibilityNodeInfo,
	                                CharSequence charSequence) {
		accessibilityNodeInfo.setPaneTitle(charSequence);
	}

	public static void setHeading(AccessibilityNodeInfo accessibilityNodeInfo, boolean isHeading) {
		// Marks the node as a heading for accessibility services.
		accessibilityNodeInfo.setHeading(isHeading);
	}

	public static void setScreenReaderFocusable(AccessibilityNodeInfo accessibilityNodeInfo,
	                                            boolean screenReaderFocusable) {
		accessibilityNodeInfo.setScreenReaderFocusable(screenReaderFocusable);
	}

	public static int getCutoutHash(DisplayCutout displayCutout) {
		// Returns only the cutout's hash, not its geometry.
		return displayCutout.hashCode();
	}

	public static Executor getMainExecutor(FragmentActivity activity) {
		// The executor runs tasks on the activity's main thread.
		return activity.getMainExecutor();
	}

	public static void addPerson(Notification.Builder builder, Person person) {
		builder.addPerson(person);
	}

	public static void setSemanticAction(Notification.Action.Builder actionBuilder, int semanticAction) {
		// Sets the semantic action constant on the platform action builder.
		actionBuilder.setSemanticAction(semanticAction);
	}

}
