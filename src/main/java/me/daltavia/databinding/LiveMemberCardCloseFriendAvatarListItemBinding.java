/*
 * Typed binding of the layout live_member_card_close_friend_avatar_list_item. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the LiveMemberCardCloseFriendAvatarListItemBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Gives typed access to the two images of live_member_card_close_friend_avatar_list_item: the
 * avatar and the relation icon.
 */
public abstract class LiveMemberCardCloseFriendAvatarListItemBinding extends ViewDataBinding {
    public final android.widget.ImageView ivAvatar;
    public final android.widget.ImageView ivRelation;

    /**
     * Receives the views already found by its Impl subclass, with ivAvatar first and ivRelation
     * second. localFieldCount goes on to ViewDataBinding as passed.
     */
    protected LiveMemberCardCloseFriendAvatarListItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivAvatar,
            android.widget.ImageView ivRelation) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivRelation = ivRelation;
    }

    /**
     * Inflates the layout through the default binding component. root serves as parent, and the
     * tree is attached to root only when attachToRoot is true.
     */
    public static LiveMemberCardCloseFriendAvatarListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.live_member_card_close_friend_avatar_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Calls the three-argument form with a null parent and false, which suits list items that an
     * adapter places itself.
     */
    public static LiveMemberCardCloseFriendAvatarListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view that was inflated from this layout. The cast narrows the ViewDataBinding that
     * the layout id resolves to.
     */
    public static LiveMemberCardCloseFriendAvatarListItemBinding bind(View view) {
        return (LiveMemberCardCloseFriendAvatarListItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.live_member_card_close_friend_avatar_list_item);
    }
}
