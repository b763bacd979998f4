/*
 * Supplies a new HostedFragment as the presenter that EulaDialogFragment requests through
 * createPresenter.
 */
package app.dialog2;

import app.update.HostedFragment;

import eula.EulaDialogFragment;

public class ConfigFragment extends EulaDialogFragment
{
    @Override
    public HostedFragment createPresenter()
    {
        return new HostedFragment();
    }


}
