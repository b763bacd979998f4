/*
 * A video guide tap puts the GuideEntry under "EXTRA_GuideEntry" and shows screen 33 through
 * presenter, which a subclass must set first.
 */
package app.guide;

import android.os.Bundle;

import app.navigation.NavigationHost;

import guide.GuideEntry;

import guides.GuidesListFragment;

public abstract class GuideBaseFragment extends GuidesListFragment {

  @Override
  public final void onVideoGuideClick(final GuideEntry item) {
    Bundle extras = new Bundle(1);
    extras.putSerializable("EXTRA_GuideEntry", item);
    presenter.fragmentChanger.showFragment(33, extras);
  }

  public NavigationHost presenter;
}
