/*
 * Builds the youyu hint-card binding from an inflated view tree. A static table gives each view
 * with an id a slot, mapBindings fills a 12-entry array with the root at slot 0, and the
 * three-argument constructor casts the slots into the superclass fields. Slot 1 is cast to
 * StateConstraintLayout. A dirty-flag word tracks pending work: invalidateAll sets it and requests
 * a rebind, and executeBindings resets it because no view values are bound.
 */
package me.daltavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MsgItemHintcardYouyuVestBindingImpl extends MsgItemHintcardYouyuVestBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Here tvMonologue comes after layoutTags. Tags take slot 10 and tvMonologue slot 11, so
        // the constructor reads bindings[11] for tvMonologue.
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
        sViewsWithIds.put(me.daltavia.R.id.layoutTags, 10);
        sViewsWithIds.put(me.daltavia.R.id.tvMonologue, 11);
    }

    public MsgItemHintcardYouyuVestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers the root at slot 0 through the highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public MsgItemHintcardYouyuVestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.obrovan.core.uikit.view.stateview.StateConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.obrovan.core.uikit.view.BaseFlowLayout) bindings[10]
            , (com.daltavia.ui.base.view.CustomSVGAImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[7]
            );
        // The root's tag is reset before setRootTag stores this binding there.
        this.rootBg.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any variable id is accepted and reported as set, and nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing else runs here. Flags return to 0, and hasPendingBindings reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
