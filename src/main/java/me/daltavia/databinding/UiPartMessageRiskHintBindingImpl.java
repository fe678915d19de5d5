/*
 * Binds a layout of three views: the root ConstraintLayout, plus a TextView and an ImageButton
 * found by id. The constructor gathers the views into a three-slot array and hands them to the
 * superclass. It then clears the root's tag, registers this binding on the root and marks the
 * binding dirty. The layout declares no variables or expressions, so a rebind only clears the
 * dirty flag.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;


public class UiPartMessageRiskHintBindingImpl extends UiPartMessageRiskHintBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id is mapped to its slot in the bindings array. Slot 0 is always the root, which is
        // why the constructor reads the ConstraintLayout from bindings[0].
        sViewsWithIds.put(R.id.O40, 1);
        sViewsWithIds.put(R.id.shq, 2);
    }
    // nonzero while a rebind is pending; starts fully dirty
    public long mDirtyFlags = -1L;

    public UiPartMessageRiskHintBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is the array size: the root plus the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public UiPartMessageRiskHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that data binding set on the root during inflation; setRootTag then
        // attaches this binding to the root view.
        this.layoutRisk.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used. Any nonzero value, including the initial -1, means a
                // rebind is pending.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate. Zeroing the flags under the same lock makes
            // hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
