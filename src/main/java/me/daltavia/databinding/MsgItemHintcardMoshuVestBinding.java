/*
 * Gives typed access to the views of the msg_item_hintcard_moshu_vest layout and creates bindings
 * for it. The layout holds two parallel avatar groups, one with Target names and one with Member
 * names. Each group has a FrameLayout container, an avatar image, a RelativeLayout holding a role
 * image and a CustomSVGAImageView. Below them sit a title, a row with a seven-intimacy text, a
 * monologue text, a flow layout of tags and a RecyclerView. Inflate and bind both route through
 * the data binding library, which builds the concrete subclass and returns it cast to this type.
 * Code that fills these views reaches them only through the public final fields.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obrovan.core.uikit.view.BaseFlowLayout;
import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.ui.base.view.CustomSVGAImageView;
import me.daltavia.R;


public abstract class MsgItemHintcardMoshuVestBinding extends ViewDataBinding {
    /**
     * Album list. Its adapter and layout manager are not set here and must be supplied by the
     * caller.
     */
    public final RecyclerView gvAlbum;
    public final ImageView imgRoleMember;
    /**
     * Each avatar group has a role RelativeLayout that wraps the matching role ImageView, so
     * hiding the RelativeLayout also hides that image.
     */
    public final RelativeLayout imgRoleRlMember;
    public final RelativeLayout imgRoleRlTarget;
    public final ImageView imgRoleTarget;
    public final ImageView ivMember;
    public final ImageView ivTarget;
    public final FrameLayout layoutAvatar;
    public final FrameLayout layoutAvatarRight;
    /**
     * Both are ConstraintLayouts. rootBg is the root of the inflated tree, and layoutHintRoot is a
     * child container inside it.
     */
    public final ConstraintLayout layoutHintRoot;
    public final LinearLayout layoutIntimacySeven;
    public final BaseFlowLayout layoutTags;
    /**
     * Animation views of the custom CustomSVGAImageView type, one for each avatar group. Playback
     * is not started by this binding.
     */
    public final CustomSVGAImageView manageSvgIvMember;
    public final CustomSVGAImageView manageSvgIvTarget;
    public final ConstraintLayout rootBg;
    public final TextView sevenIntimacy;
    public final TextView tvMonologue;
    public final StateTextView tvTitle;

    /**
     * The view arguments come in alphabetical order of field name, and the concrete subclass must
     * pass them in exactly that order. _localFieldCount is forwarded unchanged to the base class.
     */
    public MsgItemHintcardMoshuVestBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView gvAlbum, ImageView imgRoleMember, RelativeLayout imgRoleRlMember, RelativeLayout imgRoleRlTarget, ImageView imgRoleTarget, ImageView ivMember, ImageView ivTarget, FrameLayout layoutAvatar, FrameLayout layoutAvatarRight, ConstraintLayout layoutHintRoot, LinearLayout layoutIntimacySeven, BaseFlowLayout layoutTags, CustomSVGAImageView manageSvgIvMember, CustomSVGAImageView manageSvgIvTarget, ConstraintLayout rootBg, TextView sevenIntimacy, TextView tvMonologue, StateTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gvAlbum = gvAlbum;
        this.imgRoleMember = imgRoleMember;
        this.imgRoleRlMember = imgRoleRlMember;
        this.imgRoleRlTarget = imgRoleRlTarget;
        this.imgRoleTarget = imgRoleTarget;
        this.ivMember = ivMember;
        this.ivTarget = ivTarget;
        this.layoutAvatar = layoutAvatar;
        this.layoutAvatarRight = layoutAvatarRight;
        this.layoutHintRoot = layoutHintRoot;
        this.layoutIntimacySeven = layoutIntimacySeven;
        this.layoutTags = layoutTags;
        this.manageSvgIvMember = manageSvgIvMember;
        this.manageSvgIvTarget = manageSvgIvTarget;
        this.rootBg = rootBg;
        this.sevenIntimacy = sevenIntimacy;
        this.tvMonologue = tvMonologue;
        this.tvTitle = tvTitle;
    }

    /**
     * Uses the default component from DataBindingUtil. The view is added to root only when
     * attachToRoot is true, while root still supplies layout params.
     */
    public static MsgItemHintcardMoshuVestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The explicit-component overload. It casts the result, so the layout id here must stay this
     * class's own layout.
     */
    @Deprecated
    public static MsgItemHintcardMoshuVestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (MsgItemHintcardMoshuVestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.msg_item_hintcard_moshu_vest, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent (a null root and attach false), so the root view comes back
     * detached.
     */
    public static MsgItemHintcardMoshuVestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MsgItemHintcardMoshuVestBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (MsgItemHintcardMoshuVestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.msg_item_hintcard_moshu_vest, null, false, bindingComponent);
    }

    /**
     * Attaches to a view already inflated from this layout, using the default component.
     */
    public static MsgItemHintcardMoshuVestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MsgItemHintcardMoshuVestBinding bind(View view, Object bindingComponent) {
        return (MsgItemHintcardMoshuVestBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.msg_item_hintcard_moshu_vest);
    }
}
