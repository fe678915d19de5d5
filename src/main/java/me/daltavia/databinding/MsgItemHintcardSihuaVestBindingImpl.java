/*
 * Fills the sihua hint-card binding from an inflated view tree. The static table gives each view
 * with an id a slot, mapBindings collects the views into a 12-entry array, and the three-argument
 * constructor casts each slot into the superclass fields. The root is slot 0 and becomes rootBg.
 * The dirty-flag word records pending work: invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings only resets it to 0 because no view values are bound.
 */
package me.daltavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MsgItemHintcardSihuaVestBindingImpl extends MsgItemHintcardSihuaVestBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 11 in layout order. For example, imgRoleTarget is slot 5 and reaches
        // the superclass as its second argument through bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.daltavia.R.id.layoutHintRoot, 1);
        sViewsWithIds.put(me.daltavia.R.id.layoutAvatar, 2);
        sViewsWithIds.put(me.daltavia.R.id.ivTarget, 3);
        sViewsWithIds.put(me.daltavia.R.id.imgRoleRlTarget, 4);
        sViewsWithIds.put(me.daltavia.R.id.imgRoleTarget, 5);
        sViewsWithIds.put(me.daltavia.R.id.manageSvgIvTarget, 6);
        sViewsWithIds.put(me.daltavia.R.id.tvTitle, 7);
        sViewsWithIds.put(me.daltavia.R.id.layoutIntimacySeven, 8);
        sViewsWithIds.put(me.daltavia.R.id.sevenIntimacy, 9);
        sViewsWithIds.put(me.daltavia.R.id.tvMonologue, 10);
        sViewsWithIds.put(me.daltavia.R.id.layoutTags, 11);
    }

    public MsgItemHintcardSihuaVestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public MsgItemHintcardSihuaVestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.obrovan.core.uikit.view.BaseFlowLayout) bindings[11]
            , (com.daltavia.ui.base.view.CustomSVGAImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[7]
            );
        this.rootBg.setTag(null);
        setRootTag(root);
        // Starting with flag 1 makes hasPendingBindings report true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. The field's initial value of all ones is always
            // overwritten by invalidateAll before the constructor returns, because field
            // initializers run before the constructor body.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
