/*
 * TaskRedPacketView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base.
 */
package com.daltavia.ui.message.detail.task;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TaskRedPacketView extends FrameLayout {
    public TaskRedPacketView(Context context) {
        super(context);
    }

    public TaskRedPacketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaskRedPacketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
