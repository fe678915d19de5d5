/*
 * Typed binding of the layout ui_part_layout_date_time. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the UiPartLayoutDateTimeBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract binding of ui_part_layout_date_time with no view fields; callers reach its views
 * through the root.
 */
public abstract class UiPartLayoutDateTimeBinding extends ViewDataBinding {

    /**
     * The Impl passes 0 for localFieldCount, as nothing is observed.
     */
    protected UiPartLayoutDateTimeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Inflates the layout and binds it with the default component.
     */
    public static UiPartLayoutDateTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ui_part_layout_date_time, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with false gives a detached view.
     */
    public static UiPartLayoutDateTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Casts the binding found for this layout id; the view is expected to be the root of an
     * inflated ui_part_layout_date_time.
     */
    public static UiPartLayoutDateTimeBinding bind(View view) {
        return (UiPartLayoutDateTimeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ui_part_layout_date_time);
    }
}
