/*
 * Builds the UiChoosePicDialogBinding views from a 7-slot array. The table assigns six ids to
 * slots 1 to 6, and mapBindings fills the array. The constructor passes slots 1 to 6 to the
 * superclass and keeps slot 0 as its own rootConstraint field. dirtyFlags only marks a pending
 * rebind.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import me.daltavia.R;

public class UiChoosePicDialogBindingImpl extends UiChoosePicDialogBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    // maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        // Example: R.id.bW is slot 6, and bindings[6] becomes tvCancel; changing a number here
        // requires the same change in the constructor.
        viewIdIndex.put(R.id.XH, 1);
        viewIdIndex.put(R.id.sc0, 2);
        viewIdIndex.put(R.id.r60, 3);
        viewIdIndex.put(R.id.Jc0, 4);
        viewIdIndex.put(R.id.Z20, 5);
        viewIdIndex.put(R.id.bW, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootConstraint;
    // runtime flags
    public long dirtyFlags = -1L;

    public UiChoosePicDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdIndex));
    }
    public UiChoosePicDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rootLayout receives slot 1 and is not the top container, which is slot 0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.daltavia.view.stateview.StateTextView) bindings[6]
            , (com.daltavia.view.stateview.StateTextView) bindings[5]
            , (com.daltavia.view.stateview.StateTextView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
        );
        // Slot 0, the top container, is kept in this class because the superclass has no field for
        // it.
        this.rootConstraint = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears its lookup tag; setRootTag then attaches this binding to the root View.
        this.rootConstraint.setTag(null);
        setRootTag(root);
        // initiate
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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

    /**
     * Only clears dirtyFlags; nothing is bound to the views.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
