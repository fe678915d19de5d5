/*
 * Gives typed access to the views of the msg_item_hintcard_orange_meet_vest layout and creates
 * bindings for it. It has a single avatar group: a FrameLayout container with an avatar image, a
 * RelativeLayout holding a role image, and a CustomSVGAImageView. Below these sit a title, a
 * seven-intimacy row, a monologue text and a flow layout of tags. Inflate and bind both go through
 * the data binding library, which builds the concrete subclass and returns it cast to this type.
 * The constructor only stores what the subclass passes in.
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

import com.obrovan.core.uikit.view.BaseFlowLayout;
import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.ui.base.view.CustomSVGAImageView;
import me.daltavia.R;


public abstract class MsgItemHintcardOrangeMeetVestBinding extends ViewDataBinding {
    /**
     * The role RelativeLayout wraps imgRoleTarget, so changing the RelativeLayout's visibility
     * also affects that image.
     */
    public final RelativeLayout imgRoleRlTarget;
    public final ImageView imgRoleTarget;
    public final ImageView ivTarget;
    public final FrameLayout layoutAvatar;
    /**
     * Both are ConstraintLayouts. rootBg receives the root of the inflated tree, and
     * layoutHintRoot receives a container inside it.
     */
    public final ConstraintLayout layoutHintRoot;
    public final LinearLayout layoutIntimacySeven;
    public final BaseFlowLayout layoutTags;
    /**
     * An animation view of the custom CustomSVGAImageView type. Nothing here starts or loads an
     * animation.
     */
    public final CustomSVGAImageView manageSvgIvTarget;
    public final ConstraintLayout rootBg;
    public final TextView sevenIntimacy;
    public final TextView tvMonologue;
    /**
     * The title uses the custom StateTextView type rather than a plain TextView, and the concrete
     * subclass casts it to match.
     */
    public final StateTextView tvTitle;

    /**
     * Parameters are ordered alphabetically by field name, and the subclass must pass the views in
     * that order. _localFieldCount goes straight to the base class.
     */
    public MsgItemHintcardOrangeMeetVestBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout imgRoleRlTarget, ImageView imgRoleTarget, ImageView ivTarget, FrameLayout layoutAvatar, ConstraintLayout layoutHintRoot, LinearLayout layoutIntimacySeven, BaseFlowLayout layoutTags, CustomSVGAImageView manageSvgIvTarget, ConstraintLayout rootBg, TextView sevenIntimacy, TextView tvMonologue, StateTextView tvTitle) {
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

    /**
     * Uses the default component. root supplies layout params, and the view is attached to root
     * only when attachToRoot is true.
     */
    public static MsgItemHintcardOrangeMeetVestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The explicit-component overload. The cast requires that the layout id stays this class's
     * layout.
     */
    @Deprecated
    public static MsgItemHintcardOrangeMeetVestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (MsgItemHintcardOrangeMeetVestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.msg_item_hintcard_orange_meet_vest, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null root and attach false, so the root view comes back without a parent.
     */
    public static MsgItemHintcardOrangeMeetVestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MsgItemHintcardOrangeMeetVestBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (MsgItemHintcardOrangeMeetVestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.msg_item_hintcard_orange_meet_vest, null, false, bindingComponent);
    }

    /**
     * Attaches to a view already inflated from this layout, using the default component.
     */
    public static MsgItemHintcardOrangeMeetVestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MsgItemHintcardOrangeMeetVestBinding bind(View view, Object bindingComponent) {
        return (MsgItemHintcardOrangeMeetVestBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.msg_item_hintcard_orange_meet_vest);
    }
}
