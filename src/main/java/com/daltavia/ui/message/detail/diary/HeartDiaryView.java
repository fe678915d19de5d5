/*
 * HeartDiaryView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * shows the heart-diary float: a closed diary, or an open one whose lines roll one after another.
 */
package com.daltavia.ui.message.detail.diary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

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

    private final TextView textView = new TextView(getContext());
    private final List<String> lines = new ArrayList<>();
    private boolean dragOpen = true;
    private boolean opened;
    private int lineIndex;

    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            if (lines.isEmpty()) {
                return;
            }
            lineIndex = (lineIndex + 1) % lines.size();
            textView.setText(lines.get(lineIndex));
            postDelayed(this, 3000);
        }
    };

    {
        addView(textView);
    }

    public void setDragOpen(boolean dragOpen) {
        this.dragOpen = dragOpen;
    }

    public boolean isDragOpen() {
        return dragOpen;
    }

    public boolean isOpened() {
        return opened;
    }

    /** The closed diary: a prompt to open it. */
    public void unopened() {
        opened = false;
        removeCallbacks(roll);
        lines.clear();
        textView.setText("开启心动日记");
    }

    /** The open diary: its lines roll every three seconds, starting with the first. */
    public void opened(List<String> rollingText) {
        opened = true;
        removeCallbacks(roll);
        lines.clear();
        lines.addAll(rollingText);
        lineIndex = 0;
        textView.setText(lines.isEmpty() ? "心动日记" : lines.get(0));
        if (lines.size() > 1) {
            postDelayed(roll, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(roll);
        super.onDetachedFromWindow();
    }
}
