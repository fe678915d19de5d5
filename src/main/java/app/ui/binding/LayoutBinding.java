/*
 * Gives typed access to the views of a layout that holds a refresh container, a list, and loading
 * and placeholder views. inflate creates the layout and hands its root to bind, which looks up
 * each child by id and builds the binding only when all five are found. The fields are final and
 * stay fixed for the life of the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrovan.core.uikit.view.UiKitLoadingView;
import com.obrovan.core.uikit.view.UiKitPlaceholderView;
import com.obrovan.core.uikit.view.UiKitRefreshLayout;

import app.moment.api2.ResourceIdsLayout;
import app.moment.api2.ResourceLayoutIds;

public final class LayoutBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the given view to
     * ConstraintLayout, so a root of any other type fails there with ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final UiKitLoadingView loadingView;
    public final FrameLayout container;
    public final UiKitPlaceholderView placeholderView;
    public final RecyclerView recyclerView;
    public final UiKitRefreshLayout refreshLayout;

    public LayoutBinding(ConstraintLayout rootView, UiKitLoadingView loadingView, FrameLayout container, UiKitPlaceholderView placeholderView, RecyclerView recyclerView, UiKitRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.container = container;
        this.placeholderView = placeholderView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than parent,
        // which is what bind needs, so attaching is done separately below.
        View root = inflater.inflate(ResourceLayoutIds.refreshListLayout, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so when a lookup returns null the
        // exception below can name the missing view. Lookups run in the order loadingView,
        // container, placeholderView, recyclerView, refreshLayout, and only the first missing one
        // is reported.
        int id = ResourceIdsLayout.loadingView;
        UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
        if (loadingView != null) {
            id = ResourceIdsLayout.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = ResourceIdsLayout.placeholderView;
                UiKitPlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
                if (placeholderView != null) {
                    id = ResourceIdsLayout.recyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = ResourceIdsLayout.refreshLayout;
                        UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                        if (refreshLayout != null) {
                            return new LayoutBinding((ConstraintLayout) rootView, loadingView, container, placeholderView, recyclerView, refreshLayout);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; for example, if container is missing, id still
        // equals ResourceIdsLayout.container and that resource name goes into the message.
        throw new NullPointerException(("Missing required view with ID: ").concat(rootView.getResources().getResourceName(id)));
    }
}
