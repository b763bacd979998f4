/*
 * Answers the StateHolder queries with fixed values: reset does nothing, isEnabled is false and
 * isReady is true. A caller sees the same answers here as from HomeActivity.
 */
package com.drabedex.a6w.pro;

import app.main.ScreenLayoutActivity;

import state.StateHolder;

/**
 * The main screen on TV devices, with the large layout on screens of 720dp and more.
 * No start splash (screen 39) waits on it, so the screens that ask find nothing to wait for.
 */
public final class TvHomeActivity extends ScreenLayoutActivity implements StateHolder {
    @Override
    public void reset() {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
