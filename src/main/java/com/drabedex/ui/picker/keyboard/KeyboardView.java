/*
 * Numeric keypad that inflates one of two key layouts based on screen size and binds the ten digit
 * keys plus back and next to one shared click handler. The constructor builds a TextStyle with an
 * empty editor list and a back-reference to this view, then installs it as the key listener. Each
 * press is routed into that TextStyle's EditState. A press moves the cursor inside the selected
 * InlineEditor, steps between entries of textStyle.editors, or feeds a digit in.
 */
package com.drabedex.ui.picker.keyboard;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import battery.id;
import battery.layout;

import ui.picker.InlineEditor;

import keys.KeyInfo;
import keys.KeyListener;
import keys.TextStyle;

public class KeyboardView extends FrameLayout {

    /**
     * Read on every click rather than captured, so a listener set after construction takes effect;
     * while it is null every key press does nothing.
     */
    public KeyListener keyListener;
    /**
     * The TextStyle built in the constructor; it remains this instance even if setKeyListener
     * later installs a different listener.
     */
    public final TextStyle keyHandler;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public KeyboardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // One listener serves all twelve keys and tells them apart only by view id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                KeyListener keyListener = KeyboardView.this.keyListener;
                if (keyListener != null) {
                    int keyBack_id = KeyInfo.backId,
                            id     = view.getId();
                    KeyInfo keyinfo = new KeyInfo();
                    keyinfo.key = id;

                    TextStyle textStyle = (TextStyle) keyListener;
                    TextStyle.EditState editState = textStyle.editState;

                    // An index of -1 means no editor is chosen yet, so the first press of any key
                    // selects position 0 before the key itself is handled.
                    if (editState.index == -1) {
                        editState.index = 0;
                        editState.select(editState.current());
                    }

                    if (id == keyBack_id) {
                        if (editState.editor != null) {
                            InlineEditor inlineEditor = editState.editor;
                            // Back first moves the cursor left inside the current editor and stops
                            // there; it leaves the editor only once the cursor is at 0, and at
                            // index 0 it then does nothing more.
                            if (inlineEditor.cursorIndex > 0) {
                                inlineEditor.cursorIndex--;
                                inlineEditor.view.invalidate();
                                return;
                            }
                        }

                        if (editState.index > 0) {
                            editState.index--;

                            // Walk back to the nearest visible editor
                            InlineEditor editor2 = null;
                            // The bound 0 - 1 makes the walk include index 0. From index 3, with
                            // editor 2 hidden and editor 1 visible, index drops to 2, editor 2 is
                            // skipped and editor 1 is selected; if nothing down to 0 is visible,
                            // select receives null.
                            for (int i = editState.index; i > 0 - 1; i--) {
                                InlineEditor ie = textStyle.editors.get(i);
                                if (ie.view.getVisibility() == View.VISIBLE) {
                                    editor2 = ie;
                                    break;
                                }
                            }

                            editState.select(editor2);
                        }

                    } else if (id == KeyInfo.nextId) {
                        // Next steps right while the cursor is before the last cell: with 3 cells,
                        // cursor 1 becomes 2, but at cursor 2 the state moves on to the next
                        // editor.
                        if (editState.editor != null && editState.editor.cursorIndex < editState.editor.getCellCount() - 1) {
                            editState.editor.cursorIndex++;
                            editState.editor.view.invalidate();
                        } else {
                            TextStyle.EditState.next(textStyle.editState);
                        }

                    } else if (editState.editor != null || editState.index == textStyle.editors.size()) {
                        // Reached only while an editor is selected or the index sits just past the
                        // last editor; a key id with no entry in KeyInfo.digits yields a null
                        // string.
                        SparseIntArray sparseIntArray = KeyInfo.digits;
                        int i = keyinfo.key;
                        String str = sparseIntArray.indexOfKey(i) != -1 ? String.valueOf(sparseIntArray.get(i)) : null;

                        // When input rejects the digit, the state advances and the same digit is
                        // offered once more; the outcome of that second try is not checked.
                        if (!editState.input(str)) {
                            TextStyle.EditState.next(editState);

                            str = sparseIntArray.indexOfKey(i) != -1 ? String.valueOf(sparseIntArray.get(i)) : null;
                            editState.input(str);
                        } else {
                            InlineEditor inlineEditor2 = editState.editor;
                            // A cursor that has reached the cell count after an accepted digit (2
                            // of 2 cells, say) means the editor is full, so focus moves on at
                            // once.
                            if (inlineEditor2.cursorIndex >= inlineEditor2.getCellCount()) {
                                TextStyle.EditState.next(editState);
                            }
                        }
                    }
                }
            }
        };

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);

        ViewGroup viewGroup;
        // Up to 320 by 480 pixels always gets the small layout. Otherwise density * 160 gives dpi,
        // and the full layout is chosen when width exceeds 480, height reaches 800 or dpi exceeds
        // 240. So 480 x 800 at 1.5 is full, while 480 x 640 at 1.0 is small.
        if (point.x > 320 || point.y > 480) {
            WindowManager windowManager1 = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int density = (int) (context.getResources().getDisplayMetrics().density * 160.0f);
            Point point1 = new Point();
            windowManager1.getDefaultDisplay().getSize(point1);

            if (point1.x > 480 || point1.y >= 800 || density > 240)
                viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(
                        layout.cx_picker_keyboard, this, true);
            else
                viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(
                        layout.cx_picker_keyboard_small, this, true);
        } else {
            viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(
                    layout.cx_picker_keyboard_small, this, true);
        }


        // Inflating with attachToRoot true returns this view, so the lookups search the whole
        // keyboard; each key id must exist in whichever layout was inflated, as the results are
        // used unchecked.
        viewGroup.findViewById(id.key_0).setOnClickListener(onClickListener);
        viewGroup.findViewById(id.key_1).setOnClickListener(onClickListener);
        viewGroup.findViewById(id.key_2).setOnClickListener(onClickListener);
        viewGroup.findViewById(id.key_3).setOnClickListener(onClickListener);
        viewGroup.findViewById(id.key_4).setOnClickListener(onClickListener);
        viewGroup.findViewById(id.key_5).setOnClickListener(onClickListener);
        viewGroup.findViewById(id.key_6).setOnClickListener(onClickListener);
        viewGroup.findViewById(id.key_7).setOnClickListener(onClickListener);
        viewGroup.findViewById(id.key_8).setOnClickListener(onClickListener);
        viewGroup.findViewById(id.key_9).setOnClickListener(onClickListener);

        viewGroup.findViewById(id.key_back).setOnClickListener(onClickListener);
        viewGroup.findViewById(id.key_next).setOnClickListener(onClickListener);


        TextStyle textStyle = new TextStyle();
        // EditState is an inner class of TextStyle, so it has to be created through this TextStyle
        // instance.
        textStyle.editState = textStyle.new EditState();
        textStyle.editors = new ArrayList<>();
        textStyle.keyboardView = this;
        keyHandler = textStyle;
        setKeyListener(keyHandler);
    }

    /**
     * Set custom KeyListener (TextStyle for example)
     * @param keyListener object handling all KeyboardView events
     */
    public void setKeyListener(KeyListener keyListener) {
        // Only stores the reference; the click handler casts it to TextStyle, so the listener must
        // be one.
        this.keyListener = keyListener;
    }

    /**
     * Applies one background drawable resource to all eleven divider views, looking the ids up on
     * each call and using them without a null check.
     */
    public void setKeyboardDivider(int drawable) {
        findViewById(id.drabedexPicker_divider0a).setBackgroundResource(drawable);
        findViewById(id.drabedexPicker_divider0b).setBackgroundResource(drawable);
        findViewById(id.drabedexPicker_divider1).setBackgroundResource(drawable);
        findViewById(id.drabedexPicker_divider1a).setBackgroundResource(drawable);
        findViewById(id.drabedexPicker_divider1b).setBackgroundResource(drawable);
        findViewById(id.drabedexPicker_divider2).setBackgroundResource(drawable);
        findViewById(id.drabedexPicker_divider2a).setBackgroundResource(drawable);
        findViewById(id.drabedexPicker_divider2b).setBackgroundResource(drawable);
        findViewById(id.drabedexPicker_divider3).setBackgroundResource(drawable);
        findViewById(id.drabedexPicker_divider3a).setBackgroundResource(drawable);
        findViewById(id.drabedexPicker_divider3b).setBackgroundResource(drawable);
    }

    /**
     * Colours the ten digit keys plus back and next; each must be a TextView for the cast to
     * succeed.
     */
    public void setTextColor(int color) {
        ((TextView) findViewById(id.key_0)).setTextColor(color);
        ((TextView) findViewById(id.key_1)).setTextColor(color);
        ((TextView) findViewById(id.key_2)).setTextColor(color);
        ((TextView) findViewById(id.key_3)).setTextColor(color);
        ((TextView) findViewById(id.key_4)).setTextColor(color);
        ((TextView) findViewById(id.key_5)).setTextColor(color);
        ((TextView) findViewById(id.key_6)).setTextColor(color);
        ((TextView) findViewById(id.key_7)).setTextColor(color);
        ((TextView) findViewById(id.key_8)).setTextColor(color);
        ((TextView) findViewById(id.key_9)).setTextColor(color);

        ((TextView) findViewById(id.key_back)).setTextColor(color);
        ((TextView) findViewById(id.key_next)).setTextColor(color);
    }

    /**
     * Passes each of the twelve key TextViews together with the typeface to AppGlobals.D, in the
     * same key order as setTextColor.
     */
    public void setTypeface(Typeface typeface) {
        com.google.android.play.core.appupdate.AppGlobals.D((TextView) findViewById(id.key_0), typeface);
        com.google.android.play.core.appupdate.AppGlobals.D((TextView) findViewById(id.key_1), typeface);
        com.google.android.play.core.appupdate.AppGlobals.D((TextView) findViewById(id.key_2), typeface);
        com.google.android.play.core.appupdate.AppGlobals.D((TextView) findViewById(id.key_3), typeface);
        com.google.android.play.core.appupdate.AppGlobals.D((TextView) findViewById(id.key_4), typeface);
        com.google.android.play.core.appupdate.AppGlobals.D((TextView) findViewById(id.key_5), typeface);
        com.google.android.play.core.appupdate.AppGlobals.D((TextView) findViewById(id.key_6), typeface);
        com.google.android.play.core.appupdate.AppGlobals.D((TextView) findViewById(id.key_7), typeface);
        com.google.android.play.core.appupdate.AppGlobals.D((TextView) findViewById(id.key_8), typeface);
        com.google.android.play.core.appupdate.AppGlobals.D((TextView) findViewById(id.key_9), typeface);
        com.google.android.play.core.appupdate.AppGlobals.D((TextView) findViewById(id.key_back), typeface);
        com.google.android.play.core.appupdate.AppGlobals.D((TextView) findViewById(id.key_next), typeface);
    }

}
