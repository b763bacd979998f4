package app.notification.compat;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;

// Helper for obtaining the default "Up" navigation Intent for an Activity.
public final class UpNavigation {

	/**
	 * Thin pass-throughs to the platform Activity up-navigation calls; each returns the platform
	 * result unchanged.
	 */
	public static final class ParentActivityApi16 {
		public static Intent getParentActivityIntent(Activity activity) {
			return activity.getParentActivityIntent();
		}

		public static boolean navigateUpTo(Activity activity, Intent upIntent) {
			return activity.navigateUpTo(upIntent);
		}

		public static boolean shouldUpRecreateTask(Activity activity, Intent targetIntent) {
			return activity.shouldUpRecreateTask(targetIntent);
		}
	}

	/**
	 * Obtain an {@link Intent} for the logical parent of the given activity.
	 * The platform's parent activity intent is used first; otherwise the parent
	 * is looked up from the activity's manifest entry.
	 *
	 * @return A new {@link Intent} targeting the parent activity of the given
	 * activity, or null if the activity has no declared parent or the parent
	 * cannot be found.
	 * @throws IllegalArgumentException if the given activity cannot be found.
	 */
	public static Intent getUpIntent(Activity sourceActivity) {
		// Assigned exactly once, inside the try below, so it stays final and in scope after the
		// catch.
		final String parentActivity;

		// A non-null intent from the platform is returned as is, and the manifest lookup below is
		// skipped.
		Intent result = ParentActivityApi16.getParentActivityIntent(sourceActivity);
		if (result != null) {
			return result;
		}

		try {
			parentActivity = getParentActivityName(sourceActivity,
					sourceActivity.getComponentName());
		} catch (PackageManager.NameNotFoundException e) {
			// Failing to resolve the source activity itself is a caller error, so it is rethrown
			// unchecked rather than reported as a missing parent.
			throw new IllegalArgumentException(e);
		}

		if (parentActivity == null) {
			return null;
		}

		// The parent name is resolved within the source activity's own package.
		final ComponentName target = new ComponentName(sourceActivity, parentActivity);

		try {
			// A parent with no parent of its own is treated as a root and gets a main-activity
			// intent; otherwise a plain explicit intent is built. If the parent cannot be
			// resolved, the method returns null rather than throwing.
			return getParentActivityName(sourceActivity, target) == null
					? Intent.makeMainActivity(target)
					: new Intent().setComponent(target);
		} catch (PackageManager.NameNotFoundException e) {
			// This target does not exist; don't include it
			return null;
		}
	}

	/**
	 * Obtain an {@link Intent} for the logical parent of the given activity
	 * component. If the given activity component has no parent, it will return null.
	 *
	 * @param context   a context used to query the package manager
	 * @param component the activity component to obtain the parent intent for
	 * @return A new {@link Intent} targeting the defined
	 * parent activity of the given component or
	 * null if the activity does not have a
	 * defined parent activity.
	 */
	public static Intent getUpIntentForComponent(Context context, ComponentName component)
			throws PackageManager.NameNotFoundException {

		String parentActivity = getParentActivityName(context, component);
		if (parentActivity == null) {
			return null;
		}

		// Unlike getUpIntent, a NameNotFoundException from either lookup here reaches the caller.
		ComponentName target = new ComponentName(component.getPackageName(), parentActivity);

		return getParentActivityName(context, target) == null
				? Intent.makeMainActivity(target)
				: new Intent().setComponent(target);
	}

	/**
	 * Obtain the name of the parent activity specified by the <code>parentActivityName</code>
	 * attribute of the activity's entry in the application manifest, or
	 * the <code>android.support.PARENT_ACTIVITY</code> &lt;meta-data&gt; element.
	 *
	 * @return The fully qualified (from the package root) parent activity name
	 * or {@code null} if no parent activity was specified.
	 * @throws PackageManager.NameNotFoundException if this activity's ComponentName
	 *                                              cannot be found by the provided context.
	 */
	public static String getParentActivityName(Context context, ComponentName componentName)
			throws PackageManager.NameNotFoundException {

		PackageManager pm = context.getPackageManager();
		// Meta-data and disabled components, plus direct-boot matching on newer releases
		int flags = (Build.VERSION.SDK_INT >= 29)
				? PackageManager.GET_META_DATA | PackageManager.MATCH_DISABLED_COMPONENTS
						| PackageManager.MATCH_DIRECT_BOOT_AWARE | PackageManager.MATCH_DIRECT_BOOT_UNAWARE
						| PackageManager.MATCH_DIRECT_BOOT_AUTO
				: ((Build.VERSION.SDK_INT >= 24)
				? PackageManager.GET_META_DATA | PackageManager.MATCH_DISABLED_COMPONENTS
						| PackageManager.MATCH_DIRECT_BOOT_AWARE | PackageManager.MATCH_DIRECT_BOOT_UNAWARE
				: PackageManager.GET_META_DATA | PackageManager.MATCH_DISABLED_COMPONENTS);
		// Throws NameNotFoundException for an unknown component, so info is never null after this
		// line.
		ActivityInfo info = pm.getActivityInfo(componentName, flags);

		// The manifest attribute takes precedence over the meta-data entry.
		if (info.parentActivityName != null) {
			return info.parentActivityName;
		}
		if (info.metaData == null) {
			return null;
		}
		String parentActivity = info.metaData.getString("android.support.PARENT_ACTIVITY");
		if (parentActivity == null) {
			return null;
		}
		// A leading dot makes the name relative to the context's package, for example ".Main" in
		// package "com.example" becomes "com.example.Main".
		if (parentActivity.charAt(0) == '.') {
			parentActivity = context.getPackageName() + parentActivity;
		}
		return parentActivity;
	}
}
