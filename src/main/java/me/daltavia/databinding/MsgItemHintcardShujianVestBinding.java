/*
 * Gives typed access to the views of the msg_item_hintcard_shujian_vest layout and creates
 * bindings for it. It holds an avatar image, a name text, a title of the custom StateTextView
 * type, a seven-intimacy row, a monologue text and a flow layout of tags, all inside two
 * ConstraintLayouts. Callers inflate the layout or bind an existing view through the static
 * methods. Each method hands off to the data binding library and casts the result to this type, so
 * the layout id in every call must stay this class's layout.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.BaseFlowLayout;
import com.obrovan.core.uikit.view.stateview.StateTextView;
import me.daltavia.R;


public abstract class MsgItemHintcardShujianVestBinding extends ViewDataBinding {
    /**
     * Public final view references, each assigned once by the constructor. Unlike the other hint
     * cards, this one has a tvName text and no role or animation views.
     */
    public final ImageView ivTarget;
    public final ConstraintLayout layoutHintRoot;
    public final LinearLayout layoutIntimacySeven;
    public final BaseFlowLayout layoutTags;
    /**
     * rootBg and layoutHintRoot are both ConstraintLayouts. Which one is the root depends on the
     * subclass that fills them.
     */
    public final ConstraintLayout rootBg;
    public final TextView sevenIntimacy;
    public final TextView tvMonologue;
    public final TextView tvName;
    public final StateTextView tvTitle;

    /**
     * The view arguments come in alphabetical order of field name, so whatever subclass calls this
     * must supply them in the same order. _localFieldCount is forwarded to the base class
     * unchanged.
     */
    public MsgItemHintcardShujianVestBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTarget, ConstraintLayout layoutHintRoot, LinearLayout layoutIntimacySeven, BaseFlowLayout layoutTags, ConstraintLayout rootBg, TextView sevenIntimacy, TextView tvMonologue, TextView tvName, StateTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTarget = ivTarget;
        this.layoutHintRoot = layoutHintRoot;
        this.layoutIntimacySeven = layoutIntimacySeven;
        this.layoutTags = layoutTags;
        this.rootBg = rootBg;
        this.sevenIntimacy = sevenIntimacy;
        this.tvMonologue = tvMonologue;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    /**
     * Uses the default component from DataBindingUtil. The view is added to root only when
     * attachToRoot is true.
     */
    public static MsgItemHintcardShujianVestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The explicit-component overload. The returned binding is cast to this type.
     */
    @Deprecated
    public static MsgItemHintcardShujianVestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (MsgItemHintcardShujianVestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.msg_item_hintcard_shujian_vest, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent (a null root and attach false), so the returned root view is
     * detached.
     */
    public static MsgItemHintcardShujianVestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MsgItemHintcardShujianVestBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (MsgItemHintcardShujianVestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.msg_item_hintcard_shujian_vest, null, false, bindingComponent);
    }

    /**
     * Attaches to a view already inflated from this layout, using the default component.
     */
    public static MsgItemHintcardShujianVestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The explicit-component form of bind. It looks up the binding by this layout id and casts the
     * result.
     */
    @Deprecated
    public static MsgItemHintcardShujianVestBinding bind(View view, Object bindingComponent) {
        return (MsgItemHintcardShujianVestBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.msg_item_hintcard_shujian_vest);
    }
}
