/*
 * HeartDiaryView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base until its own callers need more.
 */
package com.daltavia.ui.message.detail.diary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HeartDiaryView extends FrameLayout {
    public HeartDiaryView(Context context) {
        super(context);
    }

    public HeartDiaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartDiaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
