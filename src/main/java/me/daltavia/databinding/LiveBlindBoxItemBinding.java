/*
 * Typed binding of the layout live_blind_box_item. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the LiveBlindBoxItemBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Holds the four id'd views of live_blind_box_item as final fields, set once in the constructor,
 * so callers reach them without findViewById.
 */
public abstract class LiveBlindBoxItemBinding extends ViewDataBinding {
    public final android.widget.ImageView blindImage;
    public final android.widget.TextView blindSecondText;
    public final android.widget.TextView blindText;
    public final android.view.View showRedDot;

    /**
     * LiveBlindBoxItemBindingImpl passes the views in the order blindImage, blindSecondText,
     * blindText, showRedDot. A swap here would put a view in the wrong field.
     */
    protected LiveBlindBoxItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView blindImage,
            android.widget.TextView blindSecondText,
            android.widget.TextView blindText,
            android.view.View showRedDot) {
        super(bindingComponent, root, localFieldCount);
        this.blindImage = blindImage;
        this.blindSecondText = blindSecondText;
        this.blindText = blindText;
        this.showRedDot = showRedDot;
    }

    public static LiveBlindBoxItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.live_blind_box_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as inflate(inflater, null, false). The view comes back with no parent, and the caller
     * must add it to a container.
     */
    public static LiveBlindBoxItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Wraps a view already inflated from live_blind_box_item. The cast holds because the binding
     * built for this layout id is LiveBlindBoxItemBindingImpl.
     */
    public static LiveBlindBoxItemBinding bind(View view) {
        return (LiveBlindBoxItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.live_blind_box_item);
    }
}
