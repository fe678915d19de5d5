/*
 * VideoRewardTimeView: the reward task strip of the one-to-one call screens (data-bound layouts
 * place it by type). It shows the call time (mm:ss) and the task that is running at that time: an
 * ongoing task's description, or a countdown to the end of the task. Task times are seconds of the
 * call. It stops showing a task once its lifecycle is destroyed.
 */
package com.daltavia.ui.live.love_video.view.task.normal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.daltavia.ui.live.love_video.bean.VideoRewardBean;

import java.util.Locale;

public class VideoRewardTimeView extends LinearLayout {
    private final TextView timeView;
    private final TextView taskView;
    private VideoRewardBean data;

    public VideoRewardTimeView(Context context) {
        this(context, null);
    }

    public VideoRewardTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoRewardTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        timeView = new TextView(context);
        taskView = new TextView(context);
        addView(timeView);
        addView(taskView);
    }

    /** Drops the task when [lifecycle] ends, so a finished screen shows none. */
    public void addLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                setData(null);
            }
        });
    }

    public void showTime(boolean show) {
        timeView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setData(VideoRewardBean data) {
        this.data = data;
        if (data == null) taskView.setText("");
    }

    /** [elapsedMillis]: how long the call has run. */
    public void updateTime(long elapsedMillis) {
        long seconds = elapsedMillis / 1000;
        timeView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        if (data == null || data.getTasks() == null) return;
        for (VideoRewardBean.Task task : data.getTasks()) {
            if (seconds >= task.getStartTime() && seconds < task.getEndTime()) {
                taskView.setText(task.getOngoing() == 1 ? task.getDescription()
                        : String.format(Locale.US, "%s %ds", task.getDescription() == null ? "" : task.getDescription(), task.getEndTime() - seconds));
                return;
            }
        }
        taskView.setText("");
    }
}
