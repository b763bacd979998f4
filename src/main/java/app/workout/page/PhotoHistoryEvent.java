/*
 * Subclasses supply the page view and the file name. The base wraps the view in a LinearLayout,
 * waits for its first layout and then registers a storage permission request. The request's
 * listener receives this page and uses its viewHolder, tempFile and sharing fields. Results travel
 * back through showResult, which posts to the host's handler. The return of the share chooser also
 * posts the removal of the temporary PNG.
 */
package app.workout.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drabedex.a6w.ui.fragment.BaseFragment;

import java.io.File;
import java.io.Serializable;

import app.main.BaseMainActivity;
import permission.ui.PermissionDelegate;
import permission.ui.PermissionRequestInfo;

/**
 * A share page: it shows one page view (createView, bindViews) and, once that view is laid out,
 * asks for storage access and renders it to an image. FILE saves a JPEG (ImageShareCallback);
 * OTHER saves a PNG and offers it to other apps (PngShareCallback). The outcome goes back to the
 * opener as a ShareResult through showResult, which also closes the page.
 */
public abstract class PhotoHistoryEvent<State extends PhotoHistoryEvent.PageState> extends BaseFragment<State, PhotoHistoryEvent.ShareResult> {

  public enum PageParams { FILE, OTHER }

  public static class PageState implements Serializable {
    public final PageParams params;

    public PageState(PageParams params) {
      this.params = params;
    }
  }

  /** What the page did: its kind, a message to show, and the saved file for FILE. */
  public static final class ShareResult implements Serializable {
    public PageParams type;
    public String text;
    public String filePath;
  }

  public final class ViewHolder {
    public LinearLayout layout;
  }

  public ViewHolder viewHolder;
  /** The PNG handed to other apps; deleted when the chooser returns. */
  public File tempFile;
  /** Set once the image was saved or handed on, so it is not made twice. */
  public boolean sharing;

  public abstract View createView(LayoutInflater inflater, LinearLayout parent);

  public abstract void bindViews(View view);

  /** The image file's name without extension. */
  public abstract String getFileName();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A new holder on every view creation, so after the view is recreated the holder refers to the
    // current layout.
    viewHolder = new ViewHolder();
    viewHolder.layout = new LinearLayout(getContext());
    viewHolder.layout.addView(createView(inflater, viewHolder.layout));
    bindViews(viewHolder.layout);
    // The image is drawn from the laid-out view, so the export starts after the first layout.
    viewHolder.layout.post(new Runnable() {
      @Override
      public void run() {
        // Checked when the post runs, because the page may have been left, or its image already
        // made, by then.
        if (!sharing && isReady()) requestStorage();
      }
    });
    return viewHolder.layout;
  }

  public final void requestStorage() {
    // Precondition: the host activity is a BaseMainActivity. The request is stored under its first
    // request code so that the delegate can find it when the permission result arrives.
    PermissionDelegate delegate = ((BaseMainActivity) getActivity()).resultDispatcher;
    PermissionDelegate.PermissionRequest request = delegate.new PermissionRequest(PermissionRequestInfo.STORAGE);
    // FILE gets the JPEG callback; any other params value gets the PNG callback.
    request.resultListener = getParams().params == PageParams.FILE ? new ImageShareCallback(this) : new PngShareCallback(this);
    delegate.callbacks.put(request.requestCodes[0], request);
    request.requestIfNeeded();
  }

  /** Sends the outcome to the opener once the current callback has returned. */
  public final void showResult(String text, String path, boolean success) {
    getServices().handler.post(new ResultPostRunnable(this, success, text, path));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 110: the share chooser is back; the PNG is no longer needed.
    if (requestCode == 110) {
      // Posted to the same handler as showResult's runnable and ahead of it, so the file is
      // deleted before the result reaches the opener.
      getServices().handler.post(new DeleteTempFileRunnable(this));
      // Success is reported whatever resultCode the chooser returned.
      showResult(null, null, true);
    } else super.onActivityResult(requestCode, resultCode, data);
  }
}
