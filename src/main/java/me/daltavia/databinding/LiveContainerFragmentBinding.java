/*
 * Typed binding of the layout live_container_fragment: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the LiveContainerFragmentBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class LiveContainerFragmentBinding extends ViewDataBinding {
    /** The page's room area (live_container), shown while a room fragment is added. */
    public final FrameLayout liveContainer;

    protected LiveContainerFragmentBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout liveContainer) {
        super(bindingComponent, root, localFieldCount);
        this.liveContainer = liveContainer;
    }

    public static LiveContainerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.live_container_fragment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static LiveContainerFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LiveContainerFragmentBinding bind(View view) {
        return (LiveContainerFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.live_container_fragment);
    }
}
