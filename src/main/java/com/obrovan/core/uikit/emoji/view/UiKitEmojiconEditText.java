/*
 * The chat input's text field: it remembers when it was last edited (startEditTime) and whether
 * text was pasted into it, and tells its listener of text the keyboard commits and of context-menu
 * actions (paste).
 */
package com.obrovan.core.uikit.emoji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * Only commitText from the keyboard is intercepted; text the keyboard sends some other way reaches
 * the field without any onCommitText.
 */
public class UiKitEmojiconEditText extends EditText {

    public interface InputOperateListener {
        /**
         * start_length is the field's length before the commit is applied: with "hi" in the field
         * and "a" committed, the call is onCommitText("a", 2).
         */
        void onCommitText(CharSequence text, int start_length);

        void onTextContextMenuItem(int what);
    }

    private InputOperateListener inputOperateListener;
    /**
     * Set by a paste menu action and cleared only when the text becomes empty, so text typed after
     * a paste still reads as pasted until the field is emptied.
     */
    private boolean isPaste;
    /**
     * Only stored here; callers set it and read it back.
     */
    private long startEditTime;

    public UiKitEmojiconEditText(Context context) {
        super(context);
    }

    public UiKitEmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UiKitEmojiconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInputOperateListener(InputOperateListener listener) {
        inputOperateListener = listener;
    }

    public boolean isPaste() {
        return isPaste;
    }

    public long getStartEditTime() {
        return startEditTime;
    }

    public void setStartEditTime(long time) {
        startEditTime = time;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Emptying the field, for example by setText(""), is what resets the paste flag.
        if (text == null || text.length() == 0) {
            isPaste = false;
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            isPaste = true;
        }
        // Every menu id is passed on, not only paste, and before super runs the action, so pasted
        // text is not yet in the field when the listener hears it.
        if (inputOperateListener != null) {
            inputOperateListener.onTextContextMenuItem(id);
        }
        return super.onTextContextMenuItem(id);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        // With no connection from the base there is nothing to wrap, so commits are not reported.
        if (target == null) {
            return null;
        }
        return new InputConnectionWrapper(target, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                if (inputOperateListener != null) {
                    // length() is read before super.commitText inserts the text, which gives the
                    // pre-commit length.
                    inputOperateListener.onCommitText(text, length());
                }
                return super.commitText(text, newCursorPosition);
            }
        };
    }
}
