/*
 * Typed binding of the layout fragment_beauty_setting_layout. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the FragmentBeautySettingLayoutBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Holds final references to the thirteen views of the fragment_beauty_setting_layout layout and
 * gives static ways to obtain them. The concrete subclass finds the views, casts each one and
 * passes them up through the protected constructor. The constructor stores them once, so the
 * references never change after construction. Callers either inflate the layout, which also builds
 * the binding, or bind a view that is already inflated. Both paths use the default binding
 * component.
 */
public abstract class FragmentBeautySettingLayoutBinding extends ViewDataBinding {
    /**
     * Several views are typed only as View, so code that needs a widget type must cast them
     * itself.
     */
    public final android.view.View layoutFilter;
    public final android.widget.ImageView layoutLayerBg;
    public final android.view.View layoutMakeup;
    public final android.view.View layoutProgress;
    public final android.view.View layoutReset;
    public final android.widget.SeekBar seekbar;
    public final android.widget.FrameLayout tabLayout;
    public final android.widget.TextView textFilter;
    public final android.view.View textFilterLogo;
    public final android.widget.TextView textMakeup;
    public final android.view.View textMakeupLogo;
    public final android.widget.TextView textProgress;
    public final androidx.viewpager.widget.ViewPager viewPage;

    /**
     * localFieldCount is the number of observable fields the base class tracks for this binding;
     * the subclass passes 0.
     */
    protected FragmentBeautySettingLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View layoutFilter,
            android.widget.ImageView layoutLayerBg,
            android.view.View layoutMakeup,
            android.view.View layoutProgress,
            android.view.View layoutReset,
            android.widget.SeekBar seekbar,
            android.widget.FrameLayout tabLayout,
            android.widget.TextView textFilter,
            android.view.View textFilterLogo,
            android.widget.TextView textMakeup,
            android.view.View textMakeupLogo,
            android.widget.TextView textProgress,
            androidx.viewpager.widget.ViewPager viewPage) {
        // The base constructor must run first, because the final fields can be set only after it
        // returns.
        super(bindingComponent, root, localFieldCount);
        this.layoutFilter = layoutFilter;
        this.layoutLayerBg = layoutLayerBg;
        this.layoutMakeup = layoutMakeup;
        this.layoutProgress = layoutProgress;
        this.layoutReset = layoutReset;
        this.seekbar = seekbar;
        this.tabLayout = tabLayout;
        this.textFilter = textFilter;
        this.textFilterLogo = textFilterLogo;
        this.textMakeup = textMakeup;
        this.textMakeupLogo = textMakeupLogo;
        this.textProgress = textProgress;
        this.viewPage = viewPage;
    }

    public static FragmentBeautySettingLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout id and returns the binding made for its root; with
        // attachToRoot true, the root is also added to the given parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_beauty_setting_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBeautySettingLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the root's layout_ attributes, so the caller
        // must supply layout params when it adds the view.
        return inflate(inflater, null, false);
    }

    public static FragmentBeautySettingLayoutBinding bind(View view) {
        // The base bind method returns ViewDataBinding, so the cast narrows it; the view is
        // expected to be the root of this same layout.
        return (FragmentBeautySettingLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_beauty_setting_layout);
    }
}
