/*
 * Typed binding of the layout live_container_fragment: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the LiveContainerFragmentBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class LiveContainerFragmentBinding extends ViewDataBinding {
    protected LiveContainerFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
