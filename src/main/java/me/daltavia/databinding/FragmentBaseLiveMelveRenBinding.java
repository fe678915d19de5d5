/*
 * Typed binding of the layout fragment_base_live_love_video: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the FragmentBaseLiveMelveRenBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class FragmentBaseLiveMelveRenBinding extends ViewDataBinding {
    protected FragmentBaseLiveMelveRenBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentBaseLiveMelveRenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_live_love_video, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBaseLiveMelveRenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBaseLiveMelveRenBinding bind(View view) {
        return (FragmentBaseLiveMelveRenBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_base_live_love_video);
    }
}
