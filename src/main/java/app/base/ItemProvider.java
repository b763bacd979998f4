/*
 * Contract for items that report a duration, a priority and a title.
 */
package app.base;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public interface ItemProvider {
	long getDuration(Context context);
	int getPriority();
	String getTitle(FragmentActivity activity);
}
