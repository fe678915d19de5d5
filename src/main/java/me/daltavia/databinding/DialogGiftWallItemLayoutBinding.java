/*
 * Typed binding of the layout dialog_gift_wall_item_layout: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DialogGiftWallItemLayoutBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

/**
 * Unlike the other bindings, this base looks up its six views itself with findViewById instead of
 * receiving them as constructor arguments.
 */
public abstract class DialogGiftWallItemLayoutBinding extends ViewDataBinding {
    public final android.widget.ImageView ivGiftIcon;
    public final android.widget.TextView tvGiftName;
    public final android.widget.TextView tvGiftNum;
    public final android.widget.ImageView ivAvatar;
    public final android.widget.TextView tvTag;
    public final View viewTop;

    /**
     * The Impl passes localFieldCount 0; each lookup searches root and its descendants, so an id
     * that is absent leaves its field null, and a view of another type throws ClassCastException
     * on assignment.
     */
    protected DialogGiftWallItemLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        ivGiftIcon = root.findViewById(R.id.iv_gift_icon);
        tvGiftName = root.findViewById(R.id.tv_gift_name);
        tvGiftNum = root.findViewById(R.id.tv_gift_num);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvTag = root.findViewById(R.id.tv_tag);
        // viewTop is typed as a plain View, so any view with this id fits.
        viewTop = root.findViewById(R.id.view_top);
    }

    /**
     * Inflates dialog_gift_wall_item_layout through the binding runtime, which builds
     * DialogGiftWallItemLayoutBindingImpl and so runs the lookups above.
     */
    public static DialogGiftWallItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gift_wall_item_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null parent and no attach: the returned root view is detached.
     */
    public static DialogGiftWallItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view that is the root of this layout; the lookups then run against that view.
     */
    public static DialogGiftWallItemLayoutBinding bind(View view) {
        return (DialogGiftWallItemLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_gift_wall_item_layout);
    }
}
