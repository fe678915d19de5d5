/*
 * A click listener that ignores clicks coming within the interval (default 500 ms) after the last
 * one it passed on to onNoDoubleClick.
 */
package com.obrovan.core.common.listeners;

import android.os.SystemClock;
import android.view.View;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    private final long interval;
    private long lastClick = 0;

    public NoDoubleClickListener() {
        this(500L);
    }

    public NoDoubleClickListener(long interval) {
        this.interval = interval;
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < interval) return;
        lastClick = now;
        onNoDoubleClick(v);
    }

    public abstract void onNoDoubleClick(View v);
}
