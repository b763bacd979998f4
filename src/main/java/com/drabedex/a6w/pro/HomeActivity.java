/*
 * Answers the StateHolder queries with fixed values: reset does nothing, isEnabled is false and
 * isReady is true.
 */
package com.drabedex.a6w.pro;

import app.main.UpdateAwareActivity;

import state.StateHolder;

/**
 * The main screen on phones and tablets: drawer, toolbar and the screen container.
 * No start splash (screen 39) waits on it, so the screens that ask find nothing to wait for.
 */
public final class HomeActivity extends UpdateAwareActivity implements StateHolder {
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
