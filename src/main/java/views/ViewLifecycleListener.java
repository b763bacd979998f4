/*
 * Declares two callbacks: one receives a View, and the other takes no arguments.
 */
package views;

import android.view.View;

/** Told when a view is attached (b) and when its host goes away (d). */
public interface ViewLifecycleListener {
    void b(View view);

    void d();
}
