/*
 * Receives LegacyDialogBuilder's custom view before the view is inspected and placed.
 */
package app.battery;

import android.view.View;

@Deprecated
public interface ViewPreparedListener
{
    void onViewPrepared(View view);
}
