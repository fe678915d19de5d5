/*
 * VisibleListenerFrameLayout: a frame (the chat input's bottom panel) that tells its listener each
 * time it is shown or hidden.
 */
package com.daltavia.ui.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Relays visibility changes to one optional listener: it hears true when the frame becomes VISIBLE
 * and false when it leaves or switches between the other states, and only when the value differs
 * from the current one.
 */
public class VisibleListenerFrameLayout extends FrameLayout {
    private Function1<? super Boolean, Unit> visibleListener;

    public VisibleListenerFrameLayout(Context context) {
        super(context);
    }

    public VisibleListenerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VisibleListenerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A later call replaces the previous listener, and null stops the reports.
     */
    public void setVisibleListener(Function1<? super Boolean, Unit> listener) {
        visibleListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // This is compared before the super call, because afterwards getVisibility() already
        // equals the new value and changed would always be false.
        boolean changed = visibility != getVisibility();
        super.setVisibility(visibility);
        if (changed && visibleListener != null) {
            // Both INVISIBLE and GONE give false, so GONE to INVISIBLE reports false again.
            visibleListener.invoke(visibility == VISIBLE);
        }
    }
}
