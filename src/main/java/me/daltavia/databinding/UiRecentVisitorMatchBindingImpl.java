/*
 * Builds the recent visitor match binding by collecting the layout's views into a ten-slot array
 * through the id table and casting them into the parent's fields. The root ConstraintLayout has no
 * field in the parent, so this class holds it in mRootLayout. A single dirty bit is set by
 * invalidateAll and cleared by executeBindings; nothing is bound from data, so a pass changes no
 * view.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import me.daltavia.R;

public class UiRecentVisitorMatchBindingImpl extends UiRecentVisitorMatchBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the id order in this table, with 0 left for the root. For example,
        // tv_give_up takes slot 9, the highest, which is why the array has 10 entries.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.tv_celebrate, 2);
        sViewsWithIds.put(R.id.iv_like_tip, 3);
        sViewsWithIds.put(R.id.layout_head, 4);
        sViewsWithIds.put(R.id.iv_left, 5);
        sViewsWithIds.put(R.id.iv_right, 6);
        sViewsWithIds.put(R.id.tv_intro, 7);
        sViewsWithIds.put(R.id.tv_send_msg, 8);
        sViewsWithIds.put(R.id.tv_give_up, 9);
    }

    /**
     * Begins with all bits set, so pending work is reported before any pass runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * Holds the root ConstraintLayout from slot 0, which the parent class does not keep.
     */
    public final ConstraintLayout mRootLayout;

    public UiRecentVisitorMatchBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // The size of 10 covers nine mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public UiRecentVisitorMatchBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The casts follow the parent's parameter order. For example, ivLeft comes from slot 5
        // (iv_left) although it is the second argument.
        super(bindingComponent, root, 0,
                (com.obrovan.core.uikit.view.UiKitBlurView) bindings[1],
                (android.widget.ImageView) bindings[5],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[6],
                (android.widget.RelativeLayout) bindings[4],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[7],
                (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[8]);
        // Must run after super, because a final instance field cannot be assigned before the
        // parent constructor returns.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done, then registers this binding on the root
        // view.
        this.mRootLayout.setTag(null);
        setRootTag(root);

        // Placed after mRootLayout is set so the first pass finds every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as hasPendingBindings and executeBindings, so the flag reads consistently
        // across threads.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables to store, so any id is accepted and dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass does nothing beyond resetting the flag to 0.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
