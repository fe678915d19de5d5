/*
 * Builds the UiAddFriendBinding views from an 11-slot array. The table assigns ten ids to slots 1
 * to 10, and mapBindings fills the array from the view tree. The constructor passes the slots in
 * superclass parameter order, with slot 0 as daltaviaLivingBottomDialogLayout. No variables are
 * bound, so dirtyFlags only marks a pending rebind.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import me.daltavia.R;

public class UiAddFriendBindingImpl extends UiAddFriendBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    // maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        // Example: R.id.Rp is slot 7, and bindings[7] becomes liveMemberDividerLine as a plain
        // View; keep the table and the casts in step.
        viewIdIndex.put(R.id.Ne0, 1);
        viewIdIndex.put(R.id.Gq, 2);
        viewIdIndex.put(R.id.Ee0, 3);
        viewIdIndex.put(R.id.Pe0, 4);
        viewIdIndex.put(R.id.ZZ, 5);
        viewIdIndex.put(R.id.PZ, 6);
        viewIdIndex.put(R.id.Rp, 7);
        viewIdIndex.put(R.id.S70, 8);
        viewIdIndex.put(R.id.Vb0, 9);
        viewIdIndex.put(R.id.Ae0, 10);
    }
    // runtime flags
    public long dirtyFlags = -1L;

    public UiAddFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 and the ten table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdIndex));
    }
    public UiAddFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (com.obrovan.core.uikit.view.stateview.StateLinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.daltavia.view.common.CustomAvatarWithRole) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
        );
        // Clears the top container's lookup tag; setRootTag then attaches this binding to the root
        // View.
        this.daltaviaLivingBottomDialogLayout.setTag(null);
        setRootTag(root);
        // initiate
        invalidateAll();
    }

    /**
     * Sets the dirty bit to 1 under the lock and schedules a rebind.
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

    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Only clears dirtyFlags; no view is touched.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
