/*
 * Shows a scrolling wheel of adapter elements, vertical or horizontal, with the selected element
 * framed by neighbours and indices wrapping around the adapter's count. layoutElements takes the
 * window from getVisibleElements and places it in equal slots starting one slot before the content
 * area, and draw paints those elements inside a clip with a divider for each. onTouchEvent drives
 * the scroller directly: drags scroll it, fast releases post a fling message to its handler, and
 * slow releases settle it. A double tap hands the picker's input to a KeyboardView that
 * onAttachedToWindow found among the ancestors, and starts fading the other elements.
 * moveSelection and setSelectedIndex change selectedIndex and then lay out again.
 */
package com.drabedex.ui.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.drabedex.ui.picker.keyboard.KeyboardInput;
import com.drabedex.ui.picker.keyboard.KeyboardView;

public class Picker<T> extends View {
    public static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();

    private static String[] LABELS = new String[5];

    /**
     * Empty until the first layoutElements call replaces it with the current window of elements.
     */
    private PickerElement<T>[] visibleElements;
    private PickerElement<T> selectedElement;
    private float elementHeight;
    private float elementWidth;

    /**
     * Starts at -1 so that it differs from any valid index at the first notification.
     */
    private int lastNotifiedIndex;
    private int selectedIndex;

    private KeyboardView keyboardView;

    private OnPickerChangedListener changedListener;

    private PickerStyle style;
    private PickerAdapter<T> adapter;
    private RectF bounds;
    private PickerTouchController touchController;
    PickerScroller scroller;
    PickerInput<T> pickerInput;

    /**
     * Returned by awakenScrollBars.
     */
    boolean scrollable = false;

    private int fadeAlpha = 255;
    /**
     * Each message lowers fadeAlpha by 10 and redraws, and another message follows 20 ms later
     * while alpha is above 110; from 255 this takes 15 messages and ends at 105.
     */
    private Handler fadeHandler = new Handler() {
        @Override
        public final void handleMessage(Message message) {
            fadeAlpha = fadeAlpha - 10;
            invalidate();
            if (fadeAlpha > 110)
                sendEmptyMessageDelayed(0, 20);
        }
    };

    public Picker(Context context, AttributeSet attrs) {
        super(context, attrs);
        visibleElements = new PickerElement[0];
        lastNotifiedIndex = -1;
        selectedIndex = 0;
        style = new PickerStyle(context, attrs);
        // The orientation is fixed at construction, and onTouchEvent casts the scroller to the
        // subclass chosen here.
        if (isHorizontal())
            scroller = new HorizontalPickerScroller(this);
        else
            scroller = new VerticalPickerScroller(this);
        touchController = new PickerTouchController(context, this);
    }

    @Override
    protected boolean awakenScrollBars() {
        return this.scrollable;
    }

    /**
     * Records the new index only when a listener is set and the index differs from the last one
     * recorded.
     */
    final void notifyPositionChanged() {
        Log.i("Picker", "callPositionChangedListener : " + selectedIndex);
        if (changedListener != null) {
            int indexOfEntity = selectedIndex;
            if (lastNotifiedIndex != indexOfEntity) {
                lastNotifiedIndex = indexOfEntity;
            }
        }
    }

