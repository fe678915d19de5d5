/*
 * Typed binding of the layout ui_layout_item_hint2_real_gift. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the UiLayoutItemHint2RealGiftBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract so callers get typed fields for the row's views while a subclass performs the lookup
 * and the rebind passes.
 */
public abstract class UiLayoutItemHint2RealGiftBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.Barrier barrierTime;
    /**
     * This field is the nested binding of an included layout, not a view, so the date and time
     * views are reached through it.
     */
    public final me.daltavia.databinding.UiPartLayoutDateTimeBinding includeDateTime;
    public final android.widget.LinearLayout layoutRealGiftHint;
    public final android.widget.TextView tvRealGiftHint1;
    public final android.widget.TextView tvRealGiftHint2;

    /**
     * The subclass must pass the views in this parameter order, because each argument is stored in
     * the field of the same name.
     */
    protected UiLayoutItemHint2RealGiftBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.constraintlayout.widget.Barrier barrierTime,
            me.daltavia.databinding.UiPartLayoutDateTimeBinding includeDateTime,
            android.widget.LinearLayout layoutRealGiftHint,
            android.widget.TextView tvRealGiftHint1,
            android.widget.TextView tvRealGiftHint2) {
        super(bindingComponent, root, localFieldCount);
        this.barrierTime = barrierTime;
        this.includeDateTime = includeDateTime;
        this.layoutRealGiftHint = layoutRealGiftHint;
        this.tvRealGiftHint1 = tvRealGiftHint1;
        this.tvRealGiftHint2 = tvRealGiftHint2;
    }

    public static UiLayoutItemHint2RealGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout params, and the row is added to it only when attachToRoot is
        // true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ui_layout_item_hint2_real_gift, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static UiLayoutItemHint2RealGiftBinding inflate(LayoutInflater inflater) {
        // A null parent and false leave the row unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    public static UiLayoutItemHint2RealGiftBinding bind(View view) {
        // The cast holds only if the view was inflated from ui_layout_item_hint2_real_gift.
        return (UiLayoutItemHint2RealGiftBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ui_layout_item_hint2_real_gift);
    }
}
