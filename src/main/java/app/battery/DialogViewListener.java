/*
 * Callbacks that receive the custom content view: once after building, and again on each show.
 */
package app.battery;

import android.view.View;

public interface DialogViewListener
{
    void onViewCreated(View view);
    void onViewShown(View view);

}
