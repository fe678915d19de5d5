/*
 * Typed binding of the layout item_edit_call_pop: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ItemEditCallPopBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

/**
 * Declares no view fields, so the layout is reached only through getRoot.
 */
public abstract class ItemEditCallPopBinding extends ViewDataBinding {
    /**
     * localFieldCount goes straight to ViewDataBinding.
     */
    protected ItemEditCallPopBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * With attachToRoot true the tree is added to root; with false, root only lends layout
     * parameters.
     */
    public static ItemEditCallPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_edit_call_pop, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached with no parent, so the caller adds getRoot() to a tree itself.
     */
    public static ItemEditCallPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast assumes the view was inflated from item_edit_call_pop.
     */
    public static ItemEditCallPopBinding bind(View view) {
        return (ItemEditCallPopBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_edit_call_pop);
    }
}
