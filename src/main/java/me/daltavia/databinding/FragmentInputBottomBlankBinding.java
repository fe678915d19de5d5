/*
 * Typed binding of the layout fragment_input_bottom_blank: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the FragmentInputBottomBlankBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

/**
 * Holds no view fields: the layout exposes no views by id, so only the root is reachable, through
 * getRoot().
 */
public abstract class FragmentInputBottomBlankBinding extends ViewDataBinding {
    protected FragmentInputBottomBlankBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * inflateInternal inflates the layout, and the mapper, keyed by the root's layout tag, builds
     * the FragmentInputBottomBlankBindingImpl that comes back here.
     */
    public static FragmentInputBottomBlankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_bottom_blank, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInputBottomBlankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes this layout's id with the view, so the view should be the root of an inflated
     * fragment_input_bottom_blank layout, still carrying its layout tag.
     */
    public static FragmentInputBottomBlankBinding bind(View view) {
        return (FragmentInputBottomBlankBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_input_bottom_blank);
    }
}
