/*
 * Typed binding of the layout fragment_beauty_setting_layout: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the FragmentBeautySettingLayoutBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class FragmentBeautySettingLayoutBinding extends ViewDataBinding {
    protected FragmentBeautySettingLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentBeautySettingLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_beauty_setting_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBeautySettingLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBeautySettingLayoutBinding bind(View view) {
        return (FragmentBeautySettingLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_beauty_setting_layout);
    }
}
