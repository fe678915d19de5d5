/*
 * Connects an inflated hint-card view tree to its binding. A static table gives each view with an
 * id a slot. mapBindings fills an array of that size from the root, and the second constructor
 * passes the slots to the superclass fields. The root always takes slot 0 and lands in rootBg. One
 * dirty-flag word tracks pending work: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it without writing any view value.
 */
package me.daltavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MsgItemHintcardShujianVestBindingImpl extends MsgItemHintcardShujianVestBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is the root. The highest slot, 8, is why
        // mapBindings is asked for 9 entries below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.daltavia.R.id.layoutHintRoot, 1);
        sViewsWithIds.put(me.daltavia.R.id.ivTarget, 2);
        sViewsWithIds.put(me.daltavia.R.id.tvName, 3);
        sViewsWithIds.put(me.daltavia.R.id.tvTitle, 4);
        sViewsWithIds.put(me.daltavia.R.id.layoutIntimacySeven, 5);
        sViewsWithIds.put(me.daltavia.R.id.sevenIntimacy, 6);
        sViewsWithIds.put(me.daltavia.R.id.tvMonologue, 7);
        sViewsWithIds.put(me.daltavia.R.id.layoutTags, 8);
    }

    public MsgItemHintcardShujianVestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Adding an id to the table means raising this count too, or the new slot falls outside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MsgItemHintcardShujianVestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.obrovan.core.uikit.view.BaseFlowLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[4]
            );
        // The root's tag is cleared first, and setRootTag then stores this binding on it, so the
        // view can later be looked up as this binding.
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
            // No variable is stored; every id and value is accepted and reported as set.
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
