/*
 * Builds a ShareResult from the label, the file path and the page's parameters, and sends it
 * through the fragment's result holder. The holder is created lazily on first use.
 */
package app.workout.page;

import app.fragments.BaseFragment;
import app.fragments.FragmentParamsHolder;

public final class ResultPostRunnable implements Runnable {
  public final PhotoHistoryEvent owner;

  public final String path;

  public final String label;

  public ResultPostRunnable(PhotoHistoryEvent owner, boolean success, String label, String path) {
    this.owner = owner;
    this.label = label;
    this.path = path;
  }

  @Override
  public final void run() {
    BaseFragment fragment = this.owner;
    PhotoHistoryEvent.PageParams pageParams = ((PhotoHistoryEvent.PageState) fragment.getParams()).params;
    PhotoHistoryEvent.ShareResult shareResult = new PhotoHistoryEvent.ShareResult();
    shareResult.text = this.label;
    shareResult.type = pageParams;
    shareResult.filePath = this.path;
    // The holder is created once and reused by later runs on the same fragment.
    if (fragment.resultHost == null) {
      fragment.resultHost = new FragmentParamsHolder<>(fragment);
    }
    fragment.resultHost.sendResult(shareResult);
  }
}
