/*
 * Typed binding of the layout item_top_online_member_avatar (one avatar cell of the family room top
 * bar). DataBindingUtil asks this module's DataBinderMapperImpl for ItemTopOnlineMemberAvatarBindingImpl.
 */
package com.daltavia.feature.live.familyroom.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * The two views of the avatar cell, held as fields. The subclass finds them in the inflated layout
 * and hands them to the constructor.
 */
public abstract class ItemTopOnlineMemberAvatarBinding extends ViewDataBinding {
    public final ImageView itemAvatar;
    /** The cell's root, which takes the tap. */
    public final FrameLayout layoutAvatar;

    /**
     * localFieldCount is the number of observable fields the binding watches; the subclass passes
     * 0.
     */
    protected ItemTopOnlineMemberAvatarBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView itemAvatar, FrameLayout layoutAvatar) {
        super(bindingComponent, root, localFieldCount);
        this.itemAvatar = itemAvatar;
        this.layoutAvatar = layoutAvatar;
    }

    /**
     * Inflates through the registered mappers, so a root tagged
     * "layout/item_top_online_member_avatar_0" comes back as the Impl.
     */
    public static ItemTopOnlineMemberAvatarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_top_online_member_avatar, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds because this module's mapper throws on any other root tag instead of
     * returning a different binding.
     */
    public static ItemTopOnlineMemberAvatarBinding bind(View view) {
        return (ItemTopOnlineMemberAvatarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.item_top_online_member_avatar);
    }
}
