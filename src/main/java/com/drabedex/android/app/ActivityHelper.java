/*
 * Two callbacks, without arguments or results, that an implementation receives from its activity.
 */
package com.drabedex.android.app;

/**
 * The helper a BaseActivity creates; it follows the activity's pause and resume.
 */
public interface ActivityHelper {
    void onPause();

    void onResume();
}
