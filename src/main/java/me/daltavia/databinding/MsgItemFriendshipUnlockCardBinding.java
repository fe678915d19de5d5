/*
 * Gives typed access to the views of the msg_item_friendship_unlock_card layout, plus the static
 * entry points that produce a binding for it. Callers either inflate the layout through an inflate
 * overload or attach to a view that is already inflated through bind. Both paths hand off to the
 * data binding library, which builds the concrete subclass and returns it cast to this type. The
 * constructor only stores the view references passed in by that subclass, so its parameter order
 * is a contract with the subclass.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;


public abstract class MsgItemFriendshipUnlockCardBinding extends ViewDataBinding {
    /**
     * Public final view references, each set once by the constructor. The field layout receives
     * the root ConstraintLayout, and the rest receive children found by id.
     */
    public final ImageView imageAvatar;
    public final ImageView imageAvatar2;
    public final ImageView imageMelveRenLogo;
    public final ImageView ivBackground;
    public final ConstraintLayout layout;
    public final ConstraintLayout layoutAvatarCard;
    public final ConstraintLayout msgFriendshipCardBt;
    public final ImageView msgFriendshipCardBtImage;
    public final TextView msgFriendshipCardBtText;
    public final TextView msgFriendshipCardDescTv;
    public final TextView msgFriendshipCardTitleTv;

    /**
     * _localFieldCount tells the base class how many observable fields it must track. The view
     * arguments come in alphabetical order of field name, not in their order in the layout.
     */
    public MsgItemFriendshipUnlockCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageAvatar, ImageView imageAvatar2, ImageView imageMelveRenLogo, ImageView ivBackground, ConstraintLayout layout, ConstraintLayout layoutAvatarCard, ConstraintLayout msgFriendshipCardBt, ImageView msgFriendshipCardBtImage, TextView msgFriendshipCardBtText, TextView msgFriendshipCardDescTv, TextView msgFriendshipCardTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAvatar = imageAvatar;
        this.imageAvatar2 = imageAvatar2;
        this.imageMelveRenLogo = imageMelveRenLogo;
        this.ivBackground = ivBackground;
        this.layout = layout;
        this.layoutAvatarCard = layoutAvatarCard;
        this.msgFriendshipCardBt = msgFriendshipCardBt;
        this.msgFriendshipCardBtImage = msgFriendshipCardBtImage;
        this.msgFriendshipCardBtText = msgFriendshipCardBtText;
        this.msgFriendshipCardDescTv = msgFriendshipCardDescTv;
        this.msgFriendshipCardTitleTv = msgFriendshipCardTitleTv;
    }

    /**
     * Uses the process-wide default component from DataBindingUtil. root supplies layout params,
     * and the inflated view is added to root only when attachToRoot is true.
     */
    public static MsgItemFriendshipUnlockCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the overload above but with the component given explicitly. The result is cast to
     * this type, so the layout id passed must stay this class's own layout.
     */
    @Deprecated
    public static MsgItemFriendshipUnlockCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (MsgItemFriendshipUnlockCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.msg_item_friendship_unlock_card, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null root and attach set to false, so the view comes back detached and its
     * XML layout params have no parent to resolve against.
     */
    public static MsgItemFriendshipUnlockCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MsgItemFriendshipUnlockCardBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (MsgItemFriendshipUnlockCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.msg_item_friendship_unlock_card, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from this layout, using the default component.
     */
    public static MsgItemFriendshipUnlockCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MsgItemFriendshipUnlockCardBinding bind(View view, Object bindingComponent) {
        return (MsgItemFriendshipUnlockCardBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.msg_item_friendship_unlock_card);
    }
}
