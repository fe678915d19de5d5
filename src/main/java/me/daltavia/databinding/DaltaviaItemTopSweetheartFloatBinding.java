/*
 * Typed binding of the layout daltavia_item_top_sweetheart_float. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DaltaviaItemTopSweetheartFloatBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Exposes the four views of the layout as public final fields that a subclass passes in once
 * through the protected constructor, so callers reach each view without looking it up by id. The
 * static inflate and bind methods return this abstract type, so callers never name the concrete
 * subclass the library creates. The one-argument inflate forwards to the three-argument form with
 * no parent, and every entry point uses the library's default binding component.
 */
public abstract class DaltaviaItemTopSweetheartFloatBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned only in the constructor, so a binding's views cannot
     * be swapped after it is built.
     */
    public final android.widget.FrameLayout baseLayout;
    public final android.widget.TextView contentText;
    public final com.daltavia.ui.gift.widget.GuardAvatarView leftAvatar;
    public final com.daltavia.ui.gift.widget.GuardAvatarView rightAvatar;

    /**
     * The subclass locates the views before this runs; localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected DaltaviaItemTopSweetheartFloatBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout baseLayout,
            android.widget.TextView contentText,
            com.daltavia.ui.gift.widget.GuardAvatarView leftAvatar,
            com.daltavia.ui.gift.widget.GuardAvatarView rightAvatar) {
        super(bindingComponent, root, localFieldCount);
        this.baseLayout = baseLayout;
        this.contentText = contentText;
        this.leftAvatar = leftAvatar;
        this.rightAvatar = rightAvatar;
    }

    /**
     * root may be null only when attachToRoot is false; with a parent given, the inflated root
     * gets layout params from it, and with attachToRoot true it is also added to that parent.
     */
    public static DaltaviaItemTopSweetheartFloatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_item_top_sweetheart_float, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent the root's layout params are not resolved against any container, and the
     * caller must add the returned root view to a parent itself.
     */
    public static DaltaviaItemTopSweetheartFloatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * view must be the root of an already inflated daltavia_item_top_sweetheart_float; the cast
     * expects the binding returned for that layout id to be this type.
     */
    public static DaltaviaItemTopSweetheartFloatBinding bind(View view) {
        return (DaltaviaItemTopSweetheartFloatBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.daltavia_item_top_sweetheart_float);
    }
}
