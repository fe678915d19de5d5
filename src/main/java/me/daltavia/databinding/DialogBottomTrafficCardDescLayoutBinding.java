/*
 * Typed binding of the layout dialog_bottom_traffic_card_desc_layout. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DialogBottomTrafficCardDescLayoutBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract holder for the layout's seven id-bearing views.
 * DialogBottomTrafficCardDescLayoutBindingImpl fills the fields, and callers get an instance only
 * through inflate or bind.
 */
public abstract class DialogBottomTrafficCardDescLayoutBinding extends ViewDataBinding {
    /**
     * Declared as a plain View, so only View methods such as click listeners or visibility can be
     * used on it without a cast.
     */
    public final android.view.View ivClose;
    public final android.widget.ImageView ivTitle;
    public final android.widget.TextView tvDesc1;
    public final android.widget.TextView tvDesc2;
    public final android.widget.TextView tvDesc3;
    public final android.widget.TextView tvDescTitle;
    public final android.widget.TextView tvMatchingTitle;

    protected DialogBottomTrafficCardDescLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View ivClose,
            android.widget.ImageView ivTitle,
            android.widget.TextView tvDesc1,
            android.widget.TextView tvDesc2,
            android.widget.TextView tvDesc3,
            android.widget.TextView tvDescTitle,
            android.widget.TextView tvMatchingTitle) {
        // The base class keeps the root and sets aside listener slots for localFieldCount observed
        // fields; the Impl passes 0 because the layout observes nothing.
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.ivTitle = ivTitle;
        this.tvDesc1 = tvDesc1;
        this.tvDesc2 = tvDesc2;
        this.tvDesc3 = tvDesc3;
        this.tvDescTitle = tvDescTitle;
        this.tvMatchingTitle = tvMatchingTitle;
    }

    public static DialogBottomTrafficCardDescLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, so a component installed with
        // DataBindingUtil.setDefaultComponent also applies to this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_traffic_card_desc_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogBottomTrafficCardDescLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent, LayoutInflater does not apply the root element's layout_ attributes,
        // so whoever adds the returned root must supply layout params.
        return inflate(inflater, null, false);
    }

    public static DialogBottomTrafficCardDescLayoutBinding bind(View view) {
        // The view must be the root of an inflated dialog_bottom_traffic_card_desc_layout; the
        // generic binding that comes back is cast to this type.
        return (DialogBottomTrafficCardDescLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_bottom_traffic_card_desc_layout);
    }
}
