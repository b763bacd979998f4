/*
 * Sends touches that land outside a dialog's content area on to the dialog, so the dialog can
 * treat them as outside taps. The constructor keeps the left and top of the given rectangle, and
 * onTouch shifts the content view's bounds by that offset before testing the event's coordinates.
 * Touches inside return false and are left to normal view handling. Touches outside are copied,
 * rewritten where needed, and passed to dialog.onTouchEvent.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

public final class OutsideTouchListener implements View.OnTouchListener
{
	@NonNull
	public final Dialog dialog;
	public final int left;
	public final int top;
	public final int touchSlop;
	
	
	public OutsideTouchListener(@NonNull final Dialog dialog, @NonNull final Rect outRect)
	{
		this.dialog = dialog;
		this.left = outRect.left;
		this.top = outRect.top;
		// The scaled window touch slop is read once here and later used to place rewritten events
		// beyond the dialog's edge.
		touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
	}
	
	@Override
	public boolean onTouch(@NonNull final View v, @NonNull final MotionEvent event)
	{
		View content = v.findViewById(android.R.id.content);
		// The content bounds are local to their parent, so adding the stored offset moves them
		// into the coordinate space of the touched view's events.
		RectF contentRect = new RectF(
				content.getLeft() + left,
				content.getTop() + top,
				content.getLeft() + left + content.getWidth(),
				content.getTop() + top + content.getHeight()
		);
		if (contentRect.contains(event.getX(), event.getY()))
		{
			return false;
		}
		else
		{
			// Working on a copy leaves the original event unchanged for any other handlers.
			MotionEvent outsideEvent = MotionEvent.obtain(event);
			if (event.getAction() == MotionEvent.ACTION_UP)
			{
				// A release outside the content is reported as ACTION_OUTSIDE rather than as a
				// plain up event.
				outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
			}
			// Below Android P the copy is rewritten as ACTION_DOWN at a point just past the slop
			// to the top-left; with a slop of 8 it lands at (-9, -9), beyond the window edge plus
			// slop, so the dialog sees it as outside.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
			{
				outsideEvent.setAction(MotionEvent.ACTION_DOWN);
				int slop = touchSlop;
				outsideEvent.setLocation(-slop - 1, -slop - 1);
			}
			v.performClick();
			return dialog.onTouchEvent(outsideEvent);
		}
	}
}
