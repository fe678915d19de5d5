/*
 * Holds typed references to the views of the msg_item_hintcard_youyu_vest layout: one avatar
 * group, a title, intimacy and monologue text views, and a tag flow layout. The plain inflate and
 * bind helpers fill in the default DataBindingComponent and forward to deprecated overloads. Those
 * overloads hand the layout id to ViewDataBinding.inflateInternal or bind. The library creates the
 * concrete subclass, which maps the inflated tree into these final fields, and callers use only
 * the returned binding.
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

public abstract class MsgItemHintcardYouyuVestBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.RelativeLayout imgRoleRlTarget;
    @NonNull
    public final android.widget.ImageView imgRoleTarget;
    @NonNull
    public final android.widget.ImageView ivTarget;
    @NonNull
    public final android.widget.FrameLayout layoutAvatar;
    /**
     * Typed as StateConstraintLayout, so the subclass casts its slot to that class. The view in
     * the layout has to be that class, or construction fails with a ClassCastException.
     */
    @NonNull
    public final com.obrovan.core.uikit.view.stateview.StateConstraintLayout layoutHintRoot;
    @NonNull
    public final android.widget.LinearLayout layoutIntimacySeven;
    @NonNull
    public final com.obrovan.core.uikit.view.BaseFlowLayout layoutTags;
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
     * Parameters are in alphabetical field order, not slot order, and the subclass call lists its
     * slots in this same order. Adding a view means inserting it at matching positions in both
     * places.
     */
    public MsgItemHintcardYouyuVestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout imgRoleRlTarget
        , android.widget.ImageView imgRoleTarget
        , android.widget.ImageView ivTarget
        , android.widget.FrameLayout layoutAvatar
        , com.obrovan.core.uikit.view.stateview.StateConstraintLayout layoutHintRoot
        , android.widget.LinearLayout layoutIntimacySeven
        , com.obrovan.core.uikit.view.BaseFlowLayout layoutTags
        , com.daltavia.ui.base.view.CustomSVGAImageView manageSvgIvTarget
        , androidx.constraintlayout.widget.ConstraintLayout rootBg
        , android.widget.TextView sevenIntimacy
        , android.widget.TextView tvMonologue
        , com.obrovan.core.uikit.view.stateview.StateTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgRoleRlTarget = imgRoleRlTarget;
        this.imgRoleTarget = imgRoleTarget;
        this.ivTarget = ivTarget;
        this.layoutAvatar = layoutAvatar;
        this.layoutHintRoot = layoutHintRoot;
        this.layoutIntimacySeven = layoutIntimacySeven;
        this.layoutTags = layoutTags;
        this.manageSvgIvTarget = manageSvgIvTarget;
        this.rootBg = rootBg;
        this.sevenIntimacy = sevenIntimacy;
        this.tvMonologue = tvMonologue;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static MsgItemHintcardYouyuVestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the new root is returned unattached, and root only provides
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static MsgItemHintcardYouyuVestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MsgItemHintcardYouyuVestBinding bind(@NonNull View view) {
        // The view is expected to be the root of this layout, because the lookup is keyed by its
        // layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MsgItemHintcardYouyuVestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MsgItemHintcardYouyuVestBinding>inflateInternal(inflater, R.layout.msg_item_hintcard_youyu_vest, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MsgItemHintcardYouyuVestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root gets no container layout parameters until it is attached
        // somewhere.
        return ViewDataBinding.<MsgItemHintcardYouyuVestBinding>inflateInternal(inflater, R.layout.msg_item_hintcard_youyu_vest, null, false, component);
    }
    @Deprecated
    public static MsgItemHintcardYouyuVestBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning the binding type registered for this layout id.
        return (MsgItemHintcardYouyuVestBinding)bind(component, view, R.layout.msg_item_hintcard_youyu_vest);
    }
}