    /**
     * Empty, because draw below paints every element itself.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (this.style.backgroundDrawable != null) {
            int scrollDx = getScrollX();
            int scrollDy = getScrollY();

            // The OR of the two offsets is zero only when both are zero, which lets the
            // translation be skipped.
            if ((scrollDx | scrollDy) == 0) {
                this.style.backgroundDrawable.draw(canvas);
            } else {
                // Translating by the scroll offset cancels the scroll already applied to the
                // canvas, so the background stays fixed in the view while elements move.
                canvas.translate(scrollDx, scrollDy);
                this.style.backgroundDrawable.draw(canvas);
                canvas.translate(-scrollDx, -scrollDy);
            }
        }

        int scrollDx = getScrollX();
        int scrollDy = getScrollY();

        canvas.save();
        if (isHorizontal()) {
            // The clip is inset by the divider size at both ends of the scroll axis and shifted by
            // the scroll, so it stays fixed in the view.
            float clipLeft = scrollDx + bounds.left + style.dividerSize;
            float clipTop = scrollDy + bounds.top;
            float clipRight = scrollDx + bounds.right - style.dividerSize;
            float clipBottom = scrollDy + bounds.bottom;

            canvas.clipRect(clipLeft, clipTop, clipRight, clipBottom);

            PickerElement<T>[] visibleElements = this.visibleElements;
            boolean isAttachedToKeyboard = isAttachedToKeyboard();

            for (PickerElement<T> element : visibleElements) {
                // Each element draws at its own origin, and the translation is undone after its
                // divider.
                canvas.translate(element.left, element.top);

                // While a keyboard edits this picker, the selected element is drawn by the input
                // and the others use the fading alpha; otherwise all text is drawn fully opaque.
                if (isAttachedToKeyboard) {
                    if (element == selectedElement) {
                        pickerInput.draw(canvas, element.width, element.height);
                    } else {
                        style.textPaint.setAlpha(fadeAlpha);
                        element.draw(canvas);
                    }
                } else {
                    style.textPaint.setAlpha(255);
                    element.draw(canvas);
                }

                // In horizontal mode each divider is the element's left edge; in vertical mode
                // below it is the top edge.
                canvas.drawLine(0, 0, 0, element.height, style.dividerPaint);

                canvas.translate(-element.left, -element.top);
            }
        } else {
            float clipLeft = scrollDx + bounds.left;
            float clipTop = scrollDy + bounds.top + style.dividerSize;
            float clipRight = scrollDx + bounds.right;
            float clipBottom = scrollDy + bounds.bottom - style.dividerSize;

            canvas.clipRect(clipLeft, clipTop, clipRight, clipBottom);

            boolean isAttachedToKeyboard = isAttachedToKeyboard();

            for (PickerElement<T> element : visibleElements) {
                canvas.translate(element.left, element.top);

                if (isAttachedToKeyboard) {
                    if (element == selectedElement) {
                        pickerInput.draw(canvas, element.width, element.height);
                    } else {
                        style.textPaint.setAlpha(fadeAlpha);
                        element.draw(canvas);
                    }
                } else {
                    style.textPaint.setAlpha(255);
                    element.draw(canvas);
                }

                canvas.drawLine(0, 0, element.width, 0, style.dividerPaint);

                canvas.translate(-element.left, -element.top);
            }
        }
        canvas.restore();

        if (this.style.foregroundDrawable != null) {
            int scrollX = getScrollX();
            int scrollY = getScrollY();

            if ((scrollX | scrollY) == 0) {
                this.style.foregroundDrawable.draw(canvas);
            } else {
                canvas.translate(scrollX, scrollY);
                this.style.foregroundDrawable.draw(canvas);
                canvas.translate(-scrollX, -scrollY);
            }
        }
    }

    public PickerAdapter<T> getAdapter() {
        return adapter;
    }

    public void setAdapter(PickerAdapter<T> adapter) {
        this.adapter = adapter;
        // Gives the adapter a back-reference to this picker; a null adapter throws
        // NullPointerException here.
        this.adapter.picker = this;
    }

    /**
     * Java's % keeps the sign of the dividend, so negative results are shifted up: with 10 items,
     * -3 gives 7 and 12 gives 2; a count of 0 throws ArithmeticException.
     */
    private int wrapIndex(int i) {
        int count = this.adapter.getCount();
        int index = i % count;

        if (index < 0)
            index += count;

        return index;
    }

    public float getElementHeight() {
        return this.elementHeight;
    }

    public float getElementWidth() {
        return this.elementWidth;
    }


    private int getHorizontalDrawablePadding() {
        return style.padding.left + style.padding.right;
    }

    public PickerInput<T> getPickerInput() {
        return this.pickerInput;
    }

