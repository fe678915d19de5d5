/*
 * TaskListView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base.
 */
package com.daltavia.ui.message.detail.task;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TaskListView extends FrameLayout {
    public TaskListView(Context context) {
        super(context);
    }

    public TaskListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaskListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
