/*
 * Typed binding of the layout ui_part_layout_head_other. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the UiPartLayoutHeadOtherBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract binding of ui_part_layout_head_other with no view fields; callers use the root view it
 * holds.
 */
public abstract class UiPartLayoutHeadOtherBinding extends ViewDataBinding {

    /**
     * localFieldCount is the number of observable fields to watch.
     */
    protected UiPartLayoutHeadOtherBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Inflates ui_part_layout_head_other and binds it with the default component.
     */
    public static UiPartLayoutHeadOtherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ui_part_layout_head_other, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with false gives a detached view without parent layout params.
     */
    public static UiPartLayoutHeadOtherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Casts the binding found for this layout id; the view is expected to be the root of an
     * inflated ui_part_layout_head_other.
     */
    public static UiPartLayoutHeadOtherBinding bind(View view) {
        return (UiPartLayoutHeadOtherBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ui_part_layout_head_other);
    }
}
