/*
 * Typed binding of the layout item_me_img_view. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ItemMeImgViewBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Gives callers four views of item_me_img_view as final fields, set once by the constructor: two
 * ImageViews, a StateTextView and the FrameLayout. The static inflate overloads create a fresh
 * layout through inflateInternal with the default component. bind wraps a view that is already
 * inflated. Either way the caller gets the subclass that fills these fields.
 */
public abstract class ItemMeImgViewBinding extends ViewDataBinding {
    public final android.widget.ImageView meImgItemBg;
    public final com.obrovan.core.uikit.view.stateview.StateTextView meImgItemBt;
    public final android.widget.ImageView meImgItemIv;
    public final android.widget.FrameLayout meImgItemRoot;

    protected ItemMeImgViewBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView meImgItemBg,
            com.obrovan.core.uikit.view.stateview.StateTextView meImgItemBt,
            android.widget.ImageView meImgItemIv,
            android.widget.FrameLayout meImgItemRoot) {
        // localFieldCount is the number of observed fields the superclass tracks; the subclass
        // passes zero.
        super(bindingComponent, root, localFieldCount);
        this.meImgItemBg = meImgItemBg;
        this.meImgItemBt = meImgItemBt;
        this.meImgItemIv = meImgItemIv;
        this.meImgItemRoot = meImgItemRoot;
    }

    public static ItemMeImgViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_me_img_view, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemMeImgViewBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false gives a detached tree, so the root element gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static ItemMeImgViewBinding bind(View view) {
        // The cast relies on the view having been inflated from item_me_img_view, so that the
        // lookup returns this binding type.
        return (ItemMeImgViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_me_img_view);
    }
}
