/*
 * LiveStatusTextView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its TextView base until its own callers need more.
 */
package com.daltavia.ui.home.recommend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LiveStatusTextView extends TextView {
    public LiveStatusTextView(Context context) {
        super(context);
    }

    public LiveStatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveStatusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
