/*
 * UiKitRefreshLayout: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its RefreshLayout (FrameLayout) base. A pull (autoRefresh) is offered
 * first to the overload listener, which may take it over by returning true; otherwise the list's
 * refresh runs; loadMore asks the list for its next page.
 */
package com.obrovan.core.uikit.view;

import android.content.Context;
import android.util.AttributeSet;
import com.daltavia.view.common.RefreshLayout;


public class UiKitRefreshLayout extends RefreshLayout {
    public UiKitRefreshLayout(Context context) {
        super(context);
    }

    public UiKitRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UiKitRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The pull-down refresh and load-more listener, under the name the CP room list implements. */
    public interface OnRefreshListener extends RefreshLayout.OnRefreshListener {
    }

    /** Takes over a pull when onRefresh returns true. */
    public interface OverloadRefreshListener {
        boolean onRefresh();
    }

    private OverloadRefreshListener overloadRefreshListener;
    private Runnable onRefresh;
    private Runnable onLoadMore;

    public void setOverloadRefreshListener(OverloadRefreshListener listener) {
        overloadRefreshListener = listener;
    }

    public void setListener(Runnable onRefresh, Runnable onLoadMore) {
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
    }

    /** The pull's listener in the form the new-friend list hands in; it is told with this layout. */
    public void setOnRefreshListener(refreshlistener.OnRefreshListener listener) {
        onRefresh = listener == null ? null : () -> listener.onRefresh(this);
    }

    public void setOnLoadMoreListener(refreshlistener.OnLoadMoreListener listener) {
        onLoadMore = listener == null ? null : () -> listener.onLoadMore(this);
    }

    private boolean enableRefresh = true;

    /** With refresh off, a pull does nothing (the list loads only by itself and load-more). */
    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void autoRefresh() {
        if (!enableRefresh) return;
        if (overloadRefreshListener != null && overloadRefreshListener.onRefresh()) return;
        if (onRefresh != null) onRefresh.run();
    }

    public void loadMore() {
        if (onLoadMore != null) onLoadMore.run();
    }

    /** Ends a pull; this layout draws no pull header, so there is nothing to close. */
    public void finishRefresh() {
    }

    /** Ends a load-more; this layout draws no footer, so there is nothing to close. */
    public void finishLoadMore() {
    }
}
