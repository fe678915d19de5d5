/*
 * Holds typed references to the views of the msg_item_hintcard_youxian_vest layout. These include
 * two matching groups, target and member, each with a FrameLayout, an ImageView, a RelativeLayout
 * with an inner ImageView and a CustomSVGAImageView. There are also title, intimacy and monologue
 * text views, a BaseFlowLayout for tags and a RecyclerView. Static inflate and bind helpers fill
 * in the default DataBindingComponent and delegate to deprecated overloads that pass the layout id
 * to ViewDataBinding.inflateInternal or bind. The library then supplies the concrete subclass that
 * maps the view tree into these fields.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class MsgItemHintcardYouxianVestBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView gvAlbum;
    @NonNull
    public final android.widget.ImageView imgRoleMember;
    @NonNull
    public final android.widget.RelativeLayout imgRoleRlMember;
    @NonNull
    public final android.widget.RelativeLayout imgRoleRlTarget;
    @NonNull
    public final android.widget.ImageView imgRoleTarget;
    @NonNull
    public final android.widget.ImageView ivMember;
    @NonNull
    public final android.widget.ImageView ivTarget;
    @NonNull
    public final android.widget.FrameLayout layoutAvatar;
    @NonNull
    public final android.widget.FrameLayout layoutAvatarRight;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutHintRoot;
    @NonNull
    public final android.widget.LinearLayout layoutIntimacySeven;
    @NonNull
    public final com.obrovan.core.uikit.view.BaseFlowLayout layoutTags;
    @NonNull
    public final com.daltavia.ui.base.view.CustomSVGAImageView manageSvgIvMember;
    @NonNull
    public final com.daltavia.ui.base.view.CustomSVGAImageView manageSvgIvTarget;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootBg;
    @NonNull
    public final android.widget.TextView sevenIntimacy;
    @NonNull
    public final android.widget.TextView tvMonologue;
    @NonNull
    public final com.obrovan.core.uikit.view.stateview.StateTextView tvTitle;

    /**
     * Parameters follow field order, which is alphabetical and differs from the layout slot order.
     * The subclass passes bindings[17] first for gvAlbum, so both lists must change together when
     * a view is added.
     */
    public MsgItemHintcardYouxianVestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView gvAlbum
        , android.widget.ImageView imgRoleMember
        , android.widget.RelativeLayout imgRoleRlMember
        , android.widget.RelativeLayout imgRoleRlTarget
        , android.widget.ImageView imgRoleTarget
        , android.widget.ImageView ivMember
        , android.widget.ImageView ivTarget
        , android.widget.FrameLayout layoutAvatar
        , android.widget.FrameLayout layoutAvatarRight
        , androidx.constraintlayout.widget.ConstraintLayout layoutHintRoot
        , android.widget.LinearLayout layoutIntimacySeven
        , com.obrovan.core.uikit.view.BaseFlowLayout layoutTags
        , com.daltavia.ui.base.view.CustomSVGAImageView manageSvgIvMember
        , com.daltavia.ui.base.view.CustomSVGAImageView manageSvgIvTarget
        , androidx.constraintlayout.widget.ConstraintLayout rootBg
        , android.widget.TextView sevenIntimacy
        , android.widget.TextView tvMonologue
        , com.obrovan.core.uikit.view.stateview.StateTextView tvTitle
    ) {
        // The local field count is passed up unchanged; the subclass gives 0, so no observable
        // fields are tracked.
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

    @NonNull
    public static MsgItemHintcardYouxianVestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root immediately; with false, root only
        // provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static MsgItemHintcardYouxianVestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root without container layout parameters until it is
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MsgItemHintcardYouxianVestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MsgItemHintcardYouxianVestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id chooses which binding class the library creates, so the type argument here
        // has to match it.
        return ViewDataBinding.<MsgItemHintcardYouxianVestBinding>inflateInternal(inflater, R.layout.msg_item_hintcard_youxian_vest, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MsgItemHintcardYouxianVestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MsgItemHintcardYouxianVestBinding>inflateInternal(inflater, R.layout.msg_item_hintcard_youxian_vest, null, false, component);
    }
    @Deprecated
    public static MsgItemHintcardYouxianVestBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the lookup for this layout id producing this binding type.
        return (MsgItemHintcardYouxianVestBinding)bind(component, view, R.layout.msg_item_hintcard_youxian_vest);
    }
}
