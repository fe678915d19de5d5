/*
 * TagsQuestionTextView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its TextView base.
 */
package com.daltavia.ui.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TagsQuestionTextView extends TextView {
    public TagsQuestionTextView(Context context) {
        super(context);
    }

    public TagsQuestionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagsQuestionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
