/*
 * RefreshLayout: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base and holds the refresh / load-more listener of the list it wraps; the
 * stop calls end a running refresh or load-more, and load-more can be switched off.
 */
package com.daltavia.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RefreshLayout extends FrameLayout {
    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Pull-down refresh and load-more at the list end. */
    public interface OnRefreshListener {
        void onRefresh();

        default void onLoadMore() {
        }
    }

    private OnRefreshListener onRefreshListener;
    private boolean loadMoreEnable = true;
    private boolean refreshEnable = true;
    private boolean refreshing;
    private boolean loadingMore;

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    /** With refresh off, startRefresh does nothing; load-more stays as set. */
    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    /** Starts a refresh unless one runs; the listener is told once. */
    public void startRefresh() {
        if (!refreshEnable || refreshing || onRefreshListener == null) return;
        refreshing = true;
        onRefreshListener.onRefresh();
    }

    /** Starts a load-more when it is on and none runs. */
    public void startLoadMore() {
        if (!loadMoreEnable || loadingMore || onRefreshListener == null) return;
        loadingMore = true;
        onRefreshListener.onLoadMore();
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public void stopLoadMore() {
        loadingMore = false;
    }

    public void stopRefreshAndLoadMore() {
        stopRefresh();
        stopLoadMore();
    }
}
