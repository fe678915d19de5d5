/*
 * UiKitEmojiconGifEditText: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its EditText base until its own callers need more.
 */
package com.obrovan.core.uikit.emoji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class UiKitEmojiconGifEditText extends EditText {
    public UiKitEmojiconGifEditText(Context context) {
        super(context);
    }

    public UiKitEmojiconGifEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UiKitEmojiconGifEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
