/*
 * Declares the typed view fields of the hint item layout and the static ways to obtain them. The
 * inflate overloads without a component fill in DataBindingUtil's default component and delegate
 * to the deprecated overloads, which inflate the layout. bind wraps an existing view instead of
 * inflating.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

/**
 * Base class for inflated bindings.
 */
public abstract class UiLayoutItemHintBinding extends ViewDataBinding {

    public final Barrier barrierTime;

    /**
     * This is the binding of the included date-time layout rather than a view, and the
     * implementing class forwards invalidation and execution to it.
     */
    public final UiPartLayoutDateTimeBinding includeDateTime;

    public final TextView msgItemHint;

    public final LinearLayout msgItemHintArea;

    public UiLayoutItemHintBinding(Object bindingComponent, View root, int localFieldCount
        , Barrier barrierTime
        , UiPartLayoutDateTimeBinding includeDateTime
        , TextView msgItemHint
        , LinearLayout msgItemHintArea
    ) {
        // localFieldCount is passed through to ViewDataBinding; the implementation passes 1.
        super(bindingComponent, root, localFieldCount);
        this.barrierTime = barrierTime;
        this.includeDateTime = includeDateTime;
        this.msgItemHint = msgItemHint;
        this.msgItemHintArea = msgItemHintArea;
    }

    public static UiLayoutItemHintBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UiLayoutItemHintBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return inflateInternal(inflater, R.layout.ui_layout_item_hint, root, attachToRoot, component);
    }

    public static UiLayoutItemHintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UiLayoutItemHintBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given and attachToRoot is false, so the returned root has no parent layout
        // params.
        return inflateInternal(inflater, R.layout.ui_layout_item_hint, null, false, component);
    }

    public static UiLayoutItemHintBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UiLayoutItemHintBinding bind(View root,
        Object component) {
        // The cast assumes root was inflated from ui_layout_item_hint; another layout yields a
        // different binding type.
        return (UiLayoutItemHintBinding) bind(component, root, R.layout.ui_layout_item_hint);
    }
}
