package app.fragments;

/**
 * The screen's back-press hook, true when it consumed the press. BaseFragment answers it by
 * popping its changer's top fragment.
 */
public interface BackHandler {
    boolean onBackPressed();
}
