/*
 * Extends UpgradeGateActivity and overrides its two preparation hooks with empty bodies, so the
 * gate's own flow alone decides what starts.
 */
package app.launch;

import app.main.UpgradeGateActivity;

/**
 * The launcher: the gate (EULA, then the prompt) in front of the home screen. Nothing needs
 * preparing before either home activity starts.
 */
public final class LaunchActivity extends UpgradeGateActivity {
    @Override
    public void prepareMainTarget() {
    }

    @Override
    public void prepareProTarget() {
    }
}
