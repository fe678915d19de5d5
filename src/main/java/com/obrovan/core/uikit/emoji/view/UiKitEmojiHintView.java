/*
 * UiKitEmojiHintView: above the chat input's text field, it offers the GIF of the custom emoji
 * whose key was just typed (EmojiCache); tapping the offer tells the emoji listener, and it hides
 * while the text is no such key.
 */
package com.obrovan.core.uikit.emoji.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import emoji.EmojiValidator;
import com.daltavia.ui.emoji.bean.EmojiCustom;

/**
 * The hint never reads the field's current text when bound; it changes only on the next edit,
 * re-parsing the whole text each time.
 */
public class UiKitEmojiHintView extends FrameLayout {
    private UiKitEmojiView.EmojiListener listener;
    private EditText editText;
    /**
     * The emoji parsed from the latest text; while null the view is hidden and taps do nothing.
     */
    private EmojiCustom offered;
    private final TextView offer;
    /**
     * One watcher instance is kept so setUpWithEditText can detach it from an earlier field.
     */
    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            offered = EmojiValidator.parseCustom(s.toString());
            // Visibility follows the parse result, so the offer disappears as soon as the text
            // stops parsing.
            offer.setText(offered == null ? null : offered.getKey());
            setVisibility(offered == null ? GONE : VISIBLE);
        }
    };

    public UiKitEmojiHintView(Context context) {
        this(context, null);
    }

    public UiKitEmojiHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UiKitEmojiHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        offer = new TextView(context);
        addView(offer);
        setVisibility(GONE);
        // A tap needs both a listener and an offer, and it reports the emoji's GIF, not its key.
        offer.setOnClickListener(v -> {
            if (listener != null && offered != null) {
                listener.clickEmojiGif(offered.getGif());
            }
        });
    }

    public void setListener(UiKitEmojiView.EmojiListener listener) {
        this.listener = listener;
    }

    /** Watches this field's text (null: none). */
    public void setUpWithEditText(EditText editText) {
        // Detaching first keeps a previously bound field from still driving this view.
        if (this.editText != null) {
            this.editText.removeTextChangedListener(watcher);
        }
        this.editText = editText;
        if (editText != null) {
            editText.addTextChangedListener(watcher);
        } else {
            setVisibility(GONE);
        }
    }
}
