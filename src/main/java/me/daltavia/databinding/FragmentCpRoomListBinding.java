/*
 * Typed binding of the layout fragment_cp_room_list. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the FragmentCpRoomListBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Holds final references to five views of the fragment_cp_room_list layout, including its root
 * FrameLayout, and offers static factories for it. The subclass locates the views and passes them
 * through the protected constructor. inflate creates the view tree and binding together, while
 * bind wraps a tree that already exists. Both use DataBindingUtil's default component.
 */
public abstract class FragmentCpRoomListBinding extends ViewDataBinding {
    /**
     * The refresh and loading views are library view types, so the binding's class needs those
     * types on the classpath.
     */
    public final androidx.recyclerview.widget.RecyclerView cpRecyclerView;
    public final com.obrovan.core.uikit.view.UiKitRefreshLayout cpRefresh;
    public final android.widget.FrameLayout emptyLayout;
    public final com.obrovan.core.uikit.view.UiKitLoadingView loading;
    /**
     * Unlike the other fields, this one refers to the layout's root view itself, not a child.
     */
    public final android.widget.FrameLayout rootLayout;

    protected FragmentCpRoomListBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.recyclerview.widget.RecyclerView cpRecyclerView,
            com.obrovan.core.uikit.view.UiKitRefreshLayout cpRefresh,
            android.widget.FrameLayout emptyLayout,
            com.obrovan.core.uikit.view.UiKitLoadingView loading,
            android.widget.FrameLayout rootLayout) {
        // The base class must be constructed before the final view fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.cpRecyclerView = cpRecyclerView;
        this.cpRefresh = cpRefresh;
        this.emptyLayout = emptyLayout;
        this.loading = loading;
        this.rootLayout = rootLayout;
    }

    public static FragmentCpRoomListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates and binds in one call; the generic return type of inflateInternal makes a cast
        // unneeded.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cp_room_list, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCpRoomListBinding inflate(LayoutInflater inflater) {
        // Passes no parent and false, so the returned root is detached and the caller adds it.
        return inflate(inflater, null, false);
    }

    public static FragmentCpRoomListBinding bind(View view) {
        // Needs a cast because the base bind method returns the general ViewDataBinding type.
        return (FragmentCpRoomListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_cp_room_list);
    }
}
