/*
 * Typed binding of the layout mi_item_navibar. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the MiItemNavibarBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract typed view of this layout: the Impl finds the three views, and callers reach them
 * through the public final fields.
 */
public abstract class MiItemNavibarBinding extends ViewDataBinding {
    /**
     * The view with id mi_navi_left_img; the Impl casts it to ImageView, so it must be one in the
     * layout.
     */
    public final android.widget.ImageView miNaviLeftImg;
    public final android.widget.TextView miNaviRight;
    public final android.widget.TextView miNaviTitle;

    protected MiItemNavibarBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView miNaviLeftImg,
            android.widget.TextView miNaviRight,
            android.widget.TextView miNaviTitle) {
        // The base class stores the root and sizes its observer table from localFieldCount, which
        // the Impl sets to 0.
        super(bindingComponent, root, localFieldCount);
        this.miNaviLeftImg = miNaviLeftImg;
        this.miNaviRight = miNaviRight;
        this.miNaviTitle = miNaviTitle;
    }

    /**
     * Inflates the layout through the default component; attachToRoot true adds the inflated view
     * to root, and with false root only supplies layout params.
     */
    public static MiItemNavibarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.mi_item_navibar, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent, the root element's layout_ attributes wait until the view is added
     * somewhere.
     */
    public static MiItemNavibarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view already inflated from this layout; the layout id selects this layout's binding,
     * so the cast matches.
     */
    public static MiItemNavibarBinding bind(View view) {
        return (MiItemNavibarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mi_item_navibar);
    }
}
