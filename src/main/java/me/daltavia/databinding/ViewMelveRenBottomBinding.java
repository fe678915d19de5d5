/*
 * Typed binding of the layout view_love_video_bottom: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ViewMelveRenBottomBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class ViewMelveRenBottomBinding extends ViewDataBinding {
    protected ViewMelveRenBottomBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ViewMelveRenBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_love_video_bottom, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ViewMelveRenBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewMelveRenBottomBinding bind(View view) {
        return (ViewMelveRenBottomBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_love_video_bottom);
    }
}
