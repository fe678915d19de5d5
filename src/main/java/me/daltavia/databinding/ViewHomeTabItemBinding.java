/*
 * Typed binding of the layout view_home_tab_item. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ViewHomeTabItemBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract typed holder for a tab's icon and label. ViewHomeTabItemBindingImpl finds both by id
 * and passes them to the constructor.
 */
public abstract class ViewHomeTabItemBinding extends ViewDataBinding {
    public final android.widget.ImageView iconIv;
    public final android.widget.TextView nameTv;

    /**
     * The argument order matches the field order. The subclass shown passes 0 for localFieldCount.
     */
    protected ViewHomeTabItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView iconIv,
            android.widget.TextView nameTv) {
        super(bindingComponent, root, localFieldCount);
        this.iconIv = iconIv;
        this.nameTv = nameTv;
    }

    /**
     * Inflates R.layout.view_home_tab_item under root, attaching only when attachToRoot is true.
     */
    public static ViewHomeTabItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_home_tab_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the root's layout_ attributes produce no layout parameters.
     */
    public static ViewHomeTabItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast throws ClassCastException if the view's binding is of another type.
     */
    public static ViewHomeTabItemBinding bind(View view) {
        return (ViewHomeTabItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_home_tab_item);
    }
}
