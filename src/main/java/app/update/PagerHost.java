/*
 * Interface for a type that supplies a string resolver and a Context. AppUpdateModule implements
 * it by casting its fields.
 */
package app.update;

import android.content.Context;

public interface PagerHost {
    androidx.viewpager2.widget.StringResolver getPager();
    Context getContext();
}
