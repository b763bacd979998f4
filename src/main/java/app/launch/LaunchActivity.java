package app.launch;

import app.main.UpgradeGateActivity;

/** The launcher: the launch gate (EULA, then the prompt), then the home activity. */
public class LaunchActivity extends UpgradeGateActivity {
    @Override
    public void prepareMainTarget() {
    }

    @Override
    public void prepareProTarget() {
    }
}
