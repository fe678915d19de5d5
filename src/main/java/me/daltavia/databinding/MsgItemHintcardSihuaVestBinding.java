/*
 * Declares typed handles to the views of the msg_item_hintcard_sihua_vest layout, plus static
 * entry points that inflate that layout or bind an existing view to it. The public inflate and
 * bind methods fill in the default DataBindingComponent and forward to the deprecated overloads.
 * Those overloads pass the layout id to ViewDataBinding.inflateInternal or bind. The library then
 * builds the concrete subclass that maps each view into these fields, and callers reach the views
 * only through the returned binding.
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

public abstract class MsgItemHintcardSihuaVestBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.RelativeLayout imgRoleRlTarget;
    @NonNull
    public final android.widget.ImageView imgRoleTarget;
    @NonNull
    public final android.widget.ImageView ivTarget;
    @NonNull
    public final android.widget.FrameLayout layoutAvatar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutHintRoot;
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
     * Arguments come in alphabetical field order, not layout slot order, and the subclass reorders
     * its slot array to match. A new view must therefore be added both here and in that call, at
     * the same position.
     */
    public MsgItemHintcardSihuaVestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout imgRoleRlTarget
        , android.widget.ImageView imgRoleTarget
        , android.widget.ImageView ivTarget
        , android.widget.FrameLayout layoutAvatar
        , androidx.constraintlayout.widget.ConstraintLayout layoutHintRoot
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
    public static MsgItemHintcardSihuaVestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the returned root is not added to root, which then only supplies
        // layout parameters; with true it is added at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static MsgItemHintcardSihuaVestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MsgItemHintcardSihuaVestBinding bind(@NonNull View view) {
        // The view is expected to be the root of this layout, since the lookup is keyed by its
        // layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MsgItemHintcardSihuaVestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MsgItemHintcardSihuaVestBinding>inflateInternal(inflater, R.layout.msg_item_hintcard_sihua_vest, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MsgItemHintcardSihuaVestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root has no layout parameters from a container until
        // it is added to one.
        return ViewDataBinding.<MsgItemHintcardSihuaVestBinding>inflateInternal(inflater, R.layout.msg_item_hintcard_sihua_vest, null, false, component);
    }
    @Deprecated
    public static MsgItemHintcardSihuaVestBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the library returns the binding type registered for this layout
        // id.
        return (MsgItemHintcardSihuaVestBinding)bind(component, view, R.layout.msg_item_hintcard_sihua_vest);
    }
}
