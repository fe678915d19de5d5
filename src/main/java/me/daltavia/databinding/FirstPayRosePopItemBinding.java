/*
 * Typed binding of the layout first_pay_rose_pop_item. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the FirstPayRosePopItemBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Holds the four views of first_pay_rose_pop_item as public final fields, set once through the
 * protected constructor by FirstPayRosePopItemBindingImpl after it has located them. Callers get
 * an instance from the static inflate and bind methods. The layout declares no variables, so
 * anything shown in tvTitle, leftIv or rightIv has to be set on these fields directly.
 */
public abstract class FirstPayRosePopItemBinding extends ViewDataBinding {
    public final androidx.cardview.widget.CardView ivCardView;
    public final android.widget.ImageView leftIv;
    public final android.widget.ImageView rightIv;
    public final android.widget.TextView tvTitle;

    protected FirstPayRosePopItemBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.cardview.widget.CardView ivCardView,
            android.widget.ImageView leftIv,
            android.widget.ImageView rightIv,
            android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivCardView = ivCardView;
        this.leftIv = leftIv;
        this.rightIv = rightIv;
        this.tvTitle = tvTitle;
    }

    /**
     * Passes the default DataBindingComponent, so a component installed with
     * DataBindingUtil.setDefaultComponent reaches the binding. The generic inflateInternal infers
     * the return type, so no cast is needed here.
     */
    public static FirstPayRosePopItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.first_pay_rose_pop_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root gets no layout params from a
     * parent and the caller must add it to a hierarchy.
     */
    public static FirstPayRosePopItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Wraps a view that is already inflated from this layout. The cast is needed because
     * ViewDataBinding.bind returns the base type.
     */
    public static FirstPayRosePopItemBinding bind(View view) {
        return (FirstPayRosePopItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.first_pay_rose_pop_item);
    }
}
