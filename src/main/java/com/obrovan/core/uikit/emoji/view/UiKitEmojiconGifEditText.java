/*
 * UiKitEmojiconGifEditText: the chat input's text field as the data-bound layouts of me/daltavia/databinding place
 * it (the emoji text field with its edit-time and paste tracking).
 */
package com.obrovan.core.uikit.emoji.view;

import android.content.Context;
import android.util.AttributeSet;

public class UiKitEmojiconGifEditText extends UiKitEmojiconEditText {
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
