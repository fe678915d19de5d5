/*
 * A paged list: binds a RecyclerView to a DataSourceProvider and an optional UiKitRefreshLayout.
 * refresh (or a pull on the refresh layout) loads from offset 0 and, on success, replaces the
 * items; a load-more from the refresh layout appends the next page at offset = item count. The
 * page is fetched on the io scheduler and applied on the main thread; LoadListener reports
 * onLoadStart, then onSuccess and onDataLoaded (after the adapter holds the items) or onError.
 * A failed load keeps the items already shown.
 */
package com.obrovan.core.uikit.view.recycleview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obrovan.core.uikit.view.UiKitRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import page.DataSourceProvider;
import ui.recycler.adapter.HeaderItemAdapter;
import ui.recycler.adapter.ItemType;

public class RecyclerPage {
    private final RecyclerView recyclerView;
    private final DataSourceProvider provider;
    private final HeaderItemAdapter adapter;
    private UiKitRefreshLayout refreshLayout;
    private LoadListener listener;
    private boolean debug;
    private boolean loadMoreEnabled = true;
    private final CompositeDisposable loads = new CompositeDisposable();
    /**
     * Holds a re-run of the load in flight, set just before subscribing and cleared when it
     * succeeds or fails.
     */
    private Runnable runningLoad;
    /**
     * A load cut off by a detach; it is replayed once when the list is attached again.
     */
    private Runnable cancelledLoad;

    public RecyclerPage(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, DataSourceProvider provider) {
        this.recyclerView = recyclerView;
        this.provider = provider;
        // Each row's type comes from the provider, given the item at that row and its position.
        adapter = new HeaderItemAdapter(recyclerView.getContext()) {
            @Override
            public ItemType<?, ? extends RecyclerView.ViewHolder> getItemType(int position) {
                return RecyclerPage.this.provider.getItemType(RecyclerPage.this.recyclerView.getContext(), getDataItems().get(position), position);
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Taken and cleared before running, so one detach leads to at most one replay; the
                // replayed load sets runningLoad again itself.
                Runnable retry = cancelledLoad;
                cancelledLoad = null;
                if (retry != null) retry.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Only a load still in flight is kept for replay; a finished one has already
                // cleared runningLoad.
                if (runningLoad != null) cancelledLoad = runningLoad;
                runningLoad = null;
                // clear() disposes the running subscriptions but leaves the CompositeDisposable
                // usable, so later loads can still be added to it.
                loads.clear();
            }
        });
    }

    public RecyclerPage setRefreshLayout(UiKitRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        refreshLayout.setListener(this::refresh, () -> {
            // The next page starts after the items held: with 20 items shown, it is requested at
            // offset 20.
            if (loadMoreEnabled) load(false, adapter.getDataCount());
            else refreshLayout.finishLoadMore();
        });
        return this;
    }

    public RecyclerPage setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public RecyclerPage setListener(LoadListener listener) {
        this.listener = listener;
        return this;
    }

    public RecyclerPage setLoadListener(LoadListener listener) {
        return setListener(listener);
    }

    /** With load-more off, a load-more from the refresh layout only closes its footer. */
    public RecyclerPage setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    public HeaderItemAdapter getAdapter() {
        return adapter;
    }

    public List<Object> getDataList() {
        return adapter.getDataItems();
    }

    public void refresh() {
        load(true, 0);
    }

    private void load(boolean isRefresh, int offset) {
        // onLoadStart fires before the provider is asked, so when it returns null no further
        // callback follows and the refresh layout is not finished.
        if (listener != null) listener.onLoadStart();
        Context context = recyclerView.getContext();
        List<Object> items = adapter.getDataItems();
        // The last item shown goes to the provider with the offset; it is null when the list is
        // empty.
        Object last = items.isEmpty() ? null : items.get(items.size() - 1);
        Observable<? extends List<Object>> page = provider.getDataObservable(context, isRefresh, offset, last, null);
        if (page == null) return;
        // Set only after a page exists, so only a load that really started can be replayed after a
        // detach.
        runningLoad = () -> load(isRefresh, offset);
        loads.add(page.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    runningLoad = null;
                    if (debug) android.util.Log.d("RecyclerPage", "loaded " + list.size() + " at offset " + offset);
                    if (listener != null) listener.onSuccess(list);
                    // items is the adapter's own list, taken before the fetch, so a refresh
                    // empties it right before the new page is added.
                    if (isRefresh) items.clear();
                    adapter.addItems(new ArrayList<>(list), false);
                    // A full redraw is needed because the list may have been cleared directly, not
                    // through the adapter.
                    adapter.notifyDataSetChanged();
                    finishLoading();
                    if (listener != null) listener.onDataLoaded(list);
                }, e -> {
                    runningLoad = null;
                    finishLoading();
                    if (listener != null) listener.onError(e);
                }));
    }

    /**
     * Both footers are closed whatever started the load, because refresh and load-more share one
     * path.
     */
    private void finishLoading() {
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public interface LoadListener {
        void onLoadStart();

        void onSuccess(List<Object> data);

        void onError(Throwable e);

        /**
         * Has an empty default body, so a listener only implements it if it needs the moment after
         * the adapter holds the items.
         */
        default void onDataLoaded(List<Object> data) {
        }
    }
}
