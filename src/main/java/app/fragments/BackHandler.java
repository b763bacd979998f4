package app.fragments;

/**
 * BaseFragment answers this hook by popping its changer's top fragment.
 */
public interface BackHandler {
    boolean isPlayerEnabled();
}
