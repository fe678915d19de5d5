/*
 * Typed binding of the layout activity_bundling: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ActivityBundlingBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class ActivityBundlingBinding extends ViewDataBinding {
    protected ActivityBundlingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityBundlingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bundling, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBundlingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBundlingBinding bind(View view) {
        return (ActivityBundlingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_bundling);
    }
}
