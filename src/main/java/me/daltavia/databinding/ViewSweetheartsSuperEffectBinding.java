/*
 * Typed binding of the layout view_sweethearts_super_effect: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ViewSweetheartsSuperEffectBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class ViewSweetheartsSuperEffectBinding extends ViewDataBinding {
    protected ViewSweetheartsSuperEffectBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ViewSweetheartsSuperEffectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_sweethearts_super_effect, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ViewSweetheartsSuperEffectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewSweetheartsSuperEffectBinding bind(View view) {
        return (ViewSweetheartsSuperEffectBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_sweethearts_super_effect);
    }
}