    public void setPickerInput(PickerInput<T> input) {
        this.pickerInput = input;
        PickerInput<T> input1 = this.pickerInput;
        input1.picker = this;
        // The input's label paint copies the style's text paint, then becomes left-aligned with a
        // stroke width of 2.
        input1.labelPaint = new Paint(getStyle().textPaint);
        input1.labelPaint.setTextAlign(Paint.Align.LEFT);
        input1.labelPaint.setStrokeWidth(2f);
    }

    public PickerScroller getScroller() {
        return scroller;
    }

    public PickerElement<T> getSelected() {
        return adapter.getElement(selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public PickerStyle getStyle() {
        return style;
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        // Expects the style to provide a foreground drawable, whose minimum height is the floor of
        // the result.
        int minHeight = this.style.foregroundDrawable.getMinimumHeight();
        int extent = 0;

        if (adapter != null) {
            // Vertically, the height fits itemsVisible rows of the tallest padded element: with 3
            // visible and a tallest of 40 plus 8 padding, 144 plus the drawable padding;
            // horizontally, element 0 alone sets it, so at least one element is needed.
            if (!isHorizontal()) {
                int count = adapter.getCount();
                int max = 0;
                for (int i = 0; i < count; i++) {
                    PickerElement<T> element = adapter.getElement(i);
                    max = Math.max(max, element.getHeight() + style.itemVerticalPadding);
                }
                extent = style.itemsVisible * max;
            } else {
                extent = adapter.getElement(0).getHeight();
            }
        }

        return Math.max(extent + getVerticalDrawablePadding(), minHeight);
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        // Mirrors getSuggestedMinimumHeight with the axes swapped.
        int minWidth = this.style.foregroundDrawable.getMinimumWidth();
        int extent = 0;

        if (adapter != null) {
            if (isHorizontal()) {
                int count = adapter.getCount();
                int max = 0;
                for (int i = 0; i < count; i++) {
                    PickerElement<T> element = adapter.getElement(i);
                    max = Math.max(max, element.getWidth() + style.itemHorizontalPadding);
                }

                extent = style.itemsVisible * max;
            } else {
                extent = adapter.getElement(0).getWidth();
            }
        }

        return Math.max(extent + getHorizontalDrawablePadding(), minWidth);
    }

    public PickerTouchController getTouchController() {
        return touchController;
    }

    public T getValue() {
        int index = selectedIndex;
        PickerElement<T> selectedElement = adapter.getElement(index);
        return selectedElement.getValue();
    }

    private int getVerticalDrawablePadding() {
        return style.padding.top + style.padding.bottom;
    }

    public PickerElement<T>[] getVisibleElements() {
        int selectedIndex = this.selectedIndex;                 // Currently picked index

        int visibleElements = style.itemsVisible;               // Number of visible elements
        // Two extra elements are computed so partly visible neighbours can fill both ends while
        // scrolling.
        int elements = visibleElements + 2;                     // Number of elements to calculate

        int offsetStart = (int) (0.5f * elements);              // Elements before the selected one
        int offsetEnd = offsetStart + selectedIndex;            // Convert to index

        // The loop runs from selectedIndex - offsetStart to selectedIndex + offsetStart, which is
        // exactly this size: with 3 visible, offsetStart is 2 and indices sel-2..sel+2 fill 5
        // entries; with 4 visible, offsetStart is 3 and 7 entries are filled.
        PickerElement<T>[] calculatedElements = new PickerElement[2 * offsetStart + 1];
        int index = 0;

        for (int i = selectedIndex - offsetStart; i <= offsetEnd; i++) {
            int wrappedIndex = wrapIndex(i);
            PickerElement<T> element = adapter.getElement(wrappedIndex);

            calculatedElements[index] = element;
            index++;
        }

        return calculatedElements;
    }

    private boolean isHorizontal() {
        return style.orientation == Orientation.HORIZONTAL;
    }

    private boolean isAttachedToKeyboard() {
        if (pickerInput != null) {
            PickerInput<T> input = pickerInput;
            // Attached means the keyboard's current selection is this picker's own input.
            return input.keyboardInput != null && input.keyboardInput.selection.input == input;
        }

        return false;
    }

    //region INTERFACES

    public interface OnPickerChangedListener {
    }

    //endregion

    public final void moveSelection(int number) {
        // The step can be negative and wraps, so with 10 items, index 9 moved by 1 becomes 0; a
        // step that lands on the same index, such as the full count, changes nothing.
        int index = selectedIndex;                      // 0..N
        int nextIndex = wrapIndex(index + number);

        if (selectedIndex != nextIndex) {
            // The old element is deselected and the new one selected before the index changes and
            // the layout is redone.
            adapter.getElement(selectedIndex).setSelected(false);
            adapter.getElement(nextIndex).setSelected(true);

            selectedIndex = nextIndex;

            layoutElements();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Only a visible picker with an input looks for a keyboard; the id comes from the style.
        if (pickerInput != null && getVisibility() == View.VISIBLE) {
            int id = style.keyboardResId;

            boolean hasViewGroupParent = false;
            View keyboard = null;
            ViewParent parent = getParent();

            if (parent != null && (parent instanceof ViewGroup)) {
                hasViewGroupParent = true;
            }

            // Look for the keyboard view among the ancestors
            while (hasViewGroupParent && parent instanceof ViewGroup) {
                ViewGroup viewRoot = (ViewGroup) parent;
                View v = viewRoot.findViewById(id);
                if (v != null) {
                    keyboard = v;
                    break;
                }

                parent = parent.getParent();
            }

            keyboardView = (KeyboardView) keyboard;
            if (keyboardView != null) {
                PickerInput<T> input = pickerInput;
                // The input is registered in the keyboard's input list and shares its
                // keyboardInput, and the keyboard takes the picker's text color, divider and
                // typeface.
                input.keyboardInput = keyboardView.keyboardInput;
                input.keyboardInput.inputs.add(input);
                PickerStyle style1 = input.getPicker().getStyle();

                keyboardView.setTextColor(style1.textPaint.getColor());
                keyboardView.setKeyboardDivider(style1.keyboardDivider);
                keyboardView.setTypeface(style1.textTypeface);
            }
        }
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The foreground covers the whole view and is sized before the elements are laid out.
        this.style.foregroundDrawable.setBounds(0, 0, getWidth(), getHeight());
        layoutElements();
    }

    @Override
    protected void onMeasure(int origWidthMeasureSpec, int origHeightMeasureSpec) {
        // The measure specs are ignored; the view always asks for its suggested minimum size.
        setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        PickerTouchController controller = this.touchController;
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Touching the picker releases it from the keyboard
            if (controller.picker.isAttachedToKeyboard()) {
                PickerInput input = controller.picker.pickerInput;
                if (input.keyboardInput != null) {
                    KeyboardInput keyboardInput = input.keyboardInput;
                    keyboardInput.selection.input = null;
                    keyboardInput.selection.index = -1;
                    input.onDeselected();
                }
            }

            MotionEvent previousDownEvent = controller.currentDownEvent;
            // A pending message 4 means the previous tap's double-tap timeout has not yet passed;
            // it is removed either way.
            boolean hadTapMessage = controller.handler.hasMessages(4);
            if (hadTapMessage) {
                controller.handler.removeMessages(4);
            }

            boolean isDoubleTap = false;
            // A double tap needs a previous down and up, at most DOUBLE_TAP_TIMEOUT between the
            // last up and this down, and the two downs closer than the slop; deltas of 3 and 4
            // give 25, compared against doubleTapSlopSquare.
            if (previousDownEvent != null && controller.previousUpEvent != null && hadTapMessage) {
                MotionEvent downEvent = previousDownEvent;
                MotionEvent previousUp = controller.previousUpEvent;
                if (ev.getEventTime() - previousUp.getEventTime() <= DOUBLE_TAP_TIMEOUT) {
                    int deltaX = (int) downEvent.getX() - (int) ev.getX();
                    int deltaY = (int) downEvent.getY() - (int) ev.getY();
                    isDoubleTap = deltaY * deltaY + deltaX * deltaX < controller.doubleTapSlopSquare;
                }
            }

            if (isDoubleTap) {
                // Double tap opens the keyboard for this picker
                controller.doubleTapped = true;
                Picker picker = controller.picker;
                // A double tap resets the scroll and cursor, shows the keyboard view, selects this
                // input there when it is registered, and fades the other elements.
                picker.scrollTo(0, 0);
                PickerInput input = picker.pickerInput;
                if (input != null)
                    input.cursor = 0;
                if (input != null && input.keyboardInput != null) {
                    input.keyboardInput.view.setVisibility(View.VISIBLE);
                    KeyboardInput keyboardInput = input.keyboardInput;
                    int indexOf = keyboardInput.inputs.indexOf(input);
                    if (indexOf >= 0) {
                        KeyboardInput.Selection selection = keyboardInput.selection;
                        PickerInput selectedInput = (PickerInput) keyboardInput.inputs.get(indexOf);
                        selection.index = indexOf;
                        selection.select(selectedInput);
                    }
                }
                picker.startFade();
            } else {
                controller.doubleTapped = false;
                // The delayed message 4 marks the next down as a possible second tap until the
                // timeout expires.
                controller.handler.sendEmptyMessageDelayed(4, DOUBLE_TAP_TIMEOUT);
            }

            // MotionEvent.obtain stores a copy of the event, so it stays valid after dispatch for
            // the next double-tap check.
            controller.currentDownEvent = MotionEvent.obtain(ev);
            controller.lastX = x;
            controller.lastY = y;
            controller.scrollOffset.x = 0;
            controller.scrollOffset.y = 0;
            // A single tracker is kept across gestures and cleared at each down.
            if (controller.velocityTracker == null) {
                controller.velocityTracker = VelocityTracker.obtain();
            } else {
                controller.velocityTracker.clear();
            }
            controller.velocityTracker.addMovement(ev);
            // A new touch stops any scroll or fling already in progress.
            controller.picker.scroller.stop();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            controller.lastX = 0;
            controller.lastY = 0;
            if (!controller.doubleTapped) {
                // Units of 1000 give pixels per second; only the velocity along the scroll axis
                // must exceed 10 to fling.
                controller.velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = controller.velocityTracker.getXVelocity();
                float yVelocity = controller.velocityTracker.getYVelocity();
                if (Math.abs(controller.picker.isHorizontal() ? xVelocity : yVelocity) > 10.0F) {
                    PickerScroller flingScroller = controller.picker.scroller;
                    // Message 10 is removed before the fling message 20 is posted 16 ms later,
                    // with both velocities clamped to ±3000 and the start time attached.
                    flingScroller.getHandler().removeMessages(10);
                    Message message = Message.obtain();
                    message.what = 20;
                    Bundle data = message.getData();
                    data.putFloat("ARG_VELOCITY_Y",
                            yVelocity > 0.0F ? Math.min(yVelocity, 3000.0F) : Math.max(yVelocity, -3000.0F));
                    data.putFloat("ARG_VELOCITY_X",
                            xVelocity > 0.0F ? Math.min(xVelocity, 3000.0F) : Math.max(xVelocity, -3000.0F));
                    data.putLong("startTime", SystemClock.uptimeMillis());
                    data.putLong("lastTime", SystemClock.uptimeMillis());
                    flingScroller.getHandler().sendMessageDelayed(message, 16L);
                } else {
                    // A slow release lets the scroller settle instead.
                    controller.picker.scroller.settle();
                }
            }
            controller.previousUpEvent = MotionEvent.obtain(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (!controller.doubleTapped) {
                controller.velocityTracker.addMovement(ev);
                // scrollOffset holds the total drag since the down, and the scroller receives that
                // total negated, not a delta: a drag from y 100 to 130 scrolls by -30, and then
                // back to 120 scrolls by -20.
                controller.scrollOffset.x += x - controller.lastX;
                controller.scrollOffset.y += y - controller.lastY;
                if (controller.picker.isHorizontal()) {
                    ((HorizontalPickerScroller) controller.picker.scroller).scroll(-controller.scrollOffset.x);
                } else {
                    ((VerticalPickerScroller) controller.picker.scroller).scroll(-controller.scrollOffset.y);
                }
            }
            controller.lastY = y;
            controller.lastX = x;
        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Cancel releases the tracker, so the next down obtains a new one.
            controller.velocityTracker.recycle();
            controller.velocityTracker = null;
        }
        // Every event is consumed.
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus and visibility changes both reset the scroller.
        this.scroller.reset();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        this.scroller.reset();
    }

    public final void layoutElements() {
        int width = getWidth();
        int height = getHeight();

        // Nothing is laid out until an adapter is set and the view has a size.
        if (adapter == null || width == 0 || height == 0)
            return;

        PickerElement<T> selElement = null;
        PickerElement<T>[] visibleElements = getVisibleElements();

        float paddingX = getHorizontalDrawablePadding();
        float w = width - paddingX;

        float paddingY = getVerticalDrawablePadding();
        float h = height - paddingY;

        float currX = style.padding.left;
        float currY = style.padding.top;

        float right = width - style.padding.right;
        float bottom = height - style.padding.bottom;

        // bounds is the content rectangle inside the style padding, which draw uses to clip.
        bounds = new RectF(currX, currY, right, bottom);

        // The scroll axis is split into itemsVisible slots, and placement starts one slot early;
        // with a height of 300, no padding and 3 visible, h is 100 and the five elements start at
        // -100, 0, 100, 200 and 300, putting the selection in the middle slot.
        if (isHorizontal()) {
            w = w / style.itemsVisible;
            currX -= w * 1;
        } else {
            h = h / style.itemsVisible;
            currY -= h * 1;
        }


        for (PickerElement element : visibleElements) {
            element.setBounds(currX, currY, currX + w, currY + h);

            if (isHorizontal())
                currX += w;
            else
                currY += h;

            // The selected element is found by its index field; selectedElement stays null when no
            // element matches.
            if (element.index == selectedIndex)
                selElement = element;
        }

        selectedElement = selElement;
        this.visibleElements = visibleElements;
        // Along the other axis the element size is the full padded content extent.
        elementHeight = h;
        elementWidth = w;
    }

    public final void startFade() {
        // Restarts the fade from full opacity and drops any pending fade step, so repeated calls
        // do not run two fades at once.
        fadeAlpha = 255;
        fadeHandler.removeMessages(0);
        fadeHandler.sendEmptyMessage(0);
    }

    public void setPickerChangedListener(Picker.OnPickerChangedListener listener) {
        changedListener = listener;
    }

    void setForegroundDrawableResId(int resId) {
        style.setForeground(resId);
    }

    public void setSelectedValue(T value) {
        // setSelectedIndex stores the index without wrapping it, so the adapter must return an
        // index in 0..count-1 for getSelected and getValue to work.
        setSelectedIndex(adapter.indexOf(value));
    }

    public void setSelectedIndex(int index) {
        // The scroll is reset before the new index is laid out; unlike moveSelection, this does
        // not change the elements' selected flags.
        scrollTo(0, 0);

        selectedIndex = index;
        layoutElements();
    }

    public static final class Orientation {
        public static final int HORIZONTAL = 0x00000001;
        public static final int VERTICAL = 0x00000002;

        private static final int[] VALUES = new int[]{HORIZONTAL, VERTICAL};

        private Orientation() {
        }

        public static int[] getValues() {
            // A clone is returned so callers cannot change the shared array.
            return VALUES.clone();
        }
    }
}
