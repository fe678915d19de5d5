/*
 * Typed binding of the layout item_heart_diary_banner_view. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ItemHeartDiaryBannerViewBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Exposes the two text views of item_heart_diary_banner_view as public final fields, set once by
 * the subclass.
 */
public abstract class ItemHeartDiaryBannerViewBinding extends ViewDataBinding {
    public final android.widget.TextView content;
    public final android.widget.TextView title;

    /**
     * content and title are stored in argument order. The subclass casts its slots in that same
     * order.
     */
    protected ItemHeartDiaryBannerViewBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView content,
            android.widget.TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.title = title;
    }

    /**
     * Inflates with the default component. attachToRoot decides whether root receives the tree or
     * only lends layout parameters.
     */
    public static ItemHeartDiaryBannerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_heart_diary_banner_view, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attach, so the caller must place getRoot() itself.
     */
    public static ItemHeartDiaryBannerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast assumes the view came from item_heart_diary_banner_view.
     */
    public static ItemHeartDiaryBannerViewBinding bind(View view) {
        return (ItemHeartDiaryBannerViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_heart_diary_banner_view);
    }
}
