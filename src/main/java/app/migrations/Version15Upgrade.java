/*
 * Screen fragment tagged with screen id 15 that adds nothing to BaseToolbarFragment.
 */
package app.migrations;

import app.fragments.ScreenId;

import app.about.BaseToolbarFragment;

@ScreenId(15)
public class Version15Upgrade extends BaseToolbarFragment {
}
