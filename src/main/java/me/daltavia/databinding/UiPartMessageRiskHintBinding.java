/*
 * Typed binding of the layout ui_part_message_risk_hint. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the UiPartMessageRiskHintBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Exposes three id-mapped views, shq, layoutRisk and o40, as public final fields, all set by the
 * protected constructor from the subclass's mapped array.
 */
public abstract class UiPartMessageRiskHintBinding extends ViewDataBinding {
    public final android.widget.ImageButton shq;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRisk;
    public final android.widget.TextView o40;

    /**
     * The parameter order must match the order in which the concrete subclass casts and passes the
     * views; localFieldCount goes straight to ViewDataBinding.
     */
    protected UiPartMessageRiskHintBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageButton shq,
            androidx.constraintlayout.widget.ConstraintLayout layoutRisk,
            android.widget.TextView o40) {
        super(bindingComponent, root, localFieldCount);
        this.shq = shq;
        this.layoutRisk = layoutRisk;
        this.o40 = o40;
    }

    public static UiPartMessageRiskHintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Builds the binding through the default component for the layout
        // ui_part_message_risk_hint.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ui_part_message_risk_hint, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static UiPartMessageRiskHintBinding inflate(LayoutInflater inflater) {
        // A null parent with false leaves the root detached, so the caller must place it in a view
        // group.
        return inflate(inflater, null, false);
    }

    public static UiPartMessageRiskHintBinding bind(View view) {
        // Returns the binding for a view that already uses this layout, cast down to this type.
        return (UiPartMessageRiskHintBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ui_part_message_risk_hint);
    }
}
