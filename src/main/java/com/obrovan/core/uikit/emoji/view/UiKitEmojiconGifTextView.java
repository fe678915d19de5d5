/*
 * UiKitEmojiconGifTextView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its TextView base.
 */
package com.obrovan.core.uikit.emoji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class UiKitEmojiconGifTextView extends TextView {
    public UiKitEmojiconGifTextView(Context context) {
        super(context);
    }

    public UiKitEmojiconGifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UiKitEmojiconGifTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
