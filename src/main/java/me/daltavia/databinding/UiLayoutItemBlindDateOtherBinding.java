/*
 * Typed binding of the layout ui_layout_item_blind_date_other. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the UiLayoutItemBlindDateOtherBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract base for the one-view layout; its subclass looks up the TextView and passes it to the
 * constructor below.
 */
public abstract class UiLayoutItemBlindDateOtherBinding extends ViewDataBinding {
    public final android.widget.TextView tvMsgItemVideo;

    protected UiLayoutItemBlindDateOtherBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvMsgItemVideo) {
        // localFieldCount is handed on to ViewDataBinding; the subclass gives 0, as nothing is
        // observed.
        super(bindingComponent, root, localFieldCount);
        this.tvMsgItemVideo = tvMsgItemVideo;
    }

    public static UiLayoutItemBlindDateOtherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false still lets the parent supply layout params
        // without adding the view to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ui_layout_item_blind_date_other, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static UiLayoutItemBlindDateOtherBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, leaving the view unattached.
        return inflate(inflater, null, false);
    }

    public static UiLayoutItemBlindDateOtherBinding bind(View view) {
        // The cast relies on the mapper building this layout's subclass for the given id, so the
        // view must come from this layout.
        return (UiLayoutItemBlindDateOtherBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ui_layout_item_blind_date_other);
    }
}
