/*
 * Typed binding of the layout sevens_pk_first_kill_item. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the SevensPkFirstKillItemBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Exposes three views of sevens_pk_first_kill_item, two ImageViews and a TextView, as final fields
 * set once by the constructor.
 */
public abstract class SevensPkFirstKillItemBinding extends ViewDataBinding {
    public final android.widget.ImageView firstKillImage;
    public final android.widget.ImageView firstKillIcon;
    public final android.widget.TextView firstKillText;

    /**
     * A subclass hands the views in the order image, icon, text; swapping the two ImageView
     * arguments would compile but bind the wrong views.
     */
    protected SevensPkFirstKillItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView firstKillImage,
            android.widget.ImageView firstKillIcon,
            android.widget.TextView firstKillText) {
        super(bindingComponent, root, localFieldCount);
        this.firstKillImage = firstKillImage;
        this.firstKillIcon = firstKillIcon;
        this.firstKillText = firstKillText;
    }

    public static SevensPkFirstKillItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal infers this return type; with attachToRoot false, root only lends layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.sevens_pk_first_kill_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static SevensPkFirstKillItemBinding inflate(LayoutInflater inflater) {
        // Null and false inflate a detached root whose layout_ attributes have no parent to
        // resolve against.
        return inflate(inflater, null, false);
    }

    public static SevensPkFirstKillItemBinding bind(View view) {
        // view must be the root of an inflated sevens_pk_first_kill_item for the cast to this type
        // to hold.
        return (SevensPkFirstKillItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sevens_pk_first_kill_item);
    }
}
