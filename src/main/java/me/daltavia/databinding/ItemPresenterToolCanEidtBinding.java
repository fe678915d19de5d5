/*
 * Typed binding of the layout item_presenter_tool_can_eidt. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ItemPresenterToolCanEidtBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Gives typed access to three views of item_presenter_tool_can_eidt: a plain View named click, a
 * FrameLayout and an ImageView. The constructor sets the fields once, so they are final. The
 * static inflate overloads create the tree with the default component. bind finds the binding of a
 * view that is already inflated and casts it to this type.
 */
public abstract class ItemPresenterToolCanEidtBinding extends ViewDataBinding {
    /**
     * Typed as android.view.View, so only the base View API is reachable through this field.
     */
    public final android.view.View click;
    public final android.widget.FrameLayout flContainer;
    public final android.widget.ImageView ivEdit;

    protected ItemPresenterToolCanEidtBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View click,
            android.widget.FrameLayout flContainer,
            android.widget.ImageView ivEdit) {
        // The superclass records the component, root and count of observed fields, which the
        // subclass passes as zero.
        super(bindingComponent, root, localFieldCount);
        this.click = click;
        this.flContainer = flContainer;
        this.ivEdit = ivEdit;
    }

    public static ItemPresenterToolCanEidtBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_presenter_tool_can_eidt, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemPresenterToolCanEidtBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent or attaching, so the caller places the root itself.
        return inflate(inflater, null, false);
    }

    public static ItemPresenterToolCanEidtBinding bind(View view) {
        // Assumes the view was inflated from item_presenter_tool_can_eidt; the cast fails for a
        // binding of another type.
        return (ItemPresenterToolCanEidtBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_presenter_tool_can_eidt);
    }
}
