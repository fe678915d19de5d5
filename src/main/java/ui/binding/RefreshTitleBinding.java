/*
 * Binds R.layout.sll, a RelativeLayout that holds a RecyclerView, a UiKitRefreshLayout and a
 * TitleBar2. bind checks three child IDs in order and throws, naming the first one missing. The
 * root is exposed twice, as root and as refreshLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrovan.core.uikit.view.UiKitRefreshLayout;
import com.daltavia.view.common.TitleBar2;

import me.daltavia.R;

public final class RefreshTitleBinding implements ViewBinding {
    public final RecyclerView recyclerView;

    /**
     * Same object as root. bind fills it by casting rather than by lookup.
     */
    public final RelativeLayout refreshLayout;

    public final UiKitRefreshLayout uiKitRefreshLayout;

    public final TitleBar2 titleBar;

    public final RelativeLayout root;

    public RefreshTitleBinding(RelativeLayout root, RecyclerView recyclerView,
            RelativeLayout refreshLayout, UiKitRefreshLayout uiKitRefreshLayout,
            TitleBar2 titleBar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.uiKitRefreshLayout = uiKitRefreshLayout;
        this.titleBar = titleBar;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Adds the root to parent only when attachToParent is true. parent must then be non-null.
     */
    public static RefreshTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.sll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout. Three children are required, and the first one absent
     * ends the search with an exception naming it.
     */
    public static RefreshTitleBinding bind(View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        missingId: {
            id = R.id.NF;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // findChildViewById never matches rootView itself, so the root is taken by cast. This
            // step leaves id unchanged.
            RelativeLayout refreshLayout = (RelativeLayout) rootView;

            id = R.id.KL;
            UiKitRefreshLayout uiKitRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (uiKitRefreshLayout == null) {
                break missingId;
            }

            // Here R.id.qS must resolve to a TitleBar2, or the assignment throws
            // ClassCastException.
            id = R.id.qS;
            TitleBar2 titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root is passed twice, as root and as refreshLayout.
            return new RefreshTitleBinding((RelativeLayout) rootView, recyclerView, refreshLayout,
                    uiKitRefreshLayout, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
